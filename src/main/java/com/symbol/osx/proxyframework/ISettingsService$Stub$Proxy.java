/*
 * Client side of a Binder interface. Each method writes the interface descriptor token and then
 * its arguments into a pooled Parcel. It sends the Parcel to the remote object under a fixed
 * transaction code and then reads the reply. Every call passes flags 0, so it is two-way: the
 * caller blocks until the service has filled the reply. reply.readException() rethrows any
 * exception the service reported before any result is read. Booleans travel as an int where any
 * nonzero value means true, and nullable objects travel behind a 0/1 presence marker. The codes
 * and argument order here must match the switch in the Stub's onTransact exactly, or the receiving
 * side reads the wrong fields.
 */
package com.symbol.osx.proxyframework;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a binder that the Stub's asInterface could not resolve to an object in this process,
 * turning each interface method into a Binder transaction.
 */
class ISettingsService$Stub$Proxy implements ISettingsService
{
    /**
     * Binder handle to the service. Every transaction goes through it, and asBinder hands it back
     * unchanged.
     */
    private IBinder remote;

    ISettingsService$Stub$Proxy(IBinder remote)
    {
        this.remote = remote;
    }

    /**
     * Sends transaction 56 with one package-name string. The service's boolean answer comes back
     * as an int.
     */
    @Override
    public boolean addpowerSaveWhitelist(String packageName) throws RemoteException
    {
        // Starts at false, so a reply int of 0 leaves it false. If transact or readException
        // throws, the method exits by exception and this value is never returned.
        boolean result = false;
        // Both parcels come from the platform pool and must be recycled once each. The finally
        // block does that on the normal path and on every exception path.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            // The descriptor token must be the first thing written. On the receiving side,
            // enforceInterface reads and checks it before any argument.
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            // Flags 0 makes this a synchronous two-way call: the reply parcel is complete when
            // transact returns.
            this.remote.transact(56, data, reply, 0);
            // Must come before reading the result. If the service wrote an exception header
            // instead of a normal reply, it is rethrown here, and the int below is never read.
            reply.readException();
            int status = reply.readInt();

            // For example, status 1 gives true and status 0 gives false. Any other nonzero value
            // would also read as true.
            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            // The reply is recycled before the data. The order between the two does not matter;
            // only that both go back to the pool after the reply has been fully read.
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Hands back the binder this proxy was built around, so callers can pass it on or hold it, as
     * they could the service object itself.
     */
    @Override
    public IBinder asBinder()
    {
        return this.remote;
    }

    /**
     * Transaction 19 carries the package name first and the state flag second. The Stub reads them
     * in that same order.
     */
    @Override
    public boolean changeAppSDCardState(String packageName, boolean state) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            // The boolean is encoded by hand as 1 for true and 0 for false, which matches the
            // Stub's readInt() != 0 test.
            int flag;

            if (state)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(19, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 18 carries only the package name. The boolean result is decoded from the reply
     * int.
     */
    @Override
    public boolean clearAppData(String packageName) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            this.remote.transact(18, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 35 carries no arguments and has no result. The reply is still read so that a
     * service-side exception reaches the caller.
     */
    @Override
    public void clearLock() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(35, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 49 carries a package name, with the usual int-encoded boolean in the reply.
     */
    @Override
    public boolean clearRecentApp(String packageName) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            this.remote.transact(49, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 15. The char is widened to an int on the wire, and the Stub narrows it back with
     * a (char) cast, so every char value arrives unchanged.
     */
    @Override
    public void clearShortcut(char shortcut) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeInt(shortcut);
            this.remote.transact(15, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 30 sends only the token. The call still blocks until the service returns, and a
     * thrown exception propagates through readException.
     */
    @Override
    public void closeSettingsActivities() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(30, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 26 takes no arguments and returns a boolean.
     */
    @Override
    public boolean eraseSDCard() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(26, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 17. It has the same wire shape as forceStopPackage (code 40), but the different
     * code routes it to a different service method.
     */
    @Override
    public void forceAppStop(String packageName) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            this.remote.transact(17, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 40 carries one package-name string and has no result.
     */
    @Override
    public void forceStopPackage(String packageName) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            this.remote.transact(40, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 11. The service answers with writeTypedList, and the list is rebuilt here
     * element by element through ComponentName.CREATOR.
     */
    @Override
    public List getAllDeviceAdmins() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(11, data, reply, 0);
            reply.readException();

            // createTypedArrayList returns null when the service wrote a null list (length -1).
            // Callers must therefore handle null as well as an empty list.
            ArrayList admins = reply.createTypedArrayList(ComponentName.CREATOR);

            // Returning from inside try still runs the finally block. The parcels are recycled
            // only after the list has been fully copied out of the reply.
            return admins;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 27 takes no arguments and expects a string list in the reply.
     */
    @Override
    public List getAllLocales() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(27, data, reply, 0);
            reply.readException();

            // As with the admin list, a null list written by the service comes back as null rather
            // than as an empty list.
            ArrayList locales = reply.createStringArrayList();

            return locales;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 7. The reply holds the array length followed by the floats.
     */
    @Override
    public float[] getAnimationScales() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(7, data, reply, 0);
            reply.readException();

            // A negative length in the reply, which is how the service side writes a null array,
            // yields null here.
            float[] scales = reply.createFloatArray();

            return scales;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 39 reads the state that setApplicationEnabledSetting (code 38) writes, both
     * keyed by package name.
     */
    @Override
    public boolean getApplicationEnabledSetting(String packageName) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            this.remote.transact(39, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 44. This is a separate call from getBackgroundDataUIStatus (code 43), and the
     * two can report different values.
     */
    @Override
    public boolean getBackgroundDataStatus() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(44, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 43, paired with setBackgroundDataUI on code 42.
     */
    @Override
    public boolean getBackgroundDataUIStatus() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(43, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 6 returns a raw int with no boolean conversion. Its range is whatever the
     * service writes.
     */
    @Override
    public int getBacklightBrightness() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(6, data, reply, 0);
            reply.readException();

            int brightness = reply.readInt();

            return brightness;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 53, read-side partner of setBootEncryptLock on code 52.
     */
    @Override
    public boolean getBootEncryptLock() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(53, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 28. If the service wrote a null string, readString returns null and so does this
     * method.
     */
    @Override
    public String getCurrentLocale() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(28, data, reply, 0);
            reply.readException();

            String locale = reply.readString();

            return locale;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 48. The UI variant uses code 46, and the setters use 47 and 45.
     */
    @Override
    public boolean getDataRoamingStatus() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(48, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 46, paired with setDataRoamingUI on code 45.
     */
    @Override
    public boolean getDataRoamingUIStatus() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(46, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 14. The reply holds a presence marker and then, only if the marker is nonzero,
     * the Intent.
     */
    @Override
    public Intent getIntentForShortcut(char shortcut) throws RemoteException
    {
        Intent result = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeInt(shortcut);
            this.remote.transact(14, data, reply, 0);
            reply.readException();

            // A 0 marker means the service had no Intent for this shortcut, so the method returns
            // null without reading further. A nonzero marker means the Intent follows in the same
            // reply.
            int status = reply.readInt();

            if (status != 0)
            {
                result = Intent.CREATOR.createFromParcel(reply);
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * The same descriptor string that every method writes as its interface token.
     */
    public String getInterfaceDescriptor()
    {
        return "com.symbol.osx.proxyframework.ISettingsService";
    }

    /**
     * Transaction 20 uses the same marker-then-object layout as getIntentForShortcut. The result
     * is null when the service sends marker 0.
     */
    @Override
    public PackageStats getPackageSize(String packageName) throws RemoteException
    {
        PackageStats result = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            this.remote.transact(20, data, reply, 0);
            reply.readException();

            int status = reply.readInt();

            if (status != 0)
            {
                result = PackageStats.CREATOR.createFromParcel(reply);
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 51. The reply is a single string, which may be null.
     */
    @Override
    public String getScreenLockType() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(51, data, reply, 0);
            reply.readException();

            String lockType = reply.readString();

            return lockType;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 58 reads the list that codes 56 (add) and 57 (remove) change. The reply is a
     * string list, or null if the service wrote null.
     */
    @Override
    public List getpowerSaveWhitelist() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(58, data, reply, 0);
            reply.readException();

            ArrayList whitelist = reply.createStringArrayList();

            return whitelist;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 9 carries the provider name. Its setter counterpart is code 10.
     */
    @Override
    public boolean isLocationProviderEnabled(String provider) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(provider);
            this.remote.transact(9, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 37 takes no arguments and decodes the reply int as a boolean.
     */
    @Override
    public boolean isLockPasswordEnabled() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(37, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 31 sends the key and then the default as 0/1. The reply int is the service's
     * answer, which need not equal the default.
     */
    @Override
    public boolean latinIMEGetBoolean(String key, boolean defaultValue) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(key);
            int flag;

            if (defaultValue)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(31, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 33 writes the key and then the default string. The Stub reads both positionally,
     * so swapping them would swap their roles.
     */
    @Override
    public String latinIMEGetString(String key, String defaultValue) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(key);
            data.writeString(defaultValue);
            this.remote.transact(33, data, reply, 0);
            reply.readException();

            String value = reply.readString();

            return value;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 32 writes the key and then the value flag. It has no result beyond a possible
     * exception.
     */
    @Override
    public void latinIMEPutBoolean(String key, boolean value) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(key);

            int flag;

            if (value)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(32, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 34 writes the key string and then the value string.
     */
    @Override
    public void latinIMEPutString(String key, String value) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(key);
            data.writeString(value);
            this.remote.transact(34, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 24 takes no arguments. unMountSDCard is code 25, and eraseSDCard is code 26.
     */
    @Override
    public boolean mountSDCard() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(24, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 13 carries a nullable ComponentName.
     */
    @Override
    public void removeActiveAdmin(ComponentName admin) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");

            // A null admin is sent as a single 0 with no body. The Stub sees the 0 and passes null
            // to the service instead of reading a ComponentName.
            if (admin == null)
            {
                data.writeInt(0);
            }
            else
            {
                data.writeInt(1);
                // Written only after the 1 marker, with flags 0, so the ComponentName body follows
                // the marker directly.
                admin.writeToParcel(data, 0);
            }

            this.remote.transact(13, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 57 takes a package name and returns whether the service reports success.
     */
    @Override
    public boolean removepowerSaveWhitelist(String packageName) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);
            this.remote.transact(57, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 55 takes no arguments. It is the counterpart of setEthernetProxySettings on code
     * 54.
     */
    @Override
    public boolean resetEthernetProxySettings() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(55, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 36. The password string is written into the parcel as given.
     */
    @Override
    public void saveLockPassword(String password) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(password);
            this.remote.transact(36, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 4. The securePut family uses codes 1 to 4 (String 1, int 2, long 3, float 4),
     * and each code fixes how the value is read.
     */
    @Override
    public boolean securePutFloat(String name, float value) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(name);
            // Parcel does not tag primitive types, so the writer here must match the Stub's reader
            // for this code (readFloat for code 4).
            data.writeFloat(value);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 2: the name string, then the value as an int.
     */
    @Override
    public boolean securePutInt(String name, int value) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(name);
            data.writeInt(value);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 3. writeLong pairs with the Stub's readLong, keeping all 64 bits of the value.
     */
    @Override
    public boolean securePutLong(String name, long value) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(name);
            data.writeLong(value);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 1 writes the name and then the value as strings. A null for either is carried as
     * a null string.
     */
    @Override
    public boolean securePutString(String name, String value) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(name);
            data.writeString(value);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 12 uses the same 0/1 presence encoding for a null admin as removeActiveAdmin.
     */
    @Override
    public void setActiveAdmin(ComponentName admin) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");

            if (admin == null)
            {
                data.writeInt(0);
            }
            else
            {
                data.writeInt(1);
                admin.writeToParcel(data, 0);
            }

            this.remote.transact(12, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 8. A null array is written with length -1 and reaches the service as null
     * through createFloatArray.
     */
    @Override
    public void setAnimationScales(float[] scales) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeFloatArray(scales);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 38 writes the package name and then the flag, and returns the service's boolean
     * result.
     */
    @Override
    public boolean setApplicationEnabledSetting(String packageName, boolean enabled) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(packageName);

            int flag;

            if (enabled)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(38, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 21 has no result, unlike setBackgroundDataUI (code 42), which returns a boolean.
     */
    @Override
    public void setBackgroundDataSetting(boolean enabled) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");

            int flag;

            if (enabled)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(21, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 42 sends only the flag. Its read counterpart is getBackgroundDataUIStatus on
     * code 43.
     */
    @Override
    public boolean setBackgroundDataUI(boolean enabled) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");

            int flag;

            if (enabled)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(42, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 5. The int goes through unchanged, with no range check on this side.
     */
    @Override
    public void setBacklightBrightness(int brightness) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeInt(brightness);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 52 sends the flag, and the service's answer comes back int-encoded.
     */
    @Override
    public boolean setBootEncryptLock(boolean enabled) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");

            int flag;

            if (enabled)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(52, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 29 sends the locale string and returns a boolean.
     */
    @Override
    public boolean setCurrentLocale(String locale) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(locale);
            this.remote.transact(29, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 47. setDataRoamingUI uses 45, and the matching getters are 48 and 46.
     */
    @Override
    public boolean setDataRoaming(boolean enabled) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");

            int flag;

            if (enabled)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(47, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 45 sends only the flag and returns a boolean.
     */
    @Override
    public boolean setDataRoamingUI(boolean enabled) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");

            int flag;

            if (enabled)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(45, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 54. The Stub reads three strings positionally, so host, port and exclusionList
     * must keep this order on both sides.
     */
    @Override
    public boolean setEthernetProxySettings(String host, String port, String exclusionList)
            throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(host);
            data.writeString(port);
            data.writeString(exclusionList);
            this.remote.transact(54, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 10 writes the provider name and then the flag, and has no result.
     */
    @Override
    public void setLocationProviderEnabled(String provider, boolean enabled) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(provider);

            int flag;

            if (enabled)
            {
                flag = 1;
            }
            else
            {
                flag = 0;
            }

            data.writeInt(flag);
            this.remote.transact(10, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 50. Unlike most setters, it returns a string read from the reply, which may be
     * null.
     */
    @Override
    public String setScreenLockType(String lockType) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(lockType);
            this.remote.transact(50, data, reply, 0);
            reply.readException();

            String result = reply.readString();

            return result;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 22 carries a single long.
     */
    @Override
    public void setTime(long time) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeLong(time);
            this.remote.transact(22, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 23 carries a single string.
     */
    @Override
    public void setTimeZone(String timeZone) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(timeZone);
            this.remote.transact(23, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 41 sends one settings string and returns a boolean.
     */
    @Override
    public boolean setWifiProxySettings(String settings) throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeString(settings);
            this.remote.transact(41, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 25 takes no arguments and returns a boolean.
     */
    @Override
    public boolean unMountSDCard() throws RemoteException
    {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            this.remote.transact(25, data, reply, 0);
            reply.readException();
            int status = reply.readInt();

            if (status != 0)
            {
                result = true;
            }
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction 16 writes the shortcut char as an int, then a 0/1 marker, then the Intent only
     * when it is not null.
     */
    @Override
    public void updateShortcut(char shortcut, Intent intent) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try
        {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.ISettingsService");
            data.writeInt(shortcut);

            if (intent == null)
            {
                data.writeInt(0);
            }
            else
            {
                data.writeInt(1);
                // Written with flags 0 directly after the 1 marker. The Stub reads it with
                // Intent.CREATOR.
                intent.writeToParcel(data, 0);
            }

            this.remote.transact(16, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }
}
