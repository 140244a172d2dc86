/*
 * Receives incoming Binder calls for the multi-user management interface and hands each numbered
 * transaction to the matching abstract method, whose body a concrete subclass must supply.
 * asInterface is the entry point for callers: it returns the local object when the binder lives in
 * this process, and otherwise wraps the binder in IMultiUserProxyManager$Stub$Proxy. On the
 * receiving side, onTransact checks the interface descriptor and reads the arguments from the
 * request parcel in parameter order. It then calls the method and writes a no-exception header,
 * followed by any return value, into the reply. The transaction codes and the argument order are a
 * wire contract shared with whatever writes the requests, so the two sides must change together.
 */
package com.symbol.osx.proxyframework;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Abstract because it gives no bodies for the interface methods. A subclass provides them, and
 * onTransact calls them once it has unpacked a request. Because the class extends Binder, an
 * instance is itself the object that travels across processes.
 */
public abstract class IMultiUserProxyManager$Stub extends Binder implements IMultiUserProxyManager
{
    public IMultiUserProxyManager$Stub() {
        // Registers this object under the descriptor string, so queryLocalInterface on this binder
        // returns it. That lets asInterface in the same process hand back the object directly, and
        // calls then skip parceling altogether.
        this.attachInterface((IInterface)this, "com.symbol.osx.proxyframework.IMultiUserProxyManager");
    }
    
