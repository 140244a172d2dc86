/*
 * Defines the contract between the Stub, which a service implements, and the Proxy, which forwards
 * each call over Binder. Extending IInterface adds asBinder, so either side can expose the binder
 * behind it. Every method declares RemoteException because a proxied call can fail during the
 * transaction or carry back an exception from the service. The transaction code for each method is
 * fixed in the Proxy and the Stub, not here.
 */
package com.symbol.osx.proxyframework;

import android.content.pm.Signature;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public abstract interface IAppLockoutService
  extends IInterface
{
  /**
   * The Signature may be null; the Proxy sends a presence flag, so the implementation receives
   * null in that case.
   */
  public abstract boolean addAppKey(String packageName, Signature signature)
    throws RemoteException;
  
  public abstract boolean addAppToAllowedXml(String packageName)
    throws RemoteException;
  
  public abstract boolean addApplicationToGroup(String packageName, String groupName)
    throws RemoteException;
  
  public abstract boolean addGroup(String groupName)
    throws RemoteException;
  
  public abstract boolean addToDPW(String packageName)
    throws RemoteException;
  
  public abstract boolean addUserToGroup(String userName, String groupName)
    throws RemoteException;
  
  public abstract boolean allowPackageInstallation(String packageName)
    throws RemoteException;
  
  /**
   * The only method with no result; the Proxy still waits for the reply so that service exceptions
   * reach the caller.
   */
  public abstract void blockPackage(String packageName, boolean block)
    throws RemoteException;
  
  /**
   * As with addAppKey, a null Signature crosses Binder and arrives as null.
   */
  public abstract boolean deleteAppKeyByKey(Signature signature)
    throws RemoteException;
  
  public abstract boolean deleteAppKeyByName(String packageName)
    throws RemoteException;
  
  public abstract boolean deleteApplicationFromGroup(String packageName, String groupName)
    throws RemoteException;
  
  public abstract boolean deleteGroup(String groupName)
    throws RemoteException;
  
  public abstract boolean deleteUserFromGroup(String userName, String groupName)
    throws RemoteException;
  
  public abstract boolean disableApplicationLock()
    throws RemoteException;
  
  public abstract boolean disableHomeKey()
    throws RemoteException;
  
  public abstract boolean enableApplicationLock()
    throws RemoteException;
  
  public abstract boolean enableHomeKey()
    throws RemoteException;
  
  /**
   * Elements of the returned list are Strings, because they cross Binder through writeStringList
   * and createStringArrayList even though the raw type does not say so.
   */
  public abstract List getAllAllowedAppsXml()
    throws RemoteException;
  
  /**
   * Sent with writeMap and read back by the Proxy with readHashMap, so a remote caller receives a
   * HashMap.
   */
  public abstract Map getAppKeyData()
    throws RemoteException;
  
  /**
   * Returned to remote callers unchanged as an int.
   */
  public abstract int getAppKeyMode()
    throws RemoteException;
  
  public abstract List getApplicationsInGroup(String groupName)
    throws RemoteException;
  
  public abstract List getDPWApps()
    throws RemoteException;
  
  public abstract List getGroups()
    throws RemoteException;
  
  public abstract List getGroupsForUser(String userName)
    throws RemoteException;
  
  public abstract List getPermittedApplicationsForUser(String userName)
    throws RemoteException;
  
  public abstract List getUsersInGroup(String groupName)
    throws RemoteException;
  
  /**
   * The int goes through Binder unchanged in both directions.
   */
  public abstract int hasValidSignature(String packageName)
    throws RemoteException;
  
  public abstract boolean isAppAllowedToSubmitXml(String packageName)
    throws RemoteException;
  
  public abstract boolean isAppLockEnabled()
    throws RemoteException;
  
  public abstract boolean isApplicationAllowed(String packageName)
    throws RemoteException;
  
  public abstract boolean isHomeKeyDisabled()
    throws RemoteException;
  
  public abstract boolean isPackageInstallationAllowed(String packageName, String installerName)
    throws RemoteException;
  
  public abstract boolean removeAddedAppFromAllowedXml(String packageName)
    throws RemoteException;
  
  public abstract boolean removeAllAddedAppFromAllowedXml()
    throws RemoteException;
  
  public abstract boolean removeFromDPW(String packageName)
    throws RemoteException;
  
  /**
   * The mode reaches the implementation as given, with no range check in the Proxy or the Stub.
   */
  public abstract boolean setAppKeyMode(int mode)
    throws RemoteException;
}
