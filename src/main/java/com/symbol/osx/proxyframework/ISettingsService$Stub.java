/*
 * Service side of the same Binder interface. A concrete subclass supplies the ISettingsService
 * methods, and onTransact decodes each incoming transaction code. For each code it reads the
 * arguments in the order the Proxy wrote them, calls the matching method on this object, and
 * writes the result back. asInterface is the client entry point: it returns the local object when
 * caller and service share a process, and otherwise wraps the binder in a Proxy. Every numbered
 * case checks the interface token first and writes the no-exception header before any result. Each
 * then returns true to mark the code as handled, and unlisted codes go to Binder's default
 * handling.
 */
package com.symbol.osx.proxyframework;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Left abstract because every ISettingsService method is left to subclasses. This class supplies
 * only the Binder plumbing.
 */
public abstract class ISettingsService$Stub extends Binder implements ISettingsService
{
    public ISettingsService$Stub()
    {
        // Registers this object under the descriptor. queryLocalInterface in the same process can
        // then find it, which lets asInterface skip the Proxy.
        this.attachInterface(this, "com.symbol.osx.proxyframework.ISettingsService");
    }

    /**
     * Returns null for a null binder. Otherwise it returns either the local implementation or a
     * new Proxy.
     */
    public static ISettingsService asInterface(IBinder binder)
    {
        if (binder == null)
        {
            return null;
        }
        else
        {
            // Non-null only when the binder lives in this process and has an interface attached
            // under this descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.symbol.osx.proxyframework.ISettingsService");

            // The instanceof test rejects a local interface that is not an ISettingsService. In
            // that case, or for a remote binder, calls go through a Proxy and transact.
            return localInterface != null && localInterface instanceof ISettingsService ? (ISettingsService)localInterface : new ISettingsService$Stub$Proxy(binder);
        }
    }

    @Override
    public IBinder asBinder()
    {
        // The stub is itself the Binder, so it returns itself.
        return this;
    }