    /**
     * Turns a raw IBinder into the interface, and a null binder yields null. The descriptor string
     * here must match the one in the constructor and in enforceInterface; if it differed, callers
     * in the same process would get a proxy instead of the object.
     */
    public static IMultiUserProxyManager asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface only finds something when attachInterface was called on this very
        // binder object, which means the binder belongs to this process.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
        // The instanceof test guards the cast. A local object registered under this descriptor
        // that does not implement the interface falls through to the proxy path instead of
        // throwing ClassCastException.
        if (queryLocalInterface != null && queryLocalInterface instanceof IMultiUserProxyManager) {
            return (IMultiUserProxyManager)queryLocalInterface;
        }
        // No usable local object was found, so the binder is wrapped in the proxy class, and calls
        // are made through that wrapper.
        return new IMultiUserProxyManager$Stub$Proxy(binder);
    }
    
    @Override
    public IBinder asBinder() {
        // The stub is the Binder itself, so the IBinder for this interface is simply this object.
        return (IBinder)this;
    }
    
    @Override
    public boolean onTransact(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        // result is false at the start of every call, and only the case that runs sets it to true.
        // Each boolean reply is therefore 1 exactly when the called method returned true, and 0
        // otherwise.
        boolean result = false;
        // Holder for the optional trailing ComponentName of codes 50 and 51. It starts null in
        // each call and stays null when the caller's presence flag is 0.
        ComponentName componentName = null;
        // Every branch of the switch returns, so the body runs once per call.
        while (true) {
            switch (code) {
                default: {
                    // Codes this interface does not define go to Binder's own handling, which
                    // decides whether the transaction counts as handled.
                    return super.onTransact(code, parcel, reply, flags);
                }
                // This code is answered before any enforceInterface check. The reply is only the
                // descriptor string, which lets a caller learn which interface this binder serves.
                case 1598968902: {
                    reply.writeString("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    return true;
                }
                case 1: {
                    // enforceInterface reads the interface token that the caller wrote first, and
                    // throws SecurityException if it is not this descriptor. A parcel meant for
                    // another interface is thus rejected before any argument is read. Every case
                    // below repeats this step first.
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The user name is the only argument after the token. If the caller wrote a
                    // null string, readString gives null, and that null reaches addUser unchecked.
                    final boolean addUser = this.addUser(parcel.readString());
                    // The header is written only after addUser returns, so it comes before the
                    // value the caller reads next. If addUser throws, neither the header nor the
                    // value is written here.
                    reply.writeNoException();
                    if (addUser) {
                        result = true;
                    }
                    // For example, addUser returning true sets result to true and writes the int
                    // 1. Returning false leaves result false and writes 0.
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 2: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Same layout as adding a user: the token and one string come in, and the
                    // header and a 0 or 1 int go out.
                    final boolean deleteUser = this.deleteUser(parcel.readString());
                    reply.writeNoException();
                    if (deleteUser) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 3: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // getUsers takes no arguments, so nothing follows the token in the parcel.
                    final List<String> users = this.getUsers();
                    reply.writeNoException();
                    // writeStringList writes a count and then each string. A null list is written
                    // as count -1, so the caller can tell null apart from an empty list.
                    reply.writeStringList((List)users);
                    return true;
                }
                case 4: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // One user name comes in. The enabled state goes back as an int that is always
                    // 0 or 1.
                    final boolean userEnabled = this.getUserEnabled(parcel.readString());
                    reply.writeNoException();
                    if (userEnabled) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 5: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Enable and disable (codes 5 and 6) share this layout, so swapping the two
                    // code numbers on one side only would silently invert the action.
                    final boolean enableUser = this.enableUser(parcel.readString());
                    reply.writeNoException();
                    if (enableUser) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 6: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean disableUser = this.disableUser(parcel.readString());
                    reply.writeNoException();
                    if (disableUser) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 7: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Java evaluates arguments left to right, so the first string read is the
                    // first parameter, the second string is the second, and the int is the third.
                    // The caller must write string, string, int in that order, or the values land
                    // in the wrong slots.
                    final boolean userPassword = this.setUserPassword(parcel.readString(), parcel.readString(), parcel.readInt());
                    reply.writeNoException();
                    if (userPassword) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 8: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Two strings, taken in parameter order under the same left-to-right rule as
                    // code 7.
                    final boolean encryptedPassword = this.setEncryptedPassword(parcel.readString(), parcel.readString());
                    reply.writeNoException();
                    if (encryptedPassword) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 9: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Granting admin rights (code 9) and revoking them (code 10) each read one
                    // string and reply 1 or 0. Only the method called differs.
                    final boolean adminPermission = this.enableAdminPermission(parcel.readString());
                    reply.writeNoException();
                    if (adminPermission) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 10: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean adminPermission2 = this.disableAdminPermission(parcel.readString());
                    reply.writeNoException();
                    if (adminPermission2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 11: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // No arguments follow the token. The reply is the header and then the 0 or 1
                    // outcome.
                    final boolean enableMultiUser = this.enableMultiUser();
                    reply.writeNoException();
                    if (enableMultiUser) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 12: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // This counterpart of code 11 has the same empty argument list and the same
                    // boolean reply.
                    final boolean disableMultiUser = this.disableMultiUser();
                    reply.writeNoException();
                    if (disableMultiUser) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 13: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The data separation toggles (codes 13 and 14) also carry no arguments. Their
                    // state is read back through code 28.
                    final boolean enableDataSeparation = this.enableDataSeparation();
                    reply.writeNoException();
                    if (enableDataSeparation) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 14: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean disableDataSeparation = this.disableDataSeparation();
                    reply.writeNoException();
                    if (disableDataSeparation) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 15: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Protected processes are added and removed (codes 15 and 16) by one string
                    // each. Code 41 returns them as a list.
                    final boolean protectedProcess = this.addProtectedProcess(parcel.readString());
                    reply.writeNoException();
                    if (protectedProcess) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 16: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean removeProtectedProcess = this.removeProtectedProcess(parcel.readString());
                    reply.writeNoException();
                    if (removeProtectedProcess) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 17: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // One string selects whose data deleteUserData acts on. The boolean reply
                    // carries its outcome.
                    final boolean deleteUserData = this.deleteUserData(parcel.readString());
                    reply.writeNoException();
                    if (deleteUserData) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 18: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // clearLock returns nothing, so the reply holds only the no-exception header.
                    // A caller reading a value after it would read past the written data.
                    this.clearLock();
                    reply.writeNoException();
                    return true;
                }
                case 19: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // This void method takes one string. As with every void case here, the reply
                    // ends after the header.
                    this.saveLockPassword(parcel.readString());
                    reply.writeNoException();
                    return true;
                }
                case 20: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // isLockPasswordEnabled takes no arguments and its answer goes back as 0 or 1.
                    final boolean lockPasswordEnabled = this.isLockPasswordEnabled();
                    reply.writeNoException();
                    if (lockPasswordEnabled) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 21: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The active user string is written as it is. A null return reaches the caller
                    // as a null string, not an empty one.
                    final String activeUser = this.getActiveUser();
                    reply.writeNoException();
                    reply.writeString(activeUser);
                    return true;
                }
                case 22: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The int result is written without conversion, so its sign and range are
                    // whatever getPasswordDaysLeft returns.
                    final int passwordDaysLeft = this.getPasswordDaysLeft();
                    reply.writeNoException();
                    reply.writeInt(passwordDaysLeft);
                    return true;
                }
                case 23: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The threshold int is passed through unchanged. This method does no range
                    // check before the call.
                    this.setPasswordWarnThreshold(parcel.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 24: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Same pass-through as code 23, for the expiration threshold. Codes 25 and 26
                    // read both values back as plain ints.
                    this.setPasswordExpirationThreshold(parcel.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 25: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The getter returns an int and writes it directly, with no 0 or 1 conversion.
                    final int passwordWarnThreshold = this.getPasswordWarnThreshold();
                    reply.writeNoException();
                    reply.writeInt(passwordWarnThreshold);
                    return true;
                }
                case 26: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final int passwordExpirationThreshold = this.getPasswordExpirationThreshold();
                    reply.writeNoException();
                    reply.writeInt(passwordExpirationThreshold);
                    return true;
                }
                case 27: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Multi-user state is reported as 0 or 1. It pairs with the toggles of codes
                    // 11 and 12.
                    final boolean multiUserEnabled = this.isMultiUserEnabled();
                    reply.writeNoException();
                    if (multiUserEnabled) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 28: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean dataSeparationEnabled = this.isDataSeparationEnabled();
                    reply.writeNoException();
                    if (dataSeparationEnabled) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 29: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Two strings, in parameter order. The reply is 1 only when setPassword
                    // returned true.
                    final boolean password = this.setPassword(parcel.readString(), parcel.readString());
                    reply.writeNoException();
                    if (password) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 30: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // login reads two strings in the order of its parameters. The outcome goes
                    // back as 0 or 1.
                    final boolean login = this.login(parcel.readString(), parcel.readString());
                    reply.writeNoException();
                    if (login) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 31: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The arguments are read as string, string, int, which is the parameter order
                    // of remoteLogin.
                    final boolean remoteLogin = this.remoteLogin(parcel.readString(), parcel.readString(), parcel.readInt());
                    reply.writeNoException();
                    if (remoteLogin) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 32: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // logout takes no arguments but still answers with a 0 or 1 outcome, unlike
                    // the void methods.
                    final boolean logout = this.logout();
                    reply.writeNoException();
                    if (logout) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 33: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Same two-string layout as login (code 30).
                    final boolean cachedLogin = this.cachedLogin(parcel.readString(), parcel.readString());
                    reply.writeNoException();
                    if (cachedLogin) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 34: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // hasAdminPermission reads nothing after the token, whereas
                    // userHasAdminPermission (code 35) reads a user name first.
                    final boolean adminPermission3 = this.hasAdminPermission();
                    reply.writeNoException();
                    if (adminPermission3) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 35: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // One user name comes in, and the permission check result goes back as 0 or 1.
                    final boolean userHasAdminPermission = this.userHasAdminPermission(parcel.readString());
                    reply.writeNoException();
                    if (userHasAdminPermission) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 36: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The remote authentication toggles (codes 36 and 37) carry no arguments. Code
                    // 38 reports their state.
                    final boolean enableRemoteAuth = this.enableRemoteAuth();
                    reply.writeNoException();
                    if (enableRemoteAuth) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 37: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean disableRemoteAuth = this.disableRemoteAuth();
                    reply.writeNoException();
                    if (disableRemoteAuth) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 38: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean remoteAuthEnabled = this.isRemoteAuthEnabled();
                    reply.writeNoException();
                    if (remoteAuthEnabled) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 39: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Four arguments in this exact wire order: string, int, int, string. If a
                    // caller swapped the two ints, nothing here would fail, because both are ints,
                    // but each value would reach the other parameter.
                    final boolean serverCredentials = this.setServerCredentials(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString());
                    reply.writeNoException();
                    if (serverCredentials) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 40: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The credentials come back as one string, written as returned, including
                    // null.
                    final String serverCredentials2 = this.getServerCredentials();
                    reply.writeNoException();
                    reply.writeString(serverCredentials2);
                    return true;
                }
                case 41: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The int argument is read first and passed to getProtectedProcesses. The list
                    // is then written with the same count-and-null rules as code 3.
                    final List<String> protectedProcesses = this.getProtectedProcesses(parcel.readInt());
                    reply.writeNoException();
                    reply.writeStringList((List)protectedProcesses);
                    return true;
                }
                case 42: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The attempt count int is passed through unchecked. The boolean reply reports
                    // whether the setter succeeded.
                    final boolean screenUnlockAttempts = this.setScreenUnlockAttempts(parcel.readInt());
                    reply.writeNoException();
                    if (screenUnlockAttempts) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 43: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The current attempt count goes back as a plain int.
                    final int screenUnlockAttempts2 = this.getScreenUnlockAttempts();
                    reply.writeNoException();
                    reply.writeInt(screenUnlockAttempts2);
                    return true;
                }
                case 44: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The void device actions (codes 44, 45, 46 and 49) take no arguments and
                    // reply with only the header.
                    this.closeActiveUserApplications();
                    reply.writeNoException();
                    return true;
                }
                case 45: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    this.suspendDevice();
                    reply.writeNoException();
                    return true;
                }
                case 46: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    this.resumeDevice();
                    reply.writeNoException();
                    return true;
                }
                case 47: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Booleans arrive as an int, and any nonzero value counts as true. A caller
                    // writing 2 still sets enabled to true; only 0 gives false.
                    final boolean enabled = parcel.readInt() != 0;
                    final boolean cameraStatus = this.setCameraStatus(enabled);
                    reply.writeNoException();
                    if (cameraStatus) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 48: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The camera state is reported as 0 or 1. It pairs with the setter of code 47.
                    final boolean cameraStatus2 = this.getCameraStatus();
                    reply.writeNoException();
                    if (cameraStatus2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 49: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Like the other void device actions, the reply carries no value after the
                    // header.
                    this.rebootDevice();
                    reply.writeNoException();
                    return true;
                }
                case 50: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The arguments follow a fixed layout. First comes a presence int and, if it
                    // is nonzero, the IntentFilter. Then come the match int and the ComponentName
                    // array. Last is a presence int and, if nonzero, one ComponentName.
                    IntentFilter intentFilter;
                    // When this flag is 0, no filter data follows, so the next readInt is already
                    // match. For example, a parcel holding 0 then 5 gives a null filter and a
                    // match of 5.
                    if (parcel.readInt() != 0) {
                        intentFilter = IntentFilter.CREATOR.createFromParcel(parcel);
                    }
                    else {
                        intentFilter = null;
                    }
                    final int match = parcel.readInt();
                    // createTypedArray reads a length first. A length of -1 gives null rather than
                    // an empty array, and each element is rebuilt through ComponentName.CREATOR.
                    final ComponentName[] components = (ComponentName[])parcel.createTypedArray(ComponentName.CREATOR);
                    // The trailing ComponentName uses the same presence-flag rule. componentName
                    // keeps its initial null when the flag is 0.
                    if (parcel.readInt() != 0) {
                        componentName = (ComponentName)ComponentName.CREATOR.createFromParcel(parcel);
                    }
                    // The filter, array and component may each be null, and they are handed on
                    // unchanged. This method checks none of them.
                    this.addPreferredAct(intentFilter, match, components, componentName);
                    reply.writeNoException();
                    return true;
                }
                case 51: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    IntentFilter intentFilter2;
                    if (parcel.readInt() != 0) {
                        intentFilter2 = IntentFilter.CREATOR.createFromParcel(parcel);
                    }
                    else {
                        intentFilter2 = null;
                    }
                    final int match2 = parcel.readInt();
                    final ComponentName[] components2 = (ComponentName[])parcel.createTypedArray(ComponentName.CREATOR);
                    if (parcel.readInt() != 0) {
                        componentName = (ComponentName)ComponentName.CREATOR.createFromParcel(parcel);
                    }
                    // Same layout and null rules as code 50, and componentName again starts null
                    // for this call. Only the method called differs.
                    this.replacePreferredAct(intentFilter2, match2, components2, componentName);
                    reply.writeNoException();
                    return true;
                }
                case 52: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // One string in, and only the header out.
                    this.clearPackagePreferredAct(parcel.readString());
                    reply.writeNoException();
                    return true;
                }
                case 53: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // readLong consumes a 64-bit value, so the caller must write a long here
                    // rather than an int for the value to be read correctly.
                    this.gotoSleep(parcel.readLong());
                    reply.writeNoException();
                    return true;
                }
                case 54: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The state goes back as 0 or 1, with no arguments read.
                    final boolean dsModeEnabled = this.isDsModeEnabled();
                    reply.writeNoException();
                    if (dsModeEnabled) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 55: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Same nonzero-means-true conversion as code 47, done inside the argument
                    // itself.
                    final boolean usbMassStorageMode = this.setUsbMassStorageMode(parcel.readInt() != 0);
                    reply.writeNoException();
                    if (usbMassStorageMode) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 56: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Getter paired with code 55, replying 0 or 1.
                    final boolean usbMassStorageMode2 = this.getUsbMassStorageMode();
                    reply.writeNoException();
                    if (usbMassStorageMode2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 57: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The setter and getter pairs (codes 57 and 58, 55 and 56, and the later mode
                    // pairs) all pass a flag where nonzero means true, and all reply 0 or 1.
                    final boolean adbDebugMode = this.setAdbDebugMode(parcel.readInt() != 0);
                    reply.writeNoException();
                    if (adbDebugMode) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 58: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean adbDebugMode2 = this.getAdbDebugMode();
                    reply.writeNoException();
                    if (adbDebugMode2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 59: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Emergency apps are added (code 59) and removed (code 60) by one string each.
                    // Code 63 lists them.
                    final boolean emergencyApp = this.addEmergencyApp(parcel.readString());
                    reply.writeNoException();
                    if (emergencyApp) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 60: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Removal uses the same single-string layout, so the code number alone decides
                    // whether the app is added or removed.
                    final boolean emergencyApp2 = this.removeEmergencyApp(parcel.readString());
                    reply.writeNoException();
                    if (emergencyApp2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 61: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Takes no arguments and reports the mode as 0 or 1.
                    final boolean emergencyMode = this.getEmergencyMode();
                    reply.writeNoException();
                    if (emergencyMode) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 62: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Unlike the boolean setters, the mode is passed as a raw int, so any value
                    // reaches setEmergencyMode without a nonzero test.
                    final boolean emergencyMode2 = this.setEmergencyMode(parcel.readInt());
                    reply.writeNoException();
                    if (emergencyMode2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 63: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The list goes back with the same count-and-null rules as the other list
                    // replies.
                    final List<String> emergencyApps = this.getEmergencyApps();
                    reply.writeNoException();
                    reply.writeStringList((List)emergencyApps);
                    return true;
                }
                case 64: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The complex password policy toggles (codes 64 and 65) carry no arguments.
                    // Code 66 reports their state.
                    final boolean complexPasswdPolicy = this.enableComplexPasswdPolicy();
                    reply.writeNoException();
                    if (complexPasswdPolicy) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 65: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean complexPasswdPolicy2 = this.disableComplexPasswdPolicy();
                    reply.writeNoException();
                    if (complexPasswdPolicy2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 66: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean complexPasswdPolicyActive = this.isComplexPasswdPolicyActive();
                    reply.writeNoException();
                    if (complexPasswdPolicyActive) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 67: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The candidate password string is passed straight through. The reply carries
                    // only the implementation's verdict as 0 or 1.
                    final boolean password2 = this.validateComplexPassword(parcel.readString());
                    reply.writeNoException();
                    if (password2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 68: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The password history toggles (codes 68 and 69) take no arguments. Code 70
                    // reports their state as 0 or 1.
                    final boolean passwordHistory = this.enablePasswordHistory();
                    reply.writeNoException();
                    if (passwordHistory) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 69: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean passwordHistory2 = this.disablePasswordHistory();
                    reply.writeNoException();
                    if (passwordHistory2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 70: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean passwordHistoryActive = this.isPasswordHistoryActive();
                    reply.writeNoException();
                    if (passwordHistoryActive) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 71: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The history size int is passed through without a range check. The boolean
                    // reply reports the setter's outcome.
                    final boolean passwordHistorySize = this.setPasswordHistorySize(parcel.readInt());
                    reply.writeNoException();
                    if (passwordHistorySize) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 72: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The stored size goes back as a plain int, not as 0 or 1.
                    final int passwordHistorySize2 = this.getPasswordHistorySize();
                    reply.writeNoException();
                    reply.writeInt(passwordHistorySize2);
                    return true;
                }
                case 73: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // One password string is checked against the history. The reply is 1 only when
                    // checkPasswordHistory returned true.
                    final boolean passwordHistory3 = this.checkPasswordHistory(parcel.readString());
                    reply.writeNoException();
                    if (passwordHistory3) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 74: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // A package name string comes in, and the reply holds only the header.
                    this.forceStopPkg(parcel.readString());
                    reply.writeNoException();
                    return true;
                }
                case 75: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean browserAppMode = this.getBrowserAppMode();
                    reply.writeNoException();
                    if (browserAppMode) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 76: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // Same nonzero-means-true flag as the other setters. Code 75 reads the mode
                    // back.
                    final boolean browserAppMode2 = this.setBrowserAppMode(parcel.readInt() != 0);
                    reply.writeNoException();
                    if (browserAppMode2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 77: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // No arguments and no return value. The reply is just the header.
                    this.lockNow();
                    reply.writeNoException();
                    return true;
                }
                case 78: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The MTP/PTP/UMS mode setter takes a flag where nonzero means true. Code 79
                    // reads it back as 0 or 1.
                    final boolean mtpPtpUmsMode = this.setMtpPtpUmsMode(parcel.readInt() != 0);
                    reply.writeNoException();
                    if (mtpPtpUmsMode) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 79: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean mtpPtpUmsMode2 = this.getMtpPtpUmsMode();
                    reply.writeNoException();
                    if (mtpPtpUmsMode2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 80: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The PTP setter (code 80) and its getter (code 81) follow the same flag and
                    // 0-or-1 rules.
                    final boolean ptpMode = this.setPtpMode(parcel.readInt() != 0);
                    reply.writeNoException();
                    if (ptpMode) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 81: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean ptpMode2 = this.getPtpMode();
                    reply.writeNoException();
                    if (ptpMode2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 82: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The MTP setter (code 82) and its getter (code 83) follow the same rules.
                    final boolean mtpMode = this.setMtpMode(parcel.readInt() != 0);
                    reply.writeNoException();
                    if (mtpMode) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 83: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean mtpMode2 = this.getMtpMode();
                    reply.writeNoException();
                    if (mtpMode2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 84: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The external USB storage setter (code 84) and its getter (code 85) use the
                    // same flag conversion.
                    final boolean externalUSBStorageMode = this.setExternalUSBStorageMode(parcel.readInt() != 0);
                    reply.writeNoException();
                    if (externalUSBStorageMode) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 85: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    final boolean externalUSBStorageMode2 = this.getExternalUSBStorageMode();
                    reply.writeNoException();
                    if (externalUSBStorageMode2) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 86: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The last setter here also turns its int flag into a boolean by testing for
                    // nonzero.
                    final boolean switchUser = this.setSwitchUser(parcel.readInt() != 0);
                    reply.writeNoException();
                    if (switchUser) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
                case 87: {
                    parcel.enforceInterface("com.symbol.osx.proxyframework.IMultiUserProxyManager");
                    // The highest code handled is 87. A new method would need a new number that
                    // the calling side also uses, since any other code falls to Binder's default
                    // handling.
                    final boolean switchUserStatus = this.getSwitchUserStatus();
                    reply.writeNoException();
                    if (switchUserStatus) {
                        result = true;
                    }
                    reply.writeInt((int)(result ? 1 : 0));
                    return true;
                }
            }
        }
    }
}
