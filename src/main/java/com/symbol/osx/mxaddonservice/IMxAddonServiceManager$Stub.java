/*
 * Serves the receiving side of the IMxAddonServiceManager Binder interface. An incoming
 * transaction code picks one device-policy operation, its arguments are unpacked from the request
 * Parcel, the matching abstract method of a concrete subclass is called, and its result is packed
 * into the reply Parcel. Clients get a usable object through asInterface, which returns the
 * service itself when the binder is local and otherwise a proxy wrapped around the raw binder. The
 * descriptor string registered in the constructor is the same one checked at the start of every
 * numbered transaction, so both sides must agree on it exactly. Booleans travel as ints: any
 * nonzero value is read as true, and true is written back as 1.
 */
package com.symbol.osx.mxaddonservice;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Subclasses supply the bodies of the interface methods, while this class only marshals and
 * dispatches. A new method therefore needs a case here whose code and argument order match the
 * order in which callers write them.
 */
public abstract class IMxAddonServiceManager$Stub extends Binder implements IMxAddonServiceManager
{
    public IMxAddonServiceManager$Stub()
    {
        // Registering this object under the descriptor makes queryLocalInterface on this same
        // binder return it directly, which is what lets asInterface skip the proxy for in-process
        // callers.
        this.attachInterface((IInterface)this, "com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
    }

    /**
     * Converts a raw IBinder into the interface. A null binder gives null, and a binder whose
     * local interface is an IMxAddonServiceManager is returned as that object. Any other binder is
     * wrapped in a new IMxAddonServiceManager$Stub$Proxy, so callers need not know which process
     * the service lives in.
     */
    public static IMxAddonServiceManager asInterface(final IBinder binder) {
        if (binder != null) {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            // queryLocalInterface yields null for a binder from another process. The instanceof
            // test also sends a local object registered under this descriptor that is not an
            // IMxAddonServiceManager to the proxy path.
            return (IMxAddonServiceManager)((queryLocalInterface == null || !(queryLocalInterface instanceof IMxAddonServiceManager)) ? new IMxAddonServiceManager$Stub$Proxy(binder) : queryLocalInterface);
        }
        return null;
    }

    /**
     * The stub is itself the Binder that receives transactions, so it returns itself and needs no
     * separate object.
     */
    public IBinder asBinder() {
        return (IBinder)this;
    }

    /**
     * Dispatches one incoming transaction by its code. Every numbered case follows the same
     * pattern: verify the descriptor, read arguments in sender order, call the abstract method,
     * write the no-exception header, write the result, and return true to mark the code as
     * handled. The method call comes before writeNoException, so an exception from the
     * implementation leaves onTransact before anything is written to reply.
     */
    public boolean onTransact(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            // Codes this interface does not define are passed to Binder's own handling, and its
            // return value tells the caller whether the code was recognised.
            default: {
                return super.onTransact(code, parcel, reply, flags);
            }
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION, the standard descriptor
            // query. It is answered with the descriptor string alone, with no enforceInterface
            // check and no no-exception header.
            case 1598968902: {
                reply.writeString("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                return true;
            }
            // Reads one int as the block flag, so a sender value of 0 means false and 1, or any
            // other nonzero value such as 2, means true. The boolean result is written back as 1
            // for true or 0 for false.
            case 1: {
                // enforceInterface throws a SecurityException when the request carries a different
                // interface token, so the method is not invoked with a payload written for another
                // interface.
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean blockFrontCamera = this.blockFrontCamera(parcel.readInt() != 0);
                // The no-exception header must come before the result, because the reading side
                // consumes that header before the return value.
                reply.writeNoException();
                // The reply holds an int here, so true becomes 1 and false stays 0; for example,
                // blockFrontCamera returning true puts int 1 in the reply.
                int result = 0;
                if (blockFrontCamera) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Takes no arguments and returns the implementation's int status unchanged, so its
            // range and meaning are whatever the subclass defines.
            case 2: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final int frontCameraStatus = this.getFrontCameraStatus();
                reply.writeNoException();
                reply.writeInt(frontCameraStatus);
                return true;
            }
            // Same wire shape as code 1, for the back camera: one int flag in, one int 1 or 0 out.
            case 3: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean blockBackCamera = this.blockBackCamera(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (blockBackCamera) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // The int status is passed through as is, with no mapping to 1 or 0, because the
            // method already returns an int.
            case 4: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final int backCameraStatus = this.getBackCameraStatus();
                reply.writeNoException();
                reply.writeInt(backCameraStatus);
                return true;
            }
            // One int flag comes in and is turned into a boolean by comparing it with zero; the
            // imager call's boolean result goes back as 1 or 0.
            case 5: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean blockImager = this.blockImager(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (blockImager) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Returns the imager status int without conversion; no arguments are read after the
            // descriptor.
            case 6: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final int imagerStatus = this.getImagerStatus();
                reply.writeNoException();
                reply.writeInt(imagerStatus);
                return true;
            }
            // Reads a host string followed by an int flag. Reading them in the other order would
            // pair the wrong bytes with each parameter.
            case 7: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                // If the sender wrote a null string, readString yields null, and that null is
                // handed to addToHostsFile as it is.
                final String host = parcel.readString();
                boolean value = false;
                // Applies the same nonzero-means-true rule as the other flags, written as an
                // explicit if rather than a comparison expression.
                if (parcel.readInt() != 0) {
                    value = true;
                }
                // The int result is written back directly, so any value the implementation
                // returns, including a negative one, reaches the caller intact.
                final int addToHostsFile = this.addToHostsFile(host, value);
                reply.writeNoException();
                reply.writeInt(addToHostsFile);
                return true;
            }
            // Works as an in/out call. The array the sender wrote is rebuilt, passed to
            // getIpFromHostsFile, and written back after the int result, so anything the
            // implementation stores into its slots returns to the caller.
            case 8: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final String host = parcel.readString();
                // createStringArray gives null when the sender wrote a null array; in that case
                // null is handed on and then written back as a null array.
                final String[] ipAddresses = parcel.createStringArray();
                final int ipFromHostsFile = this.getIpFromHostsFile(host, ipAddresses);
                reply.writeNoException();
                reply.writeInt(ipFromHostsFile);
                // The array follows the int result, so the reader must read the int first and the
                // array second.
                reply.writeStringArray(ipAddresses);
                return true;
            }
            // Reads only the host string and returns the implementation's int unchanged.
            case 9: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final int removeFromHostsFile = this.removeFromHostsFile(parcel.readString());
                reply.writeNoException();
                reply.writeInt(removeFromHostsFile);
                return true;
            }
            // Java evaluates arguments left to right, so the first string read becomes the first
            // parameter and the second string the second. The sender has to write them in that
            // order.
            case 10: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final int addToHostsFileWithIP = this.addToHostsFileWithIP(parcel.readString(), parcel.readString());
                reply.writeNoException();
                reply.writeInt(addToHostsFileWithIP);
                return true;
            }
            // Bluetooth blocking uses the one-flag-in, 1-or-0-out shape of code 1.
            case 11: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean blockBluetooth = this.blockBluetooth(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (blockBluetooth) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // The Bluetooth status is an int passed through without conversion.
            case 12: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final int bluetoothStatus = this.getBluetoothStatus();
                reply.writeNoException();
                reply.writeInt(bluetoothStatus);
                return true;
            }
            // The home page is written with writeString, so a null return reaches the caller as
            // null, not as an empty string.
            case 13: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final String homePage = this.getHomePage();
                reply.writeNoException();
                reply.writeString(homePage);
                return true;
            }
            // One string in; the boolean success of setHomePage comes back as 1 or 0.
            case 14: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean homePageSet = this.setHomePage(parcel.readString());
                reply.writeNoException();
                int result = 0;
                if (homePageSet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter with no arguments; its boolean becomes 1 or 0.
            case 15: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean saveFormData = this.getSaveFormData();
                reply.writeNoException();
                int result = 0;
                if (saveFormData) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Setter reading one int flag, where 0 passes false and any nonzero value passes true;
            // the reply is 1 or 0.
            case 16: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean saveFormDataSet = this.setSaveFormData(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (saveFormDataSet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Reads nothing after the descriptor and replies 1 when getRememberPasswords returns
            // true, otherwise 0.
            case 17: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean rememberPasswords = this.getRememberPasswords();
                reply.writeNoException();
                int result = 0;
                if (rememberPasswords) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Flag in, success flag out, mirroring code 16.
            case 18: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean rememberPasswordsSet = this.setRememberPasswords(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (rememberPasswordsSet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Takes no arguments and only reports the boolean outcome of enableClipboard as 1 or
            // 0.
            case 19: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enableClipboard = this.enableClipboard();
                reply.writeNoException();
                int result = 0;
                if (enableClipboard) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Same shape as code 19, calling disableClipboard.
            case 20: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disableClipboard = this.disableClipboard();
                reply.writeNoException();
                int result = 0;
                if (disableClipboard) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // clearClipboard takes no input; its boolean result is encoded as 1 or 0.
            case 21: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean clearClipboard = this.clearClipboard();
                reply.writeNoException();
                int result = 0;
                if (clearClipboard) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Clipboard status comes back as a boolean, unlike the int statuses of the camera and
            // Bluetooth codes, so callers must decode it as 1 or 0.
            case 22: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean clipboardStatus = this.getClipboardStatus();
                reply.writeNoException();
                int result = 0;
                if (clipboardStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Void call. After the method returns, only the no-exception header is written, so the
            // reply carries no value and the reader must not expect one.
            case 23: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                this.factoryReset();
                reply.writeNoException();
                return true;
            }
            // Also void with no arguments; the reply contains only the no-exception header.
            case 24: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                this.enterpriseReset();
                reply.writeNoException();
                return true;
            }
            // Void like codes 23 and 24; if fullDeviceWipe throws, no header is written at all.
            case 25: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                this.fullDeviceWipe();
                reply.writeNoException();
                return true;
            }
            // No arguments; the boolean outcome of enableEnterpriseResetUI returns as 1 or 0.
            case 26: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enableEnterpriseResetUI = this.enableEnterpriseResetUI();
                reply.writeNoException();
                int result = 0;
                if (enableEnterpriseResetUI) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status getter for the setting changed by codes 26 and 28, returned as 1 or 0.
            case 27: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enterpriseResetUIStatus = this.getEnterpriseResetUIStatus();
                reply.writeNoException();
                int result = 0;
                if (enterpriseResetUIStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Counterpart of code 26, with the same empty request and 1-or-0 reply.
            case 28: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disableEnterpriseResetUI = this.disableEnterpriseResetUI();
                reply.writeNoException();
                int result = 0;
                if (disableEnterpriseResetUI) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // One int flag is passed to blockAppInfo; a sender writing 0 passes false.
            case 29: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean blockAppInfo = this.blockAppInfo(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (blockAppInfo) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter returning the app-info setting as 1 or 0.
            case 30: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean appInfoStatus = this.getAppInfoStatus();
                reply.writeNoException();
                int result = 0;
                if (appInfoStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Set-style call taking one int flag. The reply carries the method's boolean result,
            // not the flag that was sent.
            case 31: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean wiFiUIStatusSet = this.setWiFiUIStatus(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (wiFiUIStatusSet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Reads back the Wi-Fi UI setting as 1 or 0.
            case 32: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean wiFiUIStatus = this.getWiFiUIStatus();
                reply.writeNoException();
                int result = 0;
                if (wiFiUIStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // No-argument enable call; the result is 1 or 0.
            case 33: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enableAutoCorrection = this.enableAutoCorrection();
                reply.writeNoException();
                int result = 0;
                if (enableAutoCorrection) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // No-argument disable call mirroring code 33.
            case 34: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disableAutoCorrection = this.disableAutoCorrection();
                reply.writeNoException();
                int result = 0;
                if (disableAutoCorrection) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status for the setting toggled by codes 33 and 34.
            case 35: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean autoCorrectionStatus = this.getAutoCorrectionStatus();
                reply.writeNoException();
                int result = 0;
                if (autoCorrectionStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Codes 36, 37 and 38 follow codes 33 to 35 exactly, so these three handlers differ
            // only in the method they call.
            case 36: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enableInstallApps = this.enableInstallApps();
                reply.writeNoException();
                int result = 0;
                if (enableInstallApps) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Empty request and 1-or-0 reply, like code 36.
            case 37: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disableInstallApps = this.disableInstallApps();
                reply.writeNoException();
                int result = 0;
                if (disableInstallApps) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status read, with the boolean encoded as 1 or 0.
            case 38: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean installAppsStatus = this.getInstallAppsStatus();
                reply.writeNoException();
                int result = 0;
                if (installAppsStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // One flag in; the result is written as 1 or 0.
            case 39: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean wwanStatusSet = this.setWWANStatus(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (wwanStatusSet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter for the WWAN setting, returned as a boolean rather than an int status.
            case 40: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean wwanStatus = this.getWWANStatus();
                reply.writeNoException();
                int result = 0;
                if (wwanStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Enable call with no arguments; the result is written as 1 or 0.
            case 41: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enablePowerButtonInstantlyLock = this.enablePowerButtonInstantlyLock();
                reply.writeNoException();
                int result = 0;
                if (enablePowerButtonInstantlyLock) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Disable counterpart of code 41.
            case 42: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disablePowerButtonInstantlyLock = this.disablePowerButtonInstantlyLock();
                reply.writeNoException();
                int result = 0;
                if (disablePowerButtonInstantlyLock) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status getter for the setting of codes 41 and 42.
            case 43: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean powerButtonInstantlyLockStatus = this.getPowerButtonInstantlyLockStatus();
                reply.writeNoException();
                int result = 0;
                if (powerButtonInstantlyLockStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // The stub reads no caller identity of its own; whatever isCallingPackageOSX returns
            // is written as 1 or 0.
            case 44: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean callingPackageOSX = this.isCallingPackageOSX();
                reply.writeNoException();
                int result = 0;
                if (callingPackageOSX) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Enable call with an empty request and a 1-or-0 reply.
            case 45: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enableSDcardUsage = this.enableSDcardUsage();
                reply.writeNoException();
                int result = 0;
                if (enableSDcardUsage) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Disable counterpart of code 45.
            case 46: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disableSDcardUsage = this.disableSDcardUsage();
                reply.writeNoException();
                int result = 0;
                if (disableSDcardUsage) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status of the setting changed by codes 45 and 46.
            case 47: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean sDcardUsageStatus = this.getSDcardUsageStatus();
                reply.writeNoException();
                int result = 0;
                if (sDcardUsageStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Flag in, flag out; any nonzero int from the sender passes true to setAirplaneMode.
            case 48: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean airplaneMode = this.setAirplaneMode(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (airplaneMode) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter returning 1 or 0.
            case 49: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean airplaneModeStatus = this.getAirplaneModeStatus();
                reply.writeNoException();
                int result = 0;
                if (airplaneModeStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Same shape as code 48, calling setSafeMode.
            case 50: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean safeMode = this.setSafeMode(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (safeMode) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Safe-mode status as 1 or 0.
            case 51: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean safeModeStatus = this.getSafeModeStatus();
                reply.writeNoException();
                int result = 0;
                if (safeModeStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // No arguments; the result of turnOnPwrBtnInstantLock is written as 1 or 0.
            case 52: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean turnOnPwrBtnInstantLock = this.turnOnPwrBtnInstantLock();
                reply.writeNoException();
                int result = 0;
                if (turnOnPwrBtnInstantLock) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Counterpart of code 52, again with an empty request.
            case 53: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean turnOffPwrBtnInstantLock = this.turnOffPwrBtnInstantLock();
                reply.writeNoException();
                int result = 0;
                if (turnOffPwrBtnInstantLock) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status for the setting of codes 52 and 53.
            case 54: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean turnOnPwrBtnInstantLockStatus = this.getTurnOnPwrBtnInstantLockStatus();
                reply.writeNoException();
                int result = 0;
                if (turnOnPwrBtnInstantLockStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // One flag is passed to setDisplayPwrBtnMenu; the reply is 1 or 0.
            case 55: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean displayPwrBtnMenu = this.setDisplayPwrBtnMenu(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (displayPwrBtnMenu) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Reads back the setting written by code 55.
            case 56: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean displayPwrBtnMenuStatus = this.getDisplayPwrBtnMenuStatus();
                reply.writeNoException();
                int result = 0;
                if (displayPwrBtnMenuStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Flag in for setEnablePwrBtnMenu, success out.
            case 57: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enablePwrBtnMenu = this.setEnablePwrBtnMenu(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (enablePwrBtnMenu) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter paired with code 57.
            case 58: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enablePwrBtnMenuStatus = this.getEnablePwrBtnMenuStatus();
                reply.writeNoException();
                int result = 0;
                if (enablePwrBtnMenuStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Empty request and boolean reply as 1 or 0.
            case 59: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enableBTPairingPopup = this.enableBTPairingPopup();
                reply.writeNoException();
                int result = 0;
                if (enableBTPairingPopup) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Disable counterpart of code 59.
            case 60: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disableBTPairingPopup = this.disableBTPairingPopup();
                reply.writeNoException();
                int result = 0;
                if (disableBTPairingPopup) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status for the popup setting of codes 59 and 60.
            case 61: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean btPairingPopupStatus = this.getBTPairingPopupStatus();
                reply.writeNoException();
                int result = 0;
                if (btPairingPopupStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Reads a flag argument as code 48 does, but calls turnOnAirplaneMode; the flag goes
            // in as a boolean and the result comes back as 1 or 0.
            case 62: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean turnOnAirplaneMode = this.turnOnAirplaneMode(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (turnOnAirplaneMode) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Setter taking one flag; the reply is 1 or 0.
            case 63: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean reducedSysSettings = this.setReducedSysSettings(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (reducedSysSettings) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter for the setting of code 63. Its local name repeats the one in code 63, which
            // compiles because each case block has its own scope.
            case 64: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean reducedSysSettings = this.getReducedSysSettings();
                reply.writeNoException();
                int result = 0;
                if (reducedSysSettings) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Void call with two strings read left to right into the first and second parameters;
            // the reply holds only the no-exception header.
            case 65: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                this.setSystemProperty(parcel.readString(), parcel.readString());
                reply.writeNoException();
                return true;
            }
            // No-argument enable call; 1 or 0 comes back.
            case 66: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enableBrowserAddressBar = this.enableBrowserAddressBar();
                reply.writeNoException();
                int result = 0;
                if (enableBrowserAddressBar) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Disable counterpart of code 66.
            case 67: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disableBrowserAddressBar = this.disableBrowserAddressBar();
                reply.writeNoException();
                int result = 0;
                if (disableBrowserAddressBar) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Query for the browser address bar setting, encoded as 1 or 0.
            case 68: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean browserAddressBarEnabled = this.isBrowserAddressBarEnabled();
                reply.writeNoException();
                int result = 0;
                if (browserAddressBarEnabled) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // One flag in for the Ethernet UI setting; the reply is 1 or 0.
            case 69: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean ethernetUIStatusSet = this.setEthernetUIStatus(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (ethernetUIStatusSet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter for the setting of code 69.
            case 70: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean ethernetUIStatus = this.getEthernetUIStatus();
                reply.writeNoException();
                int result = 0;
                if (ethernetUIStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // The setter takes a boolean flag while the getter at code 72 returns an int, so a
            // caller reading the state back gets a different type than it sent.
            case 71: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean ethernetState = this.setEthernetState(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (ethernetState) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // The int state is passed through unchanged, like the camera and Bluetooth statuses.
            case 72: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final int ethernetState = this.getEthernetState();
                reply.writeNoException();
                reply.writeInt(ethernetState);
                return true;
            }
            // Flag in, boolean result out.
            case 73: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean appSectionSettingUI = this.setAppSectionSettingUI(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (appSectionSettingUI) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Reads back the setting of code 73.
            case 74: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean appSectionSettingUIStatus = this.getAppSectionSettingUIStatus();
                reply.writeNoException();
                int result = 0;
                if (appSectionSettingUIStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // One flag is passed to setNtpSyncUI; the reply is 1 or 0.
            case 75: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean ntpSyncUI = this.setNtpSyncUI(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (ntpSyncUI) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter paired with code 75.
            case 76: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean ntpSyncUIStatus = this.getNtpSyncUIStatus();
                reply.writeNoException();
                int result = 0;
                if (ntpSyncUIStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // No arguments; the boolean outcome of initiateNtpSync is written as 1 or 0.
            case 77: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean initiateNtpSync = this.initiateNtpSync();
                reply.writeNoException();
                int result = 0;
                if (initiateNtpSync) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Empty request and 1-or-0 reply.
            case 78: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean enableScreenshot = this.enableScreenshot();
                reply.writeNoException();
                int result = 0;
                if (enableScreenshot) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Disable counterpart of code 78.
            case 79: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean disableScreenshot = this.disableScreenshot();
                reply.writeNoException();
                int result = 0;
                if (disableScreenshot) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status for codes 78 and 79.
            case 80: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean screenshotEnabled = this.isScreenshotEnabled();
                reply.writeNoException();
                int result = 0;
                if (screenshotEnabled) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Flag in for setNotificationPullDown; success goes out as 1 or 0.
            case 81: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean notificationPulldown = this.setNotificationPullDown(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (notificationPulldown) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter for code 81.
            case 82: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean notificationPullDown = this.getNotificationPullDown();
                reply.writeNoException();
                int result = 0;
                if (notificationPullDown) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Same setter shape as code 81.
            case 83: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean notificationSettingsMenu = this.setNotificationSettingsMenu(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (notificationSettingsMenu) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter whose local name matches the one in code 83, which compiles because each case
            // has its own braces.
            case 84: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean notificationSettingsMenu = this.getNotificationSettingsMenu();
                reply.writeNoException();
                int result = 0;
                if (notificationSettingsMenu) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Setter with one flag; the reply is 1 or 0.
            case 85: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean quickSettingsMenu = this.setQuickSettingsMenu(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (quickSettingsMenu) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter paired with code 85.
            case 86: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean quickSettingsMenu = this.getQuickSettingsMenu();
                reply.writeNoException();
                int result = 0;
                if (quickSettingsMenu) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Flag in, result out as 1 or 0.
            case 87: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean networkMonitorNotification = this.setNetworkMonitorNotification(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (networkMonitorNotification) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Status paired with code 87.
            case 88: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean networkMonitorNotificationStatus = this.getNetworkMonitorNotificationStatus();
                reply.writeNoException();
                int result = 0;
                if (networkMonitorNotificationStatus) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // One flag is passed to setNavigationVisibility.
            case 89: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean navigationVisibilitySet = this.setNavigationVisibility(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (navigationVisibilitySet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Reads the visibility setting back as 1 or 0.
            case 90: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean navigationVisibility = this.getNavigationVisibility();
                reply.writeNoException();
                int result = 0;
                if (navigationVisibility) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // The ComponentName arrives behind a presence int. A value of 0 means the sender wrote
            // no object, and null is passed on; a nonzero value means a ComponentName follows and
            // is rebuilt with its CREATOR.
            case 91: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                ComponentName componentName;
                // The presence int must be consumed before createFromParcel, otherwise the
                // component's fields would be read from the wrong position.
                if (parcel.readInt() != 0) {
                    componentName = (ComponentName)ComponentName.CREATOR.createFromParcel(parcel);
                }
                else {
                    componentName = null;
                }
                final boolean adminToProtectedList = this.addAdminToProtectedList(componentName);
                reply.writeNoException();
                int result = 0;
                if (adminToProtectedList) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Same null-or-object decoding as code 91, followed by the removal result as 1 or 0.
            case 92: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                ComponentName componentName;
                if (parcel.readInt() != 0) {
                    componentName = (ComponentName)ComponentName.CREATOR.createFromParcel(parcel);
                }
                else {
                    componentName = null;
                }
                final boolean adminFromProtectedList = this.removeAdminFromProtectedList(componentName);
                reply.writeNoException();
                int result = 0;
                if (adminFromProtectedList) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Same ComponentName decoding; a null argument reaches isAdminProtected as null.
            case 93: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                ComponentName componentName;
                if (parcel.readInt() != 0) {
                    componentName = (ComponentName)ComponentName.CREATOR.createFromParcel(parcel);
                }
                else {
                    componentName = null;
                }
                final boolean adminProtected = this.isAdminProtected(componentName);
                reply.writeNoException();
                int result = 0;
                if (adminProtected) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // No arguments. The returned array is written with writeTypedArray, which writes a
            // length followed by each element and encodes a null array as length -1.
            case 94: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final ComponentName[] adminProtectedList = this.getAdminProtectedList();
                reply.writeNoException();
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE. Each non-null element is
                // preceded by int 1, and each null element is written as a lone 0.
                reply.writeTypedArray(adminProtectedList, 1);
                return true;
            }
            // One flag in; the reply is 1 or 0.
            case 95: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean clearCredentialSet = this.setClearCredential(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (clearCredentialSet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter for the setting of code 95.
            case 96: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean clearCredential = this.getClearCredential();
                reply.writeNoException();
                int result = 0;
                if (clearCredential) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Setter with one flag and a 1-or-0 reply.
            case 97: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean installCredentialSet = this.setInstallCredential(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (installCredentialSet) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Getter paired with code 97.
            case 98: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean installCredential = this.getInstallCredential();
                reply.writeNoException();
                int result = 0;
                if (installCredential) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // The flag is passed to setRecentAppsButton, whose boolean returns as 1 or 0.
            case 99: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean recentAppsButton = this.setRecentAppsButton(parcel.readInt() != 0);
                reply.writeNoException();
                int result = 0;
                if (recentAppsButton) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            // Highest numbered code handled. Codes from 101 up, other than the descriptor query,
            // and codes 0 or below fall to the default branch.
            case 100: {
                parcel.enforceInterface("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
                final boolean recentAppsButton = this.getRecentAppsButton();
                reply.writeNoException();
                int result = 0;
                if (recentAppsButton) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
        }
    }
}
