/*
 * Service side of the Binder channel: a concrete subclass implements the IAppLockoutService
 * methods, and onTransact turns each incoming transaction code into a call to one of them, then
 * writes the result into the reply. asInterface is how clients get an IAppLockoutService from a
 * binder. It hands back the local object when one is registered in this process and wraps the
 * binder in a Proxy otherwise. For every code, the argument reads and reply writes mirror the
 * Proxy method that uses that code, so the two sides must change together.
 */
package com.symbol.osx.proxyframework;

import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public abstract class IAppLockoutService$Stub
  extends Binder
  implements IAppLockoutService
{
  public IAppLockoutService$Stub()
  {
    // Registers this object under the descriptor so that queryLocalInterface on it returns this,
    // which lets asInterface skip the Proxy within the same process.
    attachInterface(this, "com.symbol.osx.proxyframework.IAppLockoutService");
  }
  
  public static IAppLockoutService asInterface(IBinder binder)
  {
    // A null binder gives null rather than a proxy.
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.symbol.osx.proxyframework.IAppLockoutService");
    // A local object registered under this descriptor that does not implement IAppLockoutService
    // fails the instanceof test and falls through to a Proxy.
    if ((localInterface != null) && ((localInterface instanceof IAppLockoutService))) {
      return (IAppLockoutService)localInterface;
    }
    return new IAppLockoutService$Stub$Proxy(binder);
  }
  
  @Override
  public IBinder asBinder()
  {
    // The Stub is itself the Binder, so it returns this.
    return this;
  }
  
  /**
   * Returning true tells Binder the code was handled; codes not listed here go to Binder's own
   * onTransact.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Never assigned after this; it is the argument passed when a Signature presence flag is 0, so
    // the implementation then receives null.
    Signature signature = null;
    boolean result;
    List list;
    switch (code)
    {
    case 1: 
      // Checks the token the Proxy wrote first and throws SecurityException on a mismatch, before
      // any argument is read; each numbered case begins with this.
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = addGroup(data.readString());
      reply.writeNoException();
      // The boolean goes back as 1 or 0, and the Proxy treats any non-zero value as true.
      reply.writeInt(result ? 1 : 0);
      return true;
    case 2: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = deleteGroup(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 3: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      // Java evaluates arguments from left to right, so the first readString is the user name and
      // the second is the group name, matching the Proxy's write order.
      result = addUserToGroup(data.readString(), data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 4: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = deleteUserFromGroup(data.readString(), data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 5: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = addApplicationToGroup(data.readString(), data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 6: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = deleteApplicationFromGroup(data.readString(), data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 7: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = enableApplicationLock();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 8: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = disableApplicationLock();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 9: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      list = getGroups();
      reply.writeNoException();
      // writeStringList also accepts null and marks it, so the Proxy's createStringArrayList
      // returns null in that case.
      reply.writeStringList(list);
      return true;
    case 10: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      list = getApplicationsInGroup(data.readString());
      reply.writeNoException();
      reply.writeStringList(list);
      return true;
    case 11: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      list = getUsersInGroup(data.readString());
      reply.writeNoException();
      reply.writeStringList(list);
      return true;
    case 12: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      list = getGroupsForUser(data.readString());
      reply.writeNoException();
      reply.writeStringList(list);
      return true;
    case 13: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      list = getPermittedApplicationsForUser(data.readString());
      reply.writeNoException();
      reply.writeStringList(list);
      return true;
    case 14: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = isApplicationAllowed(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 15: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = enableHomeKey();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 16: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = disableHomeKey();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 17: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = isAppLockEnabled();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 18: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = allowPackageInstallation(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 19: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = isPackageInstallationAllowed(data.readString(), data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 20: 
    {
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      String packageName = data.readString();
      // The package name must be read before the flag, matching the Proxy's order of package name,
      // flag, then Signature; the Signature is unparcelled only when the flag is non-zero.
      result = addAppKey(packageName, data.readInt() != 0 ? Signature.CREATOR.createFromParcel(data) : signature);
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    }
    case 21: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = deleteAppKeyByName(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 22: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      // Same flag-then-Signature layout as code 20, but with no package name in front.
      result = deleteAppKeyByKey(data.readInt() != 0 ? Signature.CREATOR.createFromParcel(data) : signature);
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 23: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      // Any int the client sends reaches setAppKeyMode unchanged.
      result = setAppKeyMode(data.readInt());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 24: 
    {
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      int mode = getAppKeyMode();
      reply.writeNoException();
      // The mode is written as a raw int, and the Proxy returns it unchanged.
      reply.writeInt(mode);
      return true;
    }
    case 25: 
    {
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      Map map = getAppKeyData();
      reply.writeNoException();
      // Pairs with the Proxy's readHashMap; every key and value must be a type Parcel can write,
      // or writeMap throws.
      reply.writeMap(map);
      return true;
    }
    case 26: 
    {
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      String packageName = data.readString();
      // Any non-zero int becomes true; only the no-exception marker follows because blockPackage
      // returns nothing.
      blockPackage(packageName, data.readInt() != 0);
      reply.writeNoException();
      return true;
    }
    case 27: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      list = getAllAllowedAppsXml();
      reply.writeNoException();
      reply.writeStringList(list);
      return true;
    case 28: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = addAppToAllowedXml(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 29: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = removeAddedAppFromAllowedXml(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 30: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = isAppAllowedToSubmitXml(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 31: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = removeAllAddedAppFromAllowedXml();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 32: 
    {
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      int status = hasValidSignature(data.readString());
      reply.writeNoException();
      // The status int is passed through unchanged, and the Proxy returns it as-is.
      reply.writeInt(status);
      return true;
    }
    case 33: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = isHomeKeyDisabled();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 34: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      list = getDPWApps();
      reply.writeNoException();
      reply.writeStringList(list);
      return true;
    case 35: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = addToDPW(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 36: 
      data.enforceInterface("com.symbol.osx.proxyframework.IAppLockoutService");
      result = removeFromDPW(data.readString());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 1598968902: 
      // interface descriptor query
      reply.writeString("com.symbol.osx.proxyframework.IAppLockoutService");
      return true;
    default: 
      // Unknown codes go to Binder's default handling, which decides the return value and reply.
      return super.onTransact(code, data, reply, flags);
    }
  }
}