    /**
     * The Binder framework calls this for each incoming transaction. code selects the method, and
     * the return value reports whether the code was recognised.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            case 1:
            {
                // Reads the token the Proxy wrote first and checks it against the descriptor. A
                // mismatch throws before any argument is read.
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // Java evaluates arguments left to right, so the first readString is the name and
                // the second is the value, as the Proxy wrote them.
                boolean result = this.securePutString(data.readString(), data.readString());

                // Writes the header that the Proxy's readException expects. If the service method
                // throws, execution never reaches this line.
                reply.writeNoException();

                // The boolean becomes 1 or 0 in an int. The Proxy treats any nonzero value as
                // true.
                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 2:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // Reads the name and then an int, matching the Proxy's writeString and writeInt
                // for code 2.
                boolean result = this.securePutInt(data.readString(), data.readInt());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 3:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // readLong mirrors the Proxy's writeLong for code 3.
                boolean result = this.securePutLong(data.readString(), data.readLong());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 4:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // readFloat mirrors the Proxy's writeFloat for code 4.
                boolean result = this.securePutFloat(data.readString(), data.readFloat());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            // Void methods reply with only the no-exception header. The Proxy reads nothing after
            // readException for these codes.
            case 5:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                this.setBacklightBrightness(data.readInt());
                reply.writeNoException();

                return true;

            case 6:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // The service's int goes back as is, with no boolean encoding.
                int brightness = this.getBacklightBrightness();

                reply.writeNoException();
                reply.writeInt(brightness);

                return true;
            }

            case 7:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                float[] scales = this.getAnimationScales();

                reply.writeNoException();
                // A null array is written with length -1, which the Proxy's createFloatArray turns
                // back into null.
                reply.writeFloatArray(scales);

                return true;
            }

            case 8:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                // createFloatArray returns null for a negative length, so a null sent by the Proxy
                // reaches setAnimationScales as null.
                this.setAnimationScales(data.createFloatArray());
                reply.writeNoException();

                return true;

            case 9:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.isLocationProviderEnabled(data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 10:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // The provider must be read before the flag, because that is the order the Proxy
                // wrote them.
                String provider = data.readString();
                boolean enabled;

                // Any nonzero int counts as true. The Proxy only ever sends 0 or 1.
                if (data.readInt() != 0)
                {
                    enabled = true;
                }
                else
                {
                    enabled = false;
                }

                this.setLocationProviderEnabled(provider, enabled);
                reply.writeNoException();

                return true;
            }

            case 11:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                List admins = this.getAllDeviceAdmins();

                reply.writeNoException();
                // writeTypedList writes a length and then each ComponentName, or -1 for a null
                // list. The Proxy rebuilds the list with ComponentName.CREATOR.
                reply.writeTypedList(admins);

                return true;
            }

            case 12:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                ComponentName admin;

                // A 0 marker means the caller passed null, so no ComponentName body is read.
                if (data.readInt() == 0)
                {
                    admin = null;
                }
                else
                {
                    admin = ComponentName.CREATOR.createFromParcel(data);
                }

                this.setActiveAdmin(admin);
                reply.writeNoException();

                return true;
            }

            case 13:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                ComponentName admin;

                // This is the same presence marker as case 12, tested the other way round. Both
                // read a body only when the marker is nonzero.
                if (data.readInt() != 0)
                {
                    admin = ComponentName.CREATOR.createFromParcel(data);
                }
                else
                {
                    admin = null;
                }

                this.removeActiveAdmin(admin);
                reply.writeNoException();

                return true;
            }

            case 14:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // The int is narrowed back to a char, keeping its low 16 bits, which is the full
                // value the Proxy widened.
                Intent intent = this.getIntentForShortcut((char)data.readInt());

                reply.writeNoException();

                // A null Intent becomes a lone 0 in the reply, and the Proxy then returns null
                // without reading further.
                if (intent == null)
                {
                    reply.writeInt(0);
                }
                else
                {
                    reply.writeInt(1);
                    // Flag 1 marks the Intent as a return value when it writes itself into the
                    // reply.
                    intent.writeToParcel(reply, 1);
                }

                return true;
            }

            case 15:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                this.clearShortcut((char)data.readInt());
                reply.writeNoException();

                return true;

            case 16:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // The shortcut is read first, then the marker and the optional Intent, as the
                // Proxy laid them out.
                char shortcut = (char)data.readInt();
                Intent intent;

                if (data.readInt() != 0)
                {
                    intent = Intent.CREATOR.createFromParcel(data);
                }
                else
                {
                    intent = null;
                }

                this.updateShortcut(shortcut, intent);
                reply.writeNoException();

                return true;
            }

            case 17:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                this.forceAppStop(data.readString());
                reply.writeNoException();

                return true;

            case 18:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.clearAppData(data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 19:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // Package name, then flag, matching the Proxy's write order for code 19.
                String packageName = data.readString();
                boolean state;

                if (data.readInt() != 0)
                {
                    state = true;
                }
                else
                {
                    state = false;
                }

                boolean result = this.changeAppSDCardState(packageName, state);

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 20:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // Same marker layout as case 14: a 0 for null stats, otherwise a 1 followed by the
                // PackageStats.
                PackageStats stats = this.getPackageSize(data.readString());

                reply.writeNoException();

                if (stats == null)
                {
                    reply.writeInt(0);
                }
                else
                {
                    reply.writeInt(1);
                    stats.writeToParcel(reply, 1);
                }

                return true;
            }

            case 21:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean enabled;

                if (data.readInt() != 0)
                {
                    enabled = true;
                }
                else
                {
                    enabled = false;
                }

                this.setBackgroundDataSetting(enabled);
                reply.writeNoException();

                return true;
            }

            case 22:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // The readLong here pairs with the writeLong in the Proxy's setTime.
                long time = data.readLong();

                this.setTime(time);
                reply.writeNoException();

                return true;
            }

            case 23:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                String timeZone = data.readString();

                this.setTimeZone(timeZone);
                reply.writeNoException();

                return true;
            }

            case 24:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.mountSDCard();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 25:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.unMountSDCard();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 26:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.eraseSDCard();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 27:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                List locales = this.getAllLocales();

                reply.writeNoException();
                // Written as a length followed by the strings, or -1 for a null list. The Proxy
                // reads it with createStringArrayList.
                reply.writeStringList(locales);

                return true;
            }

            case 28:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                String locale = this.getCurrentLocale();

                reply.writeNoException();
                // A null locale is written as a null string and reaches the client as null.
                reply.writeString(locale);

                return true;
            }

            case 29:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.setCurrentLocale(data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 30:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                this.closeSettingsActivities();
                reply.writeNoException();

                return true;

            case 31:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // The key comes before the default flag on the wire.
                String key = data.readString();
                boolean defaultValue;

                if (data.readInt() != 0)
                {
                    defaultValue = true;
                }
                else
                {
                    defaultValue = false;
                }

                boolean result = this.latinIMEGetBoolean(key, defaultValue);

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 32:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                String key = data.readString();
                boolean value;

                if (data.readInt() != 0)
                {
                    value = true;
                }
                else
                {
                    value = false;
                }

                this.latinIMEPutBoolean(key, value);
                reply.writeNoException();

                return true;
            }

            case 33:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // The key is read before the default. Swapping the reads would pass the default as
                // the key.
                String value = this.latinIMEGetString(data.readString(), data.readString());

                reply.writeNoException();
                reply.writeString(value);

                return true;
            }

            case 34:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                // Key first, then value, both as strings.
                this.latinIMEPutString(data.readString(), data.readString());
                reply.writeNoException();

                return true;

            case 35:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                this.clearLock();
                reply.writeNoException();

                return true;

            case 36:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                // The password string goes straight to the service method, with no check in this
                // class.
                this.saveLockPassword(data.readString());
                reply.writeNoException();

                return true;

            case 37:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.isLockPasswordEnabled();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 38:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // Package name first, then the enabled flag.
                String packageName = data.readString();
                boolean enabled;

                if (data.readInt() != 0)
                {
                    enabled = true;
                }
                else
                {
                    enabled = false;
                }

                boolean result = this.setApplicationEnabledSetting(packageName, enabled);

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 39:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.getApplicationEnabledSetting(data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 40:
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");
                this.forceStopPackage(data.readString());
                reply.writeNoException();

                return true;

            case 41:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.setWifiProxySettings(data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 42:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // Code 42 carries only the flag.
                boolean enabled;

                if (data.readInt() != 0)
                {
                    enabled = true;
                }
                else
                {
                    enabled = false;
                }

                boolean result = this.setBackgroundDataUI(enabled);

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 43:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.getBackgroundDataUIStatus();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 44:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.getBackgroundDataStatus();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 45:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean enabled;

                if (data.readInt() != 0)
                {
                    enabled = true;
                }
                else
                {
                    enabled = false;
                }

                boolean result = this.setDataRoamingUI(enabled);

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 46:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.getDataRoamingUIStatus();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 47:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean enabled;

                if (data.readInt() != 0)
                {
                    enabled = true;
                }
                else
                {
                    enabled = false;
                }

                boolean result = this.setDataRoaming(enabled);

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 48:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.getDataRoamingStatus();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 49:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.clearRecentApp(data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 50:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // The service's string result is written back as is, including null.
                String result = this.setScreenLockType(data.readString());

                reply.writeNoException();
                reply.writeString(result);

                return true;
            }

            case 51:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                String lockType = this.getScreenLockType();

                reply.writeNoException();
                reply.writeString(lockType);

                return true;
            }

            case 52:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean enabled;

                if (data.readInt() != 0)
                {
                    enabled = true;
                }
                else
                {
                    enabled = false;
                }

                boolean result = this.setBootEncryptLock(enabled);

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 53:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.getBootEncryptLock();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 54:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // Three strings, read in the Proxy's order: host, port, then exclusion list.
                boolean result = this.setEthernetProxySettings(data.readString(), data.readString(),
                        data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 55:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.resetEthernetProxySettings();

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 56:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.addpowerSaveWhitelist(data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 57:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                boolean result = this.removepowerSaveWhitelist(data.readString());

                reply.writeNoException();

                byte resultFlag;

                if (result)
                {
                    resultFlag = 1;
                }
                else
                {
                    resultFlag = 0;
                }

                reply.writeInt(resultFlag);

                return true;
            }

            case 58:
            {
                data.enforceInterface("com.symbol.osx.proxyframework.ISettingsService");

                // Written as a string list. The Proxy reads it back under code 58 with
                // createStringArrayList.
                List whitelist = this.getpowerSaveWhitelist();

                reply.writeNoException();
                reply.writeStringList(whitelist);

                return true;
            }

            // Answers a descriptor query by writing the descriptor string. Unlike the numbered
            // cases, it does no token check and writes no exception header.
            case 1598968902:
                reply.writeString("com.symbol.osx.proxyframework.ISettingsService");

                return true;

            default:
                // Any code not listed here is handed to Binder.onTransact.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
