/*
 * Client side of a Binder channel: each method writes the interface token and its arguments into a
 * Parcel, calls transact on the remote binder with a fixed code, then reads the reply. The write
 * order and code in each method must match what the Stub's onTransact reads for the same code,
 * because a Parcel carries no field names. Boolean results arrive as an int, and any non-zero
 * value means true. A remote exception recorded in the reply is rethrown by readException before
 * any result is read, and both Parcels are taken from the pool for each call and recycled in a
 * finally block.
 */
package com.symbol.osx.proxyframework;

import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * asInterface builds one of these when the binder's queryLocalInterface gives no local
 * IAppLockoutService, so calls made through it cross a process boundary.
 */
class IAppLockoutService$Stub$Proxy
  implements IAppLockoutService
{
  /**
   * Binder handle of the service; every method transacts on it and asBinder hands it back, so
   * calls need it to be non-null.
   */
  private IBinder remote;
  
  IAppLockoutService$Stub$Proxy(IBinder remote)
  {
    this.remote = remote;
  }
  
  @Override
  public boolean addAppKey(String packageName, Signature signature)
    throws RemoteException
  {
    // Stays false unless the reply int is non-zero; for example, a reply of 1 gives true and 0
    // gives false.
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The Stub's enforceInterface reads this token before anything else, so it must be written
      // first, and it lets the Stub reject a parcel meant for another interface.
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // A 0/1 presence flag goes before the Signature so that null can be sent; the Stub reads the
      // flag and unparcels a Signature only when the flag is non-zero.
      if (signature == null)
      {
        data.writeInt(0);
      }
      else
      {
        data.writeInt(1);
        signature.writeToParcel(data, 0);
      }
      // Code 20 selects addAppKey in onTransact; flags 0 makes the call wait, so reply is filled
      // in by the time transact returns.
      this.remote.transact(20, data, reply, 0);
      // Throws if the reply holds an exception header instead of the no-exception marker; this
      // must come before readInt because that header sits in front of the result.
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      // Runs in finally so that an exception from transact or readException still returns both
      // Parcels to the pool; neither may be used after recycling.
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean addAppToAllowedXml(String packageName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 28; only the package name follows the token.
      this.remote.transact(28, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean addApplicationToGroup(String packageName, String groupName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      data.writeString(groupName);
      // Code 5; the package name is written before the group name and the Stub reads them in that
      // order, so swapping these writes would swap the arguments on the service side.
      this.remote.transact(5, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean addGroup(String groupName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(groupName);
      // Code 1; the group name is the only argument.
      this.remote.transact(1, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean addToDPW(String packageName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 35; the package name is the only argument.
      this.remote.transact(35, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean addUserToGroup(String userName, String groupName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(userName);
      data.writeString(groupName);
      // Code 3; the user name goes first, then the group name.
      this.remote.transact(3, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean allowPackageInstallation(String packageName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 18; the package name is the only argument.
      this.remote.transact(18, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public IBinder asBinder()
  {
    // Returns the wrapped remote binder rather than the proxy itself, so passing it to asInterface
    // again yields a new proxy.
    return this.remote;
  }
  
  @Override
  public void blockPackage(String packageName, boolean block)
    throws RemoteException
  {
    // The boolean travels as an int, 1 for true and 0 for false, and the Stub turns any non-zero
    // value back into true.
    int flag = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      if (block) {
        flag = 1;
      }
      data.writeInt(flag);
      // Code 26; no result is read afterward, but readException still runs so that a service-side
      // failure surfaces to the caller.
      this.remote.transact(26, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean deleteAppKeyByKey(Signature signature)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Same presence-flag layout as addAppKey but with no package name before it, so the Stub
      // reads the flag immediately after the token.
      if (signature == null)
      {
        data.writeInt(0);
      }
      else
      {
        data.writeInt(1);
        signature.writeToParcel(data, 0);
      }
      // Code 22.
      this.remote.transact(22, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean deleteAppKeyByName(String packageName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 21; the package name is the only argument.
      this.remote.transact(21, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean deleteApplicationFromGroup(String packageName, String groupName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      data.writeString(groupName);
      // Code 6; the package name is written before the group name, matching the order in which the
      // Stub reads them.
      this.remote.transact(6, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean deleteGroup(String groupName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(groupName);
      // Code 2; the group name is the only argument.
      this.remote.transact(2, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean deleteUserFromGroup(String userName, String groupName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(userName);
      data.writeString(groupName);
      // Code 4; the user name goes first, then the group name.
      this.remote.transact(4, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean disableApplicationLock()
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 8; only the token is sent.
      this.remote.transact(8, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean disableHomeKey()
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 16; only the token is sent.
      this.remote.transact(16, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean enableApplicationLock()
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 7; only the token is sent.
      this.remote.transact(7, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean enableHomeKey()
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 15; only the token is sent.
      this.remote.transact(15, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public List getAllAllowedAppsXml()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 27; only the token is sent.
      this.remote.transact(27, data, reply, 0);
      reply.readException();
      // createStringArrayList builds a new list of Strings from what the Stub wrote with
      // writeStringList; if the service returned null, this gives null rather than an empty list.
      List list = reply.createStringArrayList();
      return list;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public Map getAppKeyData()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 25; only the token is sent.
      this.remote.transact(25, data, reply, 0);
      reply.readException();
      // readHashMap needs a class loader to unparcel values that are not built-in types; this
      // class's loader is passed so classes packaged alongside the proxy can be found. The Stub
      // writes this map with writeMap.
      Map map = reply.readHashMap(getClass().getClassLoader());
      return map;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public int getAppKeyMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 24; only the token is sent.
      this.remote.transact(24, data, reply, 0);
      reply.readException();
      // The int is returned unchanged rather than being turned into a boolean as most results here
      // are.
      int mode = reply.readInt();
      return mode;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public List getApplicationsInGroup(String groupName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(groupName);
      // Code 10; the group name is the only argument.
      this.remote.transact(10, data, reply, 0);
      reply.readException();
      List list = reply.createStringArrayList();
      return list;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public List getDPWApps()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 34; only the token is sent.
      this.remote.transact(34, data, reply, 0);
      reply.readException();
      List list = reply.createStringArrayList();
      return list;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public List getGroups()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 9; only the token is sent.
      this.remote.transact(9, data, reply, 0);
      reply.readException();
      List list = reply.createStringArrayList();
      return list;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public List getGroupsForUser(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(userName);
      // Code 12; the user name is the only argument.
      this.remote.transact(12, data, reply, 0);
      reply.readException();
      List list = reply.createStringArrayList();
      return list;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * Gives the same string used as the interface token; it is not declared in IAppLockoutService,
   * so callers reach it only through this proxy type.
   */
  public String getInterfaceDescriptor()
  {
    return "com.symbol.osx.proxyframework.IAppLockoutService";
  }
  
  @Override
  public List getPermittedApplicationsForUser(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(userName);
      // Code 13; the user name is the only argument.
      this.remote.transact(13, data, reply, 0);
      reply.readException();
      List list = reply.createStringArrayList();
      return list;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public List getUsersInGroup(String groupName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(groupName);
      // Code 11; the group name is the only argument.
      this.remote.transact(11, data, reply, 0);
      reply.readException();
      List list = reply.createStringArrayList();
      return list;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public int hasValidSignature(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 32; the package name is the only argument.
      this.remote.transact(32, data, reply, 0);
      reply.readException();
      // The service's int is passed back as-is, with no mapping to a boolean.
      int status = reply.readInt();
      return status;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean isAppAllowedToSubmitXml(String packageName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 30; the package name is the only argument.
      this.remote.transact(30, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean isAppLockEnabled()
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 17; only the token is sent.
      this.remote.transact(17, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean isApplicationAllowed(String packageName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 14; the package name is the only argument.
      this.remote.transact(14, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean isHomeKeyDisabled()
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 33; only the token is sent.
      this.remote.transact(33, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean isPackageInstallationAllowed(String packageName, String installerName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 19; the installer name is the second string, after the package name, and the Stub
      // reads them in that order.
      data.writeString(installerName);
      this.remote.transact(19, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean removeAddedAppFromAllowedXml(String packageName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 29; the package name is the only argument.
      this.remote.transact(29, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean removeAllAddedAppFromAllowedXml()
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // Code 31; only the token is sent.
      this.remote.transact(31, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean removeFromDPW(String packageName)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      data.writeString(packageName);
      // Code 36, the highest code handled by the Stub.
      this.remote.transact(36, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean setAppKeyMode(int mode)
    throws RemoteException
  {
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppLockoutService");
      // The mode goes out as a raw int with no range check on this side, so the service alone
      // decides whether the result is true.
      data.writeInt(mode);
      this.remote.transact(23, data, reply, 0);
      reply.readException();
      int status = reply.readInt();
      if (status != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
