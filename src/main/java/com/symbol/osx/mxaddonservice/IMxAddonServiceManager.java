/*
 * Declares a binder interface for switching named device features on and off and reading their
 * state back. Only the contract is given, so the implementation decides what each result means.
 * Most features come as an enable/disable pair or a setter taking a flag, plus a get or is method
 * that returns the state as a boolean. A few calls return int instead, some return void, and one
 * takes an array alongside its other argument.
 */
package com.symbol.osx.mxaddonservice;

import android.content.ComponentName;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMxAddonServiceManager extends IInterface {

    /**
     * Takes no argument; the method name alone picks the direction, and enableAutoCorrection is
     * its opposite.
     */
    abstract boolean disableAutoCorrection() throws RemoteException;

    abstract boolean enableAutoCorrection() throws RemoteException;

    abstract boolean isCallingPackageOSX() throws RemoteException;

    abstract boolean getAutoCorrectionStatus() throws RemoteException;

    abstract boolean disablePowerButtonInstantlyLock() throws RemoteException;

    abstract boolean enablePowerButtonInstantlyLock() throws RemoteException;

    abstract boolean getPowerButtonInstantlyLockStatus() throws RemoteException;

    /**
     * Reads back the state that enableInstallApps and disableInstallApps, declared further down,
     * change.
     */
    abstract boolean getInstallAppsStatus() throws RemoteException;

    /**
     * Takes the wanted state as a flag instead of offering a separate enable and disable method,
     * and returns a boolean result like the other setters.
     */
    abstract boolean setEnablePwrBtnMenu(boolean enable) throws RemoteException;

    abstract boolean getEnablePwrBtnMenuStatus() throws RemoteException;

    abstract boolean setDisplayPwrBtnMenu(boolean display) throws RemoteException;

    abstract boolean getDisplayPwrBtnMenuStatus() throws RemoteException;

    abstract boolean disableSDcardUsage() throws RemoteException;

    abstract boolean enableSDcardUsage() throws RemoteException;

    abstract boolean getSDcardUsageStatus() throws RemoteException;

    /**
     * Both this method and turnOnAirplaneMode at the end take a boolean for airplane mode.
     */
    abstract boolean setAirplaneMode(boolean enable) throws RemoteException;

    abstract boolean getAirplaneModeStatus() throws RemoteException;

    abstract boolean setWiFiUIStatus(boolean enable) throws RemoteException;

    abstract boolean getWiFiUIStatus() throws RemoteException;

    abstract boolean setWWANStatus(boolean enable) throws RemoteException;

    abstract boolean getWWANStatus() throws RemoteException;

    /**
     * These four methods, with getAdminProtectedList, maintain one collection keyed by the admin's
     * ComponentName.
     */
    abstract boolean addAdminToProtectedList(ComponentName admin) throws RemoteException;

    abstract boolean removeAdminFromProtectedList(ComponentName admin) throws RemoteException;

    abstract boolean isAdminProtected(ComponentName admin) throws RemoteException;

    /**
     * Returns the whole collection at once as an array instead of one entry per call.
     */
    abstract ComponentName[] getAdminProtectedList() throws RemoteException;

    /**
     * The URL is passed as a plain string, and getHomePage returns it in the same form.
     */
    abstract boolean setHomePage(String url) throws RemoteException;

    abstract String getHomePage() throws RemoteException;

    abstract boolean clearClipboard() throws RemoteException;

    abstract boolean enableClipboard() throws RemoteException;

    abstract boolean disableClipboard() throws RemoteException;

    abstract boolean getClipboardStatus() throws RemoteException;

    /**
     * Returns void, like factoryReset and fullDeviceWipe, so a caller learns of failure only
     * through a thrown exception.
     */
    abstract void enterpriseReset() throws RemoteException;

    abstract void factoryReset() throws RemoteException;

    abstract boolean disableEnterpriseResetUI() throws RemoteException;

    abstract boolean enableEnterpriseResetUI() throws RemoteException;

    abstract boolean getEnterpriseResetUIStatus() throws RemoteException;

    abstract boolean enableInstallApps() throws RemoteException;

    abstract boolean disableInstallApps() throws RemoteException;

    abstract boolean disableBTPairingPopup() throws RemoteException;

    abstract boolean enableBTPairingPopup() throws RemoteException;

    abstract boolean getBTPairingPopupStatus() throws RemoteException;

    abstract boolean disableScreenshot() throws RemoteException;

    abstract boolean enableScreenshot() throws RemoteException;

    /**
     * This getter/setter pair and getClearCredential/setClearCredential pass their state as a
     * boolean.
     */
    abstract boolean getInstallCredential() throws RemoteException;

    abstract boolean setInstallCredential(boolean enable) throws RemoteException;

    abstract boolean getClearCredential() throws RemoteException;

    abstract boolean setClearCredential(boolean enable) throws RemoteException;

    abstract boolean isScreenshotEnabled() throws RemoteException;

    abstract boolean setNotificationSettingsMenu(boolean enable) throws RemoteException;

    abstract boolean getNotificationSettingsMenu() throws RemoteException;

    abstract boolean setNotificationPullDown(boolean enable) throws RemoteException;

    abstract boolean getNotificationPullDown() throws RemoteException;

    abstract boolean setQuickSettingsMenu(boolean enable) throws RemoteException;

    abstract boolean getQuickSettingsMenu() throws RemoteException;

    /**
     * Forms a second on/off/status trio for the same feature name as
     * disablePowerButtonInstantlyLock and enablePowerButtonInstantlyLock above.
     */
    abstract boolean turnOffPwrBtnInstantLock() throws RemoteException;

    abstract boolean turnOnPwrBtnInstantLock() throws RemoteException;

    abstract boolean getTurnOnPwrBtnInstantLockStatus() throws RemoteException;

    abstract boolean setNtpSyncUI(boolean enable) throws RemoteException;

    abstract boolean getNtpSyncUIStatus() throws RemoteException;

    abstract boolean initiateNtpSync() throws RemoteException;

    abstract boolean getEthernetUIStatus() throws RemoteException;

    abstract boolean setEthernetUIStatus(boolean enable) throws RemoteException;

    /**
     * Returns int where getEthernetUIStatus returns boolean, so the state can take more than two
     * values; setEthernetState still takes a boolean.
     */
    abstract int getEthernetState() throws RemoteException;

    abstract boolean setEthernetState(boolean enable) throws RemoteException;

    abstract boolean getNetworkMonitorNotificationStatus() throws RemoteException;

    abstract boolean setNetworkMonitorNotification(boolean enable) throws RemoteException;

    abstract boolean getAppInfoStatus() throws RemoteException;

    /**
     * The flag has block sense, so true turns the feature off; getAppInfoStatus reads the result.
     */
    abstract boolean blockAppInfo(boolean block) throws RemoteException;

    abstract boolean getSafeModeStatus() throws RemoteException;

    abstract boolean setSafeMode(boolean enable) throws RemoteException;

    abstract boolean getRememberPasswords() throws RemoteException;

    abstract boolean setRememberPasswords(boolean enable) throws RemoteException;

    abstract boolean getSaveFormData() throws RemoteException;

    abstract boolean setSaveFormData(boolean enable) throws RemoteException;

    abstract boolean setReducedSysSettings(boolean enable) throws RemoteException;

    abstract boolean getReducedSysSettings() throws RemoteException;

    /**
     * Sets the state with a boolean, but getBluetoothStatus further down reports it as an int.
     */
    abstract boolean blockBluetooth(boolean block) throws RemoteException;

    abstract boolean disableBrowserAddressBar() throws RemoteException;

    abstract boolean enableBrowserAddressBar() throws RemoteException;

    abstract boolean isBrowserAddressBarEnabled() throws RemoteException;

    abstract boolean setRecentAppsButton(boolean enable) throws RemoteException;

    abstract boolean getRecentAppsButton() throws RemoteException;

    abstract boolean setNavigationVisibility(boolean visible) throws RemoteException;

    abstract boolean getNavigationVisibility() throws RemoteException;

    /**
     * Takes the property name and its value as strings and returns nothing.
     */
    abstract void setSystemProperty(String propertyName, String propertyValue) throws RemoteException;

    abstract void fullDeviceWipe() throws RemoteException;

    /**
     * blockImager, blockBackCamera and blockFrontCamera each pair with an int status getter below.
     */
    abstract boolean blockImager(boolean block) throws RemoteException;

    abstract boolean blockBackCamera(boolean block) throws RemoteException;

    abstract boolean blockFrontCamera(boolean block) throws RemoteException;

    abstract int getImagerStatus() throws RemoteException;

    abstract int getBackCameraStatus() throws RemoteException;

    abstract int getFrontCameraStatus() throws RemoteException;

    /**
     * The hosts-file methods return int codes instead of booleans.
     */
    abstract int removeFromHostsFile(String host) throws RemoteException;

    abstract int addToHostsFileWithIP(String host, String IP) throws RemoteException;

    abstract int addToHostsFile(String host, boolean state) throws RemoteException;

    /**
     * Besides its int return, this takes a caller-supplied String array, which an implementation
     * in the same process could fill for the caller.
     */
    abstract int getIpFromHostsFile(String host, String[] IP) throws RemoteException;

    abstract int getBluetoothStatus() throws RemoteException;

    abstract boolean setAppSectionSettingUI(boolean status) throws RemoteException;

    abstract boolean getAppSectionSettingUIStatus() throws RemoteException;

    abstract boolean turnOnAirplaneMode(boolean state) throws RemoteException;

}
