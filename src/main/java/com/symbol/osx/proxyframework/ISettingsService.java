/*
 * Declares the settings operations shared by the Stub on the service side and its Proxy on the
 * client side. Every method declares RemoteException because a call may cross processes through
 * Binder. The raw List return types get their element types only from the parcel code:
 * ComponentName for device admins, and String for locales and the power-save whitelist.
 */
package com.symbol.osx.proxyframework;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Extends IInterface so that every implementation can hand back its binder through asBinder.
 */
public interface ISettingsService extends IInterface
{
    public boolean addpowerSaveWhitelist(String packageName) throws RemoteException;

    public boolean changeAppSDCardState(String packageName, boolean state) throws RemoteException;

    public boolean clearAppData(String packageName) throws RemoteException;

    public void clearLock() throws RemoteException;

    public boolean clearRecentApp(String packageName) throws RemoteException;

    /**
     * The char is widened to an int on the wire and narrowed back on the service side, so it
     * arrives intact.
     */
    public void clearShortcut(char shortcut) throws RemoteException;

    public void closeSettingsActivities() throws RemoteException;

    public boolean eraseSDCard() throws RemoteException;

    public void forceAppStop(String packageName) throws RemoteException;

    public void forceStopPackage(String packageName) throws RemoteException;

    /**
     * Elements are ComponentName. The result can be null if the service returns a null list.
     */
    public List getAllDeviceAdmins() throws RemoteException;

    public List getAllLocales() throws RemoteException;

    /**
     * May return null when the service returns a null array.
     */
    public float[] getAnimationScales() throws RemoteException;

    public boolean getApplicationEnabledSetting(String packageName) throws RemoteException;

    public boolean getBackgroundDataStatus() throws RemoteException;

    public boolean getBackgroundDataUIStatus() throws RemoteException;

    public int getBacklightBrightness() throws RemoteException;

    public boolean getBootEncryptLock() throws RemoteException;

    public String getCurrentLocale() throws RemoteException;

    public boolean getDataRoamingStatus() throws RemoteException;

    public boolean getDataRoamingUIStatus() throws RemoteException;

    /**
     * Returns null when the service has no Intent for the shortcut.
     */
    public Intent getIntentForShortcut(char shortcut) throws RemoteException;

    /**
     * Returns null when the service reports no stats for the package.
     */
    public PackageStats getPackageSize(String packageName) throws RemoteException;

    public String getScreenLockType() throws RemoteException;

    public List getpowerSaveWhitelist() throws RemoteException;

    public boolean isLocationProviderEnabled(String provider) throws RemoteException;

    public boolean isLockPasswordEnabled() throws RemoteException;

    /**
     * The default is sent to the service, which decides the returned value.
     */
    public boolean latinIMEGetBoolean(String key, boolean defaultValue) throws RemoteException;

    public String latinIMEGetString(String key, String defaultValue) throws RemoteException;

    public void latinIMEPutBoolean(String key, boolean value) throws RemoteException;

    public void latinIMEPutString(String key, String value) throws RemoteException;

    public boolean mountSDCard() throws RemoteException;

    /**
     * A null admin is allowed and is carried as a 0 marker with no body.
     */
    public void removeActiveAdmin(ComponentName admin) throws RemoteException;

    public boolean removepowerSaveWhitelist(String packageName) throws RemoteException;

    public boolean resetEthernetProxySettings() throws RemoteException;

    public void saveLockPassword(String password) throws RemoteException;

    public boolean securePutFloat(String name, float value) throws RemoteException;

    public boolean securePutInt(String name, int value) throws RemoteException;

    public boolean securePutLong(String name, long value) throws RemoteException;

    public boolean securePutString(String name, String value) throws RemoteException;

    public void setActiveAdmin(ComponentName admin) throws RemoteException;

    /**
     * A null array is allowed and reaches the service as null.
     */
    public void setAnimationScales(float[] scales) throws RemoteException;

    public boolean setApplicationEnabledSetting(String packageName, boolean enabled) throws RemoteException;

    public void setBackgroundDataSetting(boolean enabled) throws RemoteException;

    public boolean setBackgroundDataUI(boolean enabled) throws RemoteException;

    public void setBacklightBrightness(int brightness) throws RemoteException;

    public boolean setBootEncryptLock(boolean enabled) throws RemoteException;

    public boolean setCurrentLocale(String locale) throws RemoteException;

    public boolean setDataRoaming(boolean enabled) throws RemoteException;

    public boolean setDataRoamingUI(boolean enabled) throws RemoteException;

    /**
     * The three strings travel positionally, so their order is part of the contract.
     */
    public boolean setEthernetProxySettings(String host, String port, String exclusionList) throws RemoteException;

    public void setLocationProviderEnabled(String provider, boolean enabled) throws RemoteException;

    /**
     * Returns a string reply rather than a boolean, and it may be null.
     */
    public String setScreenLockType(String lockType) throws RemoteException;

    public void setTime(long time) throws RemoteException;

    public void setTimeZone(String timeZone) throws RemoteException;

    public boolean setWifiProxySettings(String settings) throws RemoteException;

    public boolean unMountSDCard() throws RemoteException;

    /**
     * The Intent may be null and is then sent as a bare 0 marker.
     */
    public void updateShortcut(char shortcut, Intent intent) throws RemoteException;
}
