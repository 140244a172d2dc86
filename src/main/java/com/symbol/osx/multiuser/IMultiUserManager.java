/*
 * Declares a binder interface of device, user and package queries and commands, with a Stub that
 * turns incoming transactions into calls on a subclass and a Default whose methods do nothing. A
 * sender writes a transaction code, an interface token and the arguments into a Parcel.
 * Stub.onTransact checks the token against a descriptor it computes at runtime, reads the
 * arguments in parameter order, and calls the abstract method. It then writes a no-exception
 * header and the result into the reply Parcel. The sender and the Stub must agree on the codes,
 * the descriptor, the argument order and the encodings: booleans travel as ints, and object
 * arguments as a presence flag followed by the object.
 */
package com.symbol.osx.multiuser;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.support.AppHelper;
import app.support.ShiftRegisterRandom;
import app.support.ZipCrcChecker;

/**
 * Each method declares RemoteException, as calls on an IInterface may cross a binder and fail in
 * transport. Stub dispatches to these methods by code, and Default answers them inertly.
 */
public interface IMultiUserManager extends IInterface
{
    /**
     * Stub reads the single String with readString and replies with 1 for true or 0 for false. The
     * other one-string boolean methods below use the same encoding.
     */
    abstract public boolean isAppAllowed(String s) throws RemoteException;
    abstract public boolean isPackageRestricted(String s) throws RemoteException;
    /**
     * Stub replies with writeStringList on whatever list is returned, including the null that
     * Default returns, so the reading side must cope with a null or empty list.
     */
    abstract public List<String> getInstalledPackages() throws RemoteException;
    abstract public boolean isAccountPresent(String s) throws RemoteException;
    abstract public boolean isAppDisabled(String s) throws RemoteException;
    abstract public boolean isAppInstalledForUser(String s) throws RemoteException;
    /**
     * On the wire the arguments are String, String, then int, read in that order. A sender that
     * writes the int before the strings misaligns every later read in the Parcel.
     */
    abstract public boolean setAppRestriction(String s1, String s2, int i) throws RemoteException;
    /**
     * Wire order is String then String; the reply is an int 1 or 0.
     */
    abstract public boolean setDefaultLauncher(String s1, String s2) throws RemoteException;
    abstract public boolean isAppSystem(String s) throws RemoteException;
    abstract public boolean isPackageInstalled(String s) throws RemoteException;
    abstract public boolean isPasswordSet() throws RemoteException;
    abstract public boolean isAdbEnabled() throws RemoteException;
    abstract public boolean isSecureMode() throws RemoteException;
    abstract public boolean isDeviceEncrypted() throws RemoteException;
    abstract public boolean isAppBlocked(String s) throws RemoteException;
    abstract public boolean isPackageEnabled(String s) throws RemoteException;
    abstract public boolean isPackageHidden(String s) throws RemoteException;
    /**
     * A void command: the reply carries only the no-exception header, with no value after it.
     */
    abstract public void lockDevice() throws RemoteException;
    abstract public void clearAppData(String s) throws RemoteException;
    abstract public boolean isGuestUser() throws RemoteException;
    /**
     * The returned String goes into the reply with writeString, and Default returns null here.
     */
    abstract public String getDeviceId() throws RemoteException;
    /**
     * The int result is written as is, so negative values pass through unchanged.
     */
    abstract public int getProfileCount() throws RemoteException;
    /**
     * The id arrives as a plain readInt, and Stub does no range check before the call.
     */
    abstract public void removeUser(int id) throws RemoteException;
    abstract public void switchUser(int id) throws RemoteException;
    abstract public int getCurrentUserId() throws RemoteException;
    abstract public int getUserHandle() throws RemoteException;
    abstract public boolean isMultiUserEnabled() throws RemoteException;
    abstract public boolean isAdminUser() throws RemoteException;
    abstract public boolean grantPermission(String s1, String s2) throws RemoteException;
    abstract public boolean hasPermission(String s1, String s2) throws RemoteException;
    /**
     * Wire order is String, String, int, the same shape as setAppRestriction. Only the transaction
     * code tells the two apart.
     */
    abstract public boolean setPackageEnabled(String pkg, String cls, int flags) throws RemoteException;
    abstract public boolean isProfileOwner() throws RemoteException;
    abstract public boolean isPermissionGranted(String s1, String s2) throws RemoteException;
    abstract public boolean isTetheringEnabled() throws RemoteException;
    abstract public boolean isAppSuspended(String s) throws RemoteException;
    abstract public boolean isChildUser() throws RemoteException;
    abstract public boolean isUsbEnabled() throws RemoteException;
    abstract public boolean isAutoTimeEnabled() throws RemoteException;
    /**
     * Wire order is String, int, int, String. The two ints are read by separate readInt calls in
     * parameter order, so a sender that swaps them swaps permission and state without any error.
     */
    abstract public boolean setAppPermission(String pkg, int permission, int state, String restriction) throws RemoteException;
    abstract public String getUserName() throws RemoteException;
    /**
     * Takes an int id and replies with a string list. The list is handled the same way as
     * getInstalledPackages, including null.
     */
    abstract public List<String> getPackagesForUser(int id) throws RemoteException;
    abstract public boolean isUserLoggedIn(int id) throws RemoteException;
    abstract public int getUserCount() throws RemoteException;
    abstract public void rebootDevice() throws RemoteException;
    abstract public void clearCache() throws RemoteException;
    abstract public void wipeData() throws RemoteException;
    /**
     * The boolean arrives as an int, and Stub maps any nonzero value to true.
     */
    abstract public boolean setMultiUserEnabled(boolean state) throws RemoteException;
    abstract public boolean isVpnEnabled() throws RemoteException;
    abstract public void shutdownDevice() throws RemoteException;
    /**
     * The arguments arrive as a flag and IntentFilter, an int match, a ComponentName array with
     * its own length prefix, then a flag and ComponentName. Either flagged object may reach the
     * implementation as null.
     */
    abstract public void addPreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) throws RemoteException;
    /**
     * Uses the same argument layout as addPreferredActivity, so one sender routine can build
     * either call and only the code differs.
     */
    abstract public void setDefaultActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) throws RemoteException;
    abstract public void uninstallPackage(String s) throws RemoteException;
    /**
     * The long is read with readLong, so the sender must write a full long. A writeInt here would
     * leave the read short and corrupt the value.
     */
    abstract public void setScreenTimeout(long time) throws RemoteException;
    abstract public boolean isUserLocked() throws RemoteException;
    abstract public boolean setGuestAllowed(boolean state) throws RemoteException;
    abstract public boolean isWifiAllowed() throws RemoteException;
    abstract public boolean setStatusBarDisabled(boolean state) throws RemoteException;
    abstract public boolean isKeyguardDisabled() throws RemoteException;
    abstract public boolean isUserRestricted(String s) throws RemoteException;
    abstract public boolean isPackageUpdating(String s) throws RemoteException;
    abstract public boolean isUserRunning() throws RemoteException;
    abstract public boolean isUserActive(int id) throws RemoteException;
    abstract public List<String> getAccountList() throws RemoteException;
    abstract public boolean isBootCompleted() throws RemoteException;
    abstract public boolean isScreenLocked() throws RemoteException;
    abstract public boolean isLocationEnabled() throws RemoteException;
    abstract public boolean isAppWhitelisted(String s) throws RemoteException;
    abstract public boolean isChildProfile() throws RemoteException;
    abstract public boolean isStorageEncrypted() throws RemoteException;
    abstract public boolean isMultiUserSupported() throws RemoteException;
    abstract public boolean isProfileUser(int id) throws RemoteException;
    abstract public int getMaxUsers() throws RemoteException;
    abstract public boolean isAccountManaged(String type) throws RemoteException;
    abstract public void clearPreferredActivities(String packageName) throws RemoteException;
    abstract public boolean isRoamingEnabled() throws RemoteException;
    abstract public boolean setUsbDebugging(boolean state) throws RemoteException;
    abstract public void resetSettings() throws RemoteException;
    abstract public boolean setDeveloperMode(boolean state) throws RemoteException;
    abstract public boolean isBackupEnabled() throws RemoteException;
    abstract public boolean setBluetoothEnabled(boolean state) throws RemoteException;
    abstract public boolean isSmsEnabled() throws RemoteException;
    abstract public boolean setNfcEnabled(boolean state) throws RemoteException;
    abstract public boolean isCameraDisabled() throws RemoteException;
    abstract public boolean setSafeMode(boolean state) throws RemoteException;
    abstract public boolean isNfcEnabled() throws RemoteException;
    abstract public boolean setAirplaneMode(boolean state) throws RemoteException;
    abstract public boolean isNetworkAvailable() throws RemoteException;
    /**
     * Wire order is String then int.
     */
    abstract public boolean isAppAllowedForUser(String pkg, int id) throws RemoteException;
    abstract public List<String> getRestrictedApps() throws RemoteException;
    abstract public boolean setKioskMode(boolean state) throws RemoteException;
    abstract public boolean isKioskMode() throws RemoteException;
    /**
     * Receiving side of the interface. A concrete subclass supplies the methods, and this class
     * maps each transaction code to one of them. Because it extends Binder, the same object is the
     * local implementation and the handle that can be passed to other processes.
     */
    public abstract class Stub extends Binder implements IMultiUserManager
    {
        /**
         * The constructor registers the descriptor at creation, so it is fixed for the object's
         * lifetime.
         */
        public Stub() {
            // attachInterface stores this object with the descriptor, so a queryLocalInterface
            // with that same descriptor returns this object without going through a Parcel. The
            // descriptor comes from AppHelper.decodeStringAlt, with a key formed by XOR-ing a
            // constant with ShiftRegisterRandom.computeSeed(). The short cast keeps only the low
            // 16 bits of that XOR.
            attachInterface(this, AppHelper.decodeStringAlt("", (short) (0xffffaba9 ^ ShiftRegisterRandom.computeSeed())));
		}
        /**
         * Returns itself because the stub is the Binder. Default's version of this method returns
         * null.
         */
        @Override
        public IBinder asBinder(){
			return this;
        } 
		/**
		 * i is the transaction code, parcel holds the request, parcel1 receives the reply, and j
		 * carries the call flags, which this method does not read. Every handled code returns
		 * true; any other code goes to Binder.onTransact.
		 */
		@Override
		public boolean onTransact(int i,  Parcel parcel,  Parcel parcel1, int j)
        throws RemoteException
    	{
			// interface descriptor, decoded at runtime
			String descriptor = ZipCrcChecker.decodeSubShift("", (short) (0xffffc30e ^ ShiftRegisterRandom.computeSeed()), (short) (0xfffff7a6 ^ ShiftRegisterRandom.computeSeed()));
			// The descriptor is recomputed on every call from ZipCrcChecker.decodeSubShift with
			// two seed-derived 16-bit keys. Each handled case compares it with the token the
			// sender wrote. Parcel.enforceInterface throws SecurityException on a mismatch, before
			// any argument is read or any method is called.
			switch(i) {
			// Answers the framework's descriptor query. There is no enforceInterface because this
			// request carries no token, and no no-exception header because the reply is only the
			// string.
			case INTERFACE_TRANSACTION: {
				parcel1.writeString(descriptor);
				return true;
			}
			// This case has no braces, so its local stays in scope for the whole switch; the
			// braces on later cases keep their locals apart. The steps match the other value
			// cases: enforce the token, read, call, write the header, write the result. A caller
			// must consume the header before the value, or it reads the header as the answer.
			case TRANSACTION_isAppAllowed: 
				parcel.enforceInterface(descriptor);
				// If the implementation throws, the lines after it never run. The reply then gets
				// neither the header nor a value, and the exception leaves onTransact.
				boolean isAppAllowed = isAppAllowed(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAppAllowed ? 1 : 0);
				return true;
			

			case TRANSACTION_isPackageRestricted: {
				parcel.enforceInterface(descriptor);
				boolean isPackageRestricted = isPackageRestricted(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isPackageRestricted ? 1 : 0);
				return true;
			}
			
			// A list result has no argument to read. The token check still runs, then the returned
			// list follows the header.
			case TRANSACTION_getInstalledPackages: {
				parcel.enforceInterface(descriptor);
				List<String> installedPackages = getInstalledPackages();
				parcel1.writeNoException();
				parcel1.writeStringList(installedPackages);
				return true;
			}
			case TRANSACTION_isAccountPresent: {
				parcel.enforceInterface(descriptor);
				boolean isAccountPresent = isAccountPresent(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAccountPresent ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_isAppDisabled: {
				parcel.enforceInterface(descriptor);
				boolean isAppDisabled = isAppDisabled(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAppDisabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAppInstalledForUser: {
				parcel.enforceInterface(descriptor);
				boolean isAppInstalledForUser = isAppInstalledForUser(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAppInstalledForUser ? 1 : 0);
				return true;
			}
			case TRANSACTION_setAppRestriction: {
				parcel.enforceInterface(descriptor);
				// Java evaluates arguments left to right, so the first readString fills s1, the
				// second fills s2, and readInt fills i. That order is the only thing tying the
				// Parcel positions to the parameters.
				boolean setAppRestriction = setAppRestriction(parcel.readString(), parcel.readString(), parcel.readInt());
				parcel1.writeNoException();
				parcel1.writeInt(setAppRestriction ? 1 : 0);
				return true;
			}
			case TRANSACTION_setDefaultLauncher: {
				parcel.enforceInterface(descriptor);
				boolean setDefaultLauncher = setDefaultLauncher(parcel.readString(), parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(setDefaultLauncher ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAppSystem: {
				parcel.enforceInterface(descriptor);
				boolean isAppSystem = isAppSystem(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAppSystem ? 1 : 0);
				return true;
			}
			case TRANSACTION_isPackageInstalled: {
				parcel.enforceInterface(descriptor);
				boolean isPackageInstalled = isPackageInstalled(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isPackageInstalled ? 1 : 0);
				return true;
			}
			// The cases without arguments still call enforceInterface. Skipping it would leave the
			// token unread and turn off the descriptor check.
			case TRANSACTION_isPasswordSet: {
				parcel.enforceInterface(descriptor);
				boolean isPasswordSet = isPasswordSet();
				parcel1.writeNoException();
				parcel1.writeInt(isPasswordSet ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAdbEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isAdbEnabled = isAdbEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isAdbEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isSecureMode: {
				parcel.enforceInterface(descriptor);
				boolean isSecureMode = isSecureMode();
				parcel1.writeNoException();
				parcel1.writeInt(isSecureMode ? 1 : 0);
				return true;
			}
			case TRANSACTION_isDeviceEncrypted: {
				parcel.enforceInterface(descriptor);
				boolean isDeviceEncrypted = isDeviceEncrypted();
				parcel1.writeNoException();
				parcel1.writeInt(isDeviceEncrypted ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAppBlocked: {
				parcel.enforceInterface(descriptor);
				boolean isAppBlocked = isAppBlocked(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAppBlocked ? 1 : 0);
				return true;
			}
			case TRANSACTION_isPackageEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isPackageEnabled = isPackageEnabled(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isPackageEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isPackageHidden: {
				parcel.enforceInterface(descriptor);
				boolean isPackageHidden = isPackageHidden(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isPackageHidden ? 1 : 0);
				return true;
			}
			// A void command: after the call returns, only writeNoException goes into the reply. A
			// caller that tries to read a result gets nothing further.
			case TRANSACTION_lockDevice: {
				parcel.enforceInterface(descriptor);
				lockDevice();
				parcel1.writeNoException();
				return true;
 			}
			case TRANSACTION_clearAppData: {
				parcel.enforceInterface(descriptor);
				clearAppData(parcel.readString());
				parcel1.writeNoException();
				return true;
			}
			
			case TRANSACTION_isGuestUser: {
				parcel.enforceInterface(descriptor);
				boolean isGuestUser = isGuestUser();
				parcel1.writeNoException();
				parcel1.writeInt(isGuestUser ? 1 : 0);
				return true;
			}
			// The String result follows the header. When the implementation returns null,
			// writeString writes Parcel's null-string marker rather than text.
			case TRANSACTION_getDeviceId: {
				parcel.enforceInterface(descriptor);
				String deviceId = getDeviceId();
				parcel1.writeNoException();
				parcel1.writeString(deviceId);
				return true;
			}
			case TRANSACTION_getProfileCount: {
				parcel.enforceInterface(descriptor);
				int profileCount = getProfileCount();
				parcel1.writeNoException();
				parcel1.writeInt(profileCount);
				return true;
			}
			case TRANSACTION_removeUser: {
				parcel.enforceInterface(descriptor);
				// The id comes straight from readInt, and no check is made before removeUser runs.
				removeUser(parcel.readInt());
				parcel1.writeNoException();
				return true;
			}
			
			case TRANSACTION_switchUser: {
				parcel.enforceInterface(descriptor);
				switchUser(parcel.readInt());
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_getCurrentUserId: {
				parcel.enforceInterface(descriptor);
				int currentUserId = getCurrentUserId();
				parcel1.writeNoException();
				parcel1.writeInt(currentUserId);
				return true;
			}
			case TRANSACTION_getUserHandle: {
				parcel.enforceInterface(descriptor);
				int userHandle = getUserHandle();
				parcel1.writeNoException();
				parcel1.writeInt(userHandle);
				return true;
			}
			case TRANSACTION_isMultiUserEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isMultiUserEnabled = isMultiUserEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isMultiUserEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAdminUser: {
				parcel.enforceInterface(descriptor);
				boolean isAdminUser = isAdminUser();
				parcel1.writeNoException();
				parcel1.writeInt(isAdminUser ? 1 : 0);
				return true;
			}
			case TRANSACTION_grantPermission: {
				parcel.enforceInterface(descriptor);
				boolean grantPermission = grantPermission(parcel.readString(), parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(grantPermission ? 1 : 0);
				return true;
			}
			case TRANSACTION_hasPermission: {
				parcel.enforceInterface(descriptor);
				boolean hasPermission = hasPermission(parcel.readString(), parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(hasPermission ? 1 : 0);
				return true;
			}
			case TRANSACTION_setPackageEnabled: {
				parcel.enforceInterface(descriptor);
				// Same read order as setAppRestriction: String, String, int. For example, the
				// sender writes pkg, cls, flags to arrive as pkg, cls, flags here.
				boolean setPackageEnabled = setPackageEnabled(parcel.readString(), parcel.readString(), parcel.readInt());
				parcel1.writeNoException();
				parcel1.writeInt(setPackageEnabled ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_isProfileOwner: {
				parcel.enforceInterface(descriptor);
				boolean isProfileOwner = isProfileOwner();
				parcel1.writeNoException();
				parcel1.writeInt(isProfileOwner ? 1 : 0);
				return true;
			}
			case TRANSACTION_isPermissionGranted: {
				parcel.enforceInterface(descriptor);
				boolean isPermissionGranted = isPermissionGranted(parcel.readString(), parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isPermissionGranted ? 1 : 0);
				return true;
			}
			case TRANSACTION_isTetheringEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isTetheringEnabled = isTetheringEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isTetheringEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAppSuspended: {
				parcel.enforceInterface(descriptor);
				boolean isAppSuspended = isAppSuspended(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAppSuspended ? 1 : 0);
				return true;
			}
			case TRANSACTION_isChildUser: {
				parcel.enforceInterface(descriptor);
				boolean isChildUser = isChildUser();
				parcel1.writeNoException();
				parcel1.writeInt(isChildUser ? 1 : 0);
				return true;
			}
			case TRANSACTION_isUsbEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isUsbEnabled = isUsbEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isUsbEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAutoTimeEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isAutoTimeEnabled = isAutoTimeEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isAutoTimeEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_setAppPermission: {
				parcel.enforceInterface(descriptor);
				// The arguments are read as readString, readInt, readInt, readString. For example,
				// a sender writing "p", 3, 1, "r" produces setAppPermission("p", 3, 1, "r"). The
				// ints 3 and 1 land in permission and state by position alone.
				boolean setAppPermission = setAppPermission(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(setAppPermission ? 1 : 0);
				return true;
			}
			case TRANSACTION_getUserName: {
				parcel.enforceInterface(descriptor);
				String userName = getUserName();
				parcel1.writeNoException();
				parcel1.writeString(userName);
				return true;
			}
			case TRANSACTION_getPackagesForUser: {
				parcel.enforceInterface(descriptor);
				// An int argument and a list result: the id is read first, and the returned list
				// then follows the header.
				List<String> packagesForUser = getPackagesForUser(parcel.readInt());
				parcel1.writeNoException();
				parcel1.writeStringList(packagesForUser);
				return true;
 			}
			case TRANSACTION_isUserLoggedIn: {
				parcel.enforceInterface(descriptor);
				boolean isUserLoggedIn = isUserLoggedIn(parcel.readInt());
				parcel1.writeNoException();
				parcel1.writeInt(isUserLoggedIn ? 1 : 0);
				return true;
			}
			case TRANSACTION_getUserCount: {
				parcel.enforceInterface(descriptor);
				int userCount = getUserCount();
				parcel1.writeNoException();
				parcel1.writeInt(userCount);
				return true;
			}
			// The header is written only after rebootDevice returns. If the call blocks or never
			// returns, no reply is produced.
			case TRANSACTION_rebootDevice: {
				parcel.enforceInterface(descriptor);
				rebootDevice();
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_clearCache: {
				parcel.enforceInterface(descriptor);
				clearCache();
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_wipeData: {
				parcel.enforceInterface(descriptor);
				wipeData();
				parcel1.writeNoException();
				return true;
			}
			
			case TRANSACTION_setMultiUserEnabled: {
				parcel.enforceInterface(descriptor);
				// Booleans are decoded as readInt() != 0, so 1 and -1 both give true and only 0
				// gives false. The reply encodes the result back as 1 or 0.
				boolean setMultiUserEnabled = setMultiUserEnabled(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setMultiUserEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isVpnEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isVpnEnabled = isVpnEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isVpnEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_shutdownDevice: {
				parcel.enforceInterface(descriptor);
				shutdownDevice();
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_addPreferredActivity: {
				parcel.enforceInterface(descriptor);
				// Each object argument is preceded by an int flag. A flag of 0 yields null and
				// reads nothing more for that object; any other value makes CREATOR read the
				// object. For example, a sender writing 0, then 5, then an array gives a null
				// filter, a match of 5 and that array. createTypedArray reads its own length
				// prefix.
				addPreferredActivity(parcel.readInt() != 0 ? IntentFilter.CREATOR.createFromParcel(parcel) : null, parcel.readInt(), parcel.createTypedArray(ComponentName.CREATOR), parcel.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(parcel) : null);
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_setDefaultActivity: {
				parcel.enforceInterface(descriptor);
				// Uses the same decoding as addPreferredActivity, so any change to one layout must
				// be made to both, along with the sender.
				setDefaultActivity(parcel.readInt() != 0 ? IntentFilter.CREATOR.createFromParcel(parcel) : null, parcel.readInt(), parcel.createTypedArray(ComponentName.CREATOR), parcel.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(parcel) : null);
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_uninstallPackage: {
				parcel.enforceInterface(descriptor);
				uninstallPackage(parcel.readString());
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_setScreenTimeout: {
				parcel.enforceInterface(descriptor);
				// readLong takes eight bytes, matching a writeLong on the sending side.
				setScreenTimeout(parcel.readLong());
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_isUserLocked: {
				parcel.enforceInterface(descriptor);
				boolean isUserLocked = isUserLocked();
				parcel1.writeNoException();
				parcel1.writeInt(isUserLocked ? 1 : 0);
				return true;
			}
			case TRANSACTION_setGuestAllowed: {
				parcel.enforceInterface(descriptor);
				// Uses the same nonzero-to-true decoding as setMultiUserEnabled.
				boolean setGuestAllowed = setGuestAllowed(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setGuestAllowed ? 1 : 0);
				return true;
			}
			case TRANSACTION_isWifiAllowed: {
				parcel.enforceInterface(descriptor);
				boolean isWifiAllowed = isWifiAllowed();
				parcel1.writeNoException();
				parcel1.writeInt(isWifiAllowed ? 1 : 0);
				return true;
			}
			case TRANSACTION_setStatusBarDisabled: {
				parcel.enforceInterface(descriptor);
				boolean setStatusBarDisabled = setStatusBarDisabled(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setStatusBarDisabled ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_isKeyguardDisabled: {
				parcel.enforceInterface(descriptor);
				boolean isKeyguardDisabled = isKeyguardDisabled();
				parcel1.writeNoException();
				parcel1.writeInt(isKeyguardDisabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isUserRestricted: {
				parcel.enforceInterface(descriptor);
				boolean isUserRestricted = isUserRestricted(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isUserRestricted ? 1 : 0);
				return true;
			}
			case TRANSACTION_isPackageUpdating: {
				parcel.enforceInterface(descriptor);
				boolean isPackageUpdating = isPackageUpdating(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isPackageUpdating ? 1 : 0);
				return true;
			}
			case TRANSACTION_isUserRunning: {
				parcel.enforceInterface(descriptor);
				boolean isUserRunning = isUserRunning();
				parcel1.writeNoException();
				parcel1.writeInt(isUserRunning ? 1 : 0);
				return true;
			}
			case TRANSACTION_isUserActive: {
				parcel.enforceInterface(descriptor);
				// An int id goes in and a boolean reply comes out as 1 or 0.
				boolean isUserActive = isUserActive(parcel.readInt());
				parcel1.writeNoException();
				parcel1.writeInt(isUserActive ? 1 : 0);
				return true;
			}
			case TRANSACTION_getAccountList: {
				parcel.enforceInterface(descriptor);
				List<String> accountList = getAccountList();
				parcel1.writeNoException();
				parcel1.writeStringList(accountList);
				return true;
			}
			case TRANSACTION_isBootCompleted: {
				parcel.enforceInterface(descriptor);
				boolean isBootCompleted = isBootCompleted();
				parcel1.writeNoException();
				parcel1.writeInt(isBootCompleted ? 1 : 0);
				return true;
			}
			// The constant starts with a capital letter but dispatches to isScreenLocked. Only its
			// value, 0x41, travels on the wire.
			case TRANSACTION_IsScreenLocked: {
				parcel.enforceInterface(descriptor);
				boolean IsScreenLocked = isScreenLocked();
				parcel1.writeNoException();
				parcel1.writeInt(IsScreenLocked ? 1 : 0);
				return true;
			}
			case TRANSACTION_isLocationEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isLocationEnabled = isLocationEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isLocationEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAppWhitelisted: {
				parcel.enforceInterface(descriptor);
				boolean isAppWhitelisted = isAppWhitelisted(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAppWhitelisted ? 1 : 0);
				return true;
			}
			case TRANSACTION_isChildProfile: {
				parcel.enforceInterface(descriptor);
				boolean isChildProfile = isChildProfile();
				parcel1.writeNoException();
				parcel1.writeInt(isChildProfile ? 1 : 0);
				return true;
			}
			case TRANSACTION_isStorageEncrypted: {
				parcel.enforceInterface(descriptor);
				boolean isStorageEncrypted = isStorageEncrypted();
				parcel1.writeNoException();
				parcel1.writeInt(isStorageEncrypted ? 1 : 0);
				return true;
			}
			case TRANSACTION_isMultiUserSupported: {
				parcel.enforceInterface(descriptor);
				boolean isMultiUserSupported = isMultiUserSupported();
				parcel1.writeNoException();
				parcel1.writeInt(isMultiUserSupported ? 1 : 0);
				return true;
			}
			case TRANSACTION_isProfileUser: {
				parcel.enforceInterface(descriptor);
				boolean isProfileUser = isProfileUser(parcel.readInt());
				parcel1.writeNoException();
				parcel1.writeInt(isProfileUser ? 1 : 0);
				return true;
			}
			case TRANSACTION_getMaxUsers: {
				parcel.enforceInterface(descriptor);
				int maxUsers = getMaxUsers();
				parcel1.writeNoException();
				parcel1.writeInt(maxUsers);
				return true;
			}
			case TRANSACTION_isAccountManaged: {
				parcel.enforceInterface(descriptor);
				boolean isAccountManaged = isAccountManaged(parcel.readString());
				parcel1.writeNoException();
				parcel1.writeInt(isAccountManaged ? 1 : 0);
				return true;
			}
			case TRANSACTION_clearPreferredActivities: {
				parcel.enforceInterface(descriptor);
				clearPreferredActivities(parcel.readString());
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_isRoamingEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isRoamingEnabled = isRoamingEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isRoamingEnabled ? 1 : 0);
				return true;
			}
			// Uses the same boolean decoding as the other setters: any nonzero int enables.
			case TRANSACTION_setUsbDebugging: {
				parcel.enforceInterface(descriptor);
				boolean setUsbDebugging = setUsbDebugging(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setUsbDebugging ? 1 : 0);
				return true;
			}
			case TRANSACTION_resetSettings: {
				parcel.enforceInterface(descriptor);
				resetSettings();
				parcel1.writeNoException();
				return true;
			}
			case TRANSACTION_setDeveloperMode: {
				parcel.enforceInterface(descriptor);
				boolean setDeveloperMode = setDeveloperMode(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setDeveloperMode ? 1 : 0);
				return true;
			}
			case TRANSACTION_isBackupEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isBackupEnabled = isBackupEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isBackupEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_setBluetoothEnabled: {
				parcel.enforceInterface(descriptor);
				boolean setBluetoothEnabled = setBluetoothEnabled(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setBluetoothEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isSmsEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isSmsEnabled = isSmsEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isSmsEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_setNfcEnabled: {
				parcel.enforceInterface(descriptor);
				boolean setNfcEnabled = setNfcEnabled(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setNfcEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_isCameraDisabled: {
				parcel.enforceInterface(descriptor);
				boolean isCameraDisabled = isCameraDisabled();
				parcel1.writeNoException();
				parcel1.writeInt(isCameraDisabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_setSafeMode: {
				parcel.enforceInterface(descriptor);
				boolean setSafeMode = setSafeMode(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setSafeMode ? 1 : 0);
				return true;
			}
			case TRANSACTION_isNfcEnabled: {
				parcel.enforceInterface(descriptor);
				boolean isNfcEnabled = isNfcEnabled();
				parcel1.writeNoException();
				parcel1.writeInt(isNfcEnabled ? 1 : 0);
				return true;
			}
			case TRANSACTION_setAirplaneMode: {
				parcel.enforceInterface(descriptor);
				boolean setAirplaneMode = setAirplaneMode(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setAirplaneMode ? 1 : 0);
				return true;
			}
			case TRANSACTION_isNetworkAvailable: {
				parcel.enforceInterface(descriptor);
				boolean isNetworkAvailable = isNetworkAvailable();
				parcel1.writeNoException();
				parcel1.writeInt(isNetworkAvailable ? 1 : 0);
				return true;
			}
			case TRANSACTION_isAppAllowedForUser: {
				parcel.enforceInterface(descriptor);
				// The String is read before the int, matching the parameter order pkg, id.
				boolean isAppAllowedForUser = isAppAllowedForUser(parcel.readString(), parcel.readInt());
				parcel1.writeNoException();
				parcel1.writeInt(isAppAllowedForUser ? 1 : 0);
				return true;
			}
			// The list result is written after the header; a null result goes through
			// writeStringList unchanged.
			case TRANSACTION_getRestrictedApps: {
				parcel.enforceInterface(descriptor);
				List<String> restrictedApps = getRestrictedApps();
				parcel1.writeNoException();
				parcel1.writeStringList(restrictedApps);
				return true;
			}
			case TRANSACTION_setKioskMode: {
				parcel.enforceInterface(descriptor);
				boolean setKioskMode = setKioskMode(parcel.readInt() != 0 ? true : false);
				parcel1.writeNoException();
				parcel1.writeInt(setKioskMode ? 1 : 0);
				return true;
			}
			// This is the last case in the switch, and its code 0x5b is the highest constant.
			case TRANSACTION_isKioskMode: {
				parcel.enforceInterface(descriptor);
				boolean isKioskMode = isKioskMode();
				parcel1.writeNoException();
				parcel1.writeInt(isKioskMode ? 1 : 0);
				return true;
            	}
			}
			// Codes not listed above, including the framework's own, are handled by
			// Binder.onTransact, which returns false for codes it does not know.
			return super.onTransact(i, parcel, parcel1, j);
	        }
	        /**
	         * The codes run consecutively from 0x1 in the interface's declaration order, ending at
	         * 0x5b (91), which equals the number of methods. The sender must use the same numbers.
	         * Inserting a method anywhere but the end and renumbering would shift every later
	         * code, so a sender with the old numbers would reach the wrong method.
	         */
	        static final int 
	        TRANSACTION_isAppAllowed = 0x1,

	        TRANSACTION_isPackageRestricted = 0x2,


	        TRANSACTION_getInstalledPackages = 0x3,
	        TRANSACTION_isAccountPresent = 0x4,
	        TRANSACTION_isAppDisabled = 0x5,
	        TRANSACTION_isAppInstalledForUser = 0x6,
	        TRANSACTION_setAppRestriction = 0x7,
	        TRANSACTION_setDefaultLauncher = 0x8,
	        TRANSACTION_isAppSystem = 0x9,
	        TRANSACTION_isPackageInstalled = 0xa,
	        TRANSACTION_isPasswordSet = 0xb,
	        TRANSACTION_isAdbEnabled = 0xc,
	        TRANSACTION_isSecureMode = 0xd,
	        TRANSACTION_isDeviceEncrypted = 0xe,
	        TRANSACTION_isAppBlocked = 0xf,
	        TRANSACTION_isPackageEnabled = 0x10,
	        TRANSACTION_isPackageHidden = 0x11,
	        TRANSACTION_lockDevice = 0x12,
	        TRANSACTION_clearAppData = 0x13,
	        TRANSACTION_isGuestUser = 0x14,
	        TRANSACTION_getDeviceId = 0x15,
	        TRANSACTION_getProfileCount = 0x16,
	        TRANSACTION_removeUser = 0x17,
	        TRANSACTION_switchUser = 0x18,
	        TRANSACTION_getCurrentUserId = 0x19,
	        TRANSACTION_getUserHandle = 0x1a,
	        TRANSACTION_isMultiUserEnabled = 0x1b,
	        TRANSACTION_isAdminUser = 0x1c,
	        TRANSACTION_grantPermission = 0x1d,
	        TRANSACTION_hasPermission = 0x1e,
	        TRANSACTION_setPackageEnabled = 0x1f,
	        TRANSACTION_isProfileOwner = 0x20,
	        TRANSACTION_isPermissionGranted = 0x21,
	        TRANSACTION_isTetheringEnabled = 0x22,
	        TRANSACTION_isAppSuspended = 0x23,
	        TRANSACTION_isChildUser = 0x24,
	        TRANSACTION_isUsbEnabled = 0x25,
	        TRANSACTION_isAutoTimeEnabled = 0x26,
	        TRANSACTION_setAppPermission = 0x27,
	        TRANSACTION_getUserName = 0x28,
	        TRANSACTION_getPackagesForUser = 0x29,
	        TRANSACTION_isUserLoggedIn = 0x2a,
	        TRANSACTION_getUserCount = 0x2b,
	        TRANSACTION_rebootDevice = 0x2c,
	        TRANSACTION_clearCache = 0x2d,
	        TRANSACTION_wipeData = 0x2e,
	        TRANSACTION_setMultiUserEnabled = 0x2f,
	        TRANSACTION_isVpnEnabled = 0x30,
	        TRANSACTION_shutdownDevice = 0x31,
	        TRANSACTION_addPreferredActivity = 0x32,
	        TRANSACTION_setDefaultActivity = 0x33,
	        TRANSACTION_uninstallPackage = 0x34,
	        TRANSACTION_setScreenTimeout = 0x35,
	        TRANSACTION_isUserLocked = 0x36,
	        TRANSACTION_setGuestAllowed = 0x37,
	        TRANSACTION_isWifiAllowed = 0x38,
	        TRANSACTION_setStatusBarDisabled = 0x39,
	        TRANSACTION_isKeyguardDisabled = 0x3a,
	        TRANSACTION_isUserRestricted = 0x3b,
	        TRANSACTION_isPackageUpdating = 0x3c,
	        TRANSACTION_isUserRunning = 0x3d,
	        TRANSACTION_isUserActive = 0x3e,
	        TRANSACTION_getAccountList = 0x3f,
	        TRANSACTION_isBootCompleted = 0x40,
	        TRANSACTION_IsScreenLocked = 0x41,
	        TRANSACTION_isLocationEnabled = 0x42,
	        TRANSACTION_isAppWhitelisted = 0x43,
	        TRANSACTION_isChildProfile = 0x44,
	        TRANSACTION_isStorageEncrypted = 0x45,

	        TRANSACTION_isMultiUserSupported = 0x46,
	        TRANSACTION_isProfileUser = 0x47,
	        TRANSACTION_getMaxUsers = 0x48,
	        TRANSACTION_isAccountManaged = 0x49,
	        TRANSACTION_clearPreferredActivities = 0x4a,
	        TRANSACTION_isRoamingEnabled = 0x4b,
	        TRANSACTION_setUsbDebugging = 0x4c,
	        TRANSACTION_resetSettings = 0x4d,
	        TRANSACTION_setDeveloperMode = 0x4e,
	        TRANSACTION_isBackupEnabled = 0x4f,
	        TRANSACTION_setBluetoothEnabled = 0x50,
	        TRANSACTION_isSmsEnabled = 0x51,
	        TRANSACTION_setNfcEnabled = 0x52,
	        TRANSACTION_isCameraDisabled = 0x53,
	        TRANSACTION_setSafeMode = 0x54,
	        TRANSACTION_isNfcEnabled = 0x55,
	        TRANSACTION_setAirplaneMode = 0x56,
	        TRANSACTION_isNetworkAvailable = 0x57,
	        TRANSACTION_isAppAllowedForUser = 0x58,
	        TRANSACTION_getRestrictedApps = 0x59,
	        TRANSACTION_setKioskMode = 0x5a,
	        TRANSACTION_isKioskMode = 0x5b;

	    }

    /**
     * An inert implementation: every boolean query returns false, every int returns 0, every
     * String or list returns null, and every void command does nothing. Declared inside an
     * interface, it is implicitly public and static, so it can be created without an outer
     * instance.
     */
    public class Default implements IMultiUserManager
    {
        @Override
        public boolean isAppAllowed(String s) throws RemoteException { return false; }
        @Override
        public boolean isPackageRestricted(String s) throws RemoteException { return false; }
        /**
         * Returns null rather than an empty list, so code that iterates over the result must check
         * for null first.
         */
        @Override
        public List<String> getInstalledPackages() throws RemoteException { return null; }
        @Override
        public boolean isAccountPresent(String s) throws RemoteException { return false; }
        @Override
        public boolean isAppDisabled(String s) throws RemoteException { return false; }
        @Override
        public boolean isAppInstalledForUser(String s) throws RemoteException { return false; }
        /**
         * Returns false without looking at any argument, as every Default setter does.
         */
        @Override
        public boolean setAppRestriction(String s1, String s2, int i) throws RemoteException { return false; }
        @Override
        public boolean setDefaultLauncher(String s1, String s2) throws RemoteException { return false; }
        @Override
        public boolean isAppSystem(String s) throws RemoteException { return false; }
        @Override
        public boolean isPackageInstalled(String s) throws RemoteException { return false; }
        @Override
        public boolean isPasswordSet() throws RemoteException { return false; }
        @Override
        public boolean isAdbEnabled() throws RemoteException { return false; }
        @Override
        public boolean isSecureMode() throws RemoteException { return false; }
        @Override
        public boolean isDeviceEncrypted() throws RemoteException { return false; }
        @Override
        public boolean isAppBlocked(String s) throws RemoteException { return false; }
        @Override
        public boolean isPackageEnabled(String s) throws RemoteException { return false; }
        @Override
        public boolean isPackageHidden(String s) throws RemoteException { return false; }
        @Override
        public void lockDevice() throws RemoteException {}
        @Override
        public void clearAppData(String s) throws RemoteException {}
        @Override
        public boolean isGuestUser() throws RemoteException { return false; }
        /**
         * Returns null, which a caller comparing or printing the id must handle.
         */
        @Override
        public String getDeviceId() throws RemoteException { return null; }
        /**
         * Returns 0, as every int method in Default does.
         */
        @Override
        public int getProfileCount() throws RemoteException { return 0; }
        @Override
        public void removeUser(int id) throws RemoteException {}
        @Override
        public void switchUser(int id) throws RemoteException {}
        /**
         * Returns 0, so a caller cannot tell this value from a real result of 0.
         */
        @Override
        public int getCurrentUserId() throws RemoteException { return 0; }
        @Override
        public int getUserHandle() throws RemoteException { return 0; }
        @Override
        public boolean isMultiUserEnabled() throws RemoteException { return false; }
        @Override
        public boolean isAdminUser() throws RemoteException { return false; }
        @Override
        public boolean grantPermission(String s1, String s2) throws RemoteException { return false; }
        @Override
        public boolean hasPermission(String s1, String s2) throws RemoteException { return false; }
        @Override
        public boolean setPackageEnabled(String pkg, String cls, int flags) throws RemoteException { return false; }
        @Override
        public boolean isProfileOwner() throws RemoteException { return false; }
        @Override
        public boolean isPermissionGranted(String s1, String s2) throws RemoteException { return false; }
        @Override
        public boolean isTetheringEnabled() throws RemoteException { return false; }
        @Override
        public boolean isAppSuspended(String s) throws RemoteException { return false; }
        @Override
        public boolean isChildUser() throws RemoteException { return false; }
        @Override
        public boolean isUsbEnabled() throws RemoteException { return false; }
        @Override
        public boolean isAutoTimeEnabled() throws RemoteException { return false; }
        /**
         * Ignores all four arguments and returns false.
         */
        @Override
        public boolean setAppPermission(String pkg, int permission, int state, String restriction) throws RemoteException { return false; }
        @Override
        public String getUserName() throws RemoteException { return null; }
        @Override
        public List<String> getPackagesForUser(int id) throws RemoteException { return null; }
        @Override
        public boolean isUserLoggedIn(int id) throws RemoteException { return false; }
        @Override
        public int getUserCount() throws RemoteException { return 0; }
        @Override
        public void rebootDevice() throws RemoteException {}
        @Override
        public void clearCache() throws RemoteException {}
        @Override
        public void wipeData() throws RemoteException {}
        @Override
        public boolean setMultiUserEnabled(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isVpnEnabled() throws RemoteException { return false; }
        @Override
        public void shutdownDevice() throws RemoteException {}
        /**
         * Does nothing with the filter, the match, the array or the component, and accepts null
         * for any of them.
         */
        @Override
        public void addPreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) throws RemoteException {}
        @Override
        public void setDefaultActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) throws RemoteException {}
        @Override
        public void uninstallPackage(String s) throws RemoteException {}
        @Override
        public void setScreenTimeout(long time) throws RemoteException {}
        @Override
        public boolean isUserLocked() throws RemoteException { return false; }
        @Override
        public boolean setGuestAllowed(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isWifiAllowed() throws RemoteException { return false; }
        @Override
        public boolean setStatusBarDisabled(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isKeyguardDisabled() throws RemoteException { return false; }
        @Override
        public boolean isUserRestricted(String s) throws RemoteException { return false; }
        @Override
        public boolean isPackageUpdating(String s) throws RemoteException { return false; }
        @Override
        public boolean isUserRunning() throws RemoteException { return false; }
        @Override
        public boolean isUserActive(int id) throws RemoteException { return false; }
        @Override
        public List<String> getAccountList() throws RemoteException { return null; }
        @Override
        public boolean isBootCompleted() throws RemoteException { return false; }
        @Override
        public boolean isScreenLocked() throws RemoteException { return false; }
        @Override
        public boolean isLocationEnabled() throws RemoteException { return false; }
        @Override
        public boolean isAppWhitelisted(String s) throws RemoteException { return false; }
        @Override
        public boolean isChildProfile() throws RemoteException { return false; }
        @Override
        public boolean isStorageEncrypted() throws RemoteException { return false; }
        @Override
        public boolean isMultiUserSupported() throws RemoteException { return false; }
        @Override
        public boolean isProfileUser(int id) throws RemoteException { return false; }
        @Override
        public int getMaxUsers() throws RemoteException { return 0; }
        @Override
        public boolean isAccountManaged(String type) throws RemoteException { return false; }
        @Override
        public void clearPreferredActivities(String packageName) throws RemoteException {}
        @Override
        public boolean isRoamingEnabled() throws RemoteException { return false; }
        @Override
        public boolean setUsbDebugging(boolean state) throws RemoteException { return false; }
        @Override
        public void resetSettings() throws RemoteException {}
        @Override
        public boolean setDeveloperMode(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isBackupEnabled() throws RemoteException { return false; }
        @Override
        public boolean setBluetoothEnabled(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isSmsEnabled() throws RemoteException { return false; }
        @Override
        public boolean setNfcEnabled(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isCameraDisabled() throws RemoteException { return false; }
        @Override
        public boolean setSafeMode(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isNfcEnabled() throws RemoteException { return false; }
        @Override
        public boolean setAirplaneMode(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isNetworkAvailable() throws RemoteException { return false; }
        @Override
        public boolean isAppAllowedForUser(String pkg, int id) throws RemoteException { return false; }
        /**
         * Returns null, like the other list methods in Default.
         */
        @Override
        public List<String> getRestrictedApps() throws RemoteException { return null; }
        @Override
        public boolean setKioskMode(boolean state) throws RemoteException { return false; }
        @Override
        public boolean isKioskMode() throws RemoteException { return false; }
        /**
         * Returns null instead of a Binder, so a Default cannot be written into a Parcel as a
         * binder or reached from another process.
         */
        @Override
        public IBinder asBinder() { return null; }
    }

	}
