/*
 * Client-side Binder proxy that turns each call on the IMxAddonServiceManager interface into one
 * synchronous transaction on a single remote IBinder. Every remote method takes the same path:
 * obtain a request and a reply Parcel, write the interface descriptor token and then any arguments
 * in a fixed order, call transact with a fixed method code and flags 0, let readException rethrow
 * whatever the service reported, decode the result if there is one, and recycle both parcels in a
 * finally block. Booleans travel as the ints 1 or 0 and come back as nonzero-means-true, and a
 * ComponentName travels behind a 0/1 presence marker. The only state is the binder handle stored
 * by the constructor, and no method requires another to have been called first.
 */
package com.symbol.osx.mxaddonservice;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Holds no mutable state besides mRemote, which only the constructor writes; each call obtains its
 * own pair of parcels, so concurrent calls never share a buffer. The codes passed to transact are
 * the wire contract with the service-side dispatcher, so changing, reusing or reordering one makes
 * the service run a different method or reject the call.
 */
class IMxAddonServiceManager$Stub$Proxy
    implements IMxAddonServiceManager
{

    /**
     * Sends the component under code 91 and reports the service's answer as a boolean; a null
     * component is still sent, as an explicit null marker, and the service decides what that
     * means.
     */
    public boolean addAdminToProtectedList(ComponentName cn)
        throws RemoteException
    {
        // Starts false and only becomes true on a nonzero reply; if transact or readException
        // throws, the method exits through the exception and this value is never returned.
        boolean flag = false;
        // Two parcels per call: the first carries the request out, the second receives the reply,
        // and both must be recycled exactly once.
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            // The descriptor token goes first so the service side can check that the caller is
            // speaking this interface before it reads any argument.
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            // A null component is sent as a single 0 int; otherwise a 1 is written first so the
            // reader knows a flattened ComponentName follows, and the service must read the marker
            // before the object.
            if(cn == null)
            {
                parcel.writeInt(0);
            } else
            {
                parcel.writeInt(1);
                // Flags 0 mean the component is written with no special parcelable-write flags.
                cn.writeToParcel(parcel, 0);
            }
            // Flags 0 make this a two-way call, so the thread blocks here until the service has
            // filled parcel1 or the binder reports a failure as RemoteException.
            mRemote.transact(91, parcel, parcel1, 0);
            // Must run before any result is read: it consumes the reply header and rethrows an
            // exception the service wrote, so a remote failure reaches the caller instead of being
            // misread as the result int.
            parcel1.readException();
            int i = parcel1.readInt();
            // Any nonzero int counts as true, for example a reply of 1 or 7 gives true and only 0
            // gives false.
            if(i != 0)
                flag = true;
        }
        finally
        {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws; the reply is recycled first, but the order between the two
            // carries no dependency.
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Sends the string then the flag under code 7 and passes the service's int straight back
     * without turning it into a boolean, so the caller must interpret the value.
     */
    public int addToHostsFile(String s, boolean flag)
        throws RemoteException
    {
        // The boolean is reduced to 1 or 0 before any parcel is obtained, e.g. true becomes 1, and
        // this int is written after the string, matching the order the service reads.
        int i = flag ? 1 : 0;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeString(s);
            parcel.writeInt(i);
            // Code 7; the request layout is token, string, int.
            mRemote.transact(7, parcel, parcel1, 0);
            parcel1.readException();
            // The return expression is evaluated before the finally block recycles parcel1, so the
            // reply is fully read by the time the pool takes it back.
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Sends two strings under code 10, s first and s1 second; swapping the arguments swaps them on
     * the service side, and the raw int reply is returned as is.
     */
    public int addToHostsFileWithIP(String s, String s1)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeString(s);
            parcel.writeString(s1);
            // No result mapping happens here; whatever int the service wrote after the exception
            // header becomes the return value.
            mRemote.transact(10, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Returns the handle given to the constructor without any transaction, so framework code can
     * compare proxies or register death notifications on the same binder.
     */
    public IBinder asBinder()
    {
        return mRemote;
    }

    /**
     * Sends the flag as 1 or 0 under code 29 and returns true when the service replies with any
     * nonzero int.
     */
    public boolean blockAppInfo(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            // Converting inline keeps the wire value to exactly 0 or 1; the service receives an
            // int, not a Java boolean.
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(29, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 3 carries one flag int; the reply int is mapped to true when nonzero. Its status
     * counterpart getBackCameraStatus uses code 4 and returns a raw int instead.
     */
    public boolean blockBackCamera(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(3, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 11 with one flag int; true is returned on any nonzero reply, false on 0. The matching
     * query getBluetoothStatus uses code 12 and returns its int unmapped.
     */
    public boolean blockBluetooth(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(11, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 1 with one flag int and a nonzero-means-true reply; getFrontCameraStatus reads back
     * under code 2 as a raw int.
     */
    public boolean blockFrontCamera(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(1, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 5 with one flag int and a nonzero-means-true reply; getImagerStatus reads back under
     * code 6 as a raw int.
     */
    public boolean blockImager(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(5, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Sends only the token under code 21 and maps the single reply int to a boolean, 0 to false
     * and anything else to true.
     */
    public boolean clearClipboard()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            // No argument is written, so the request holds nothing but the descriptor token the
            // service checks.
            mRemote.transact(21, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 34; enableAutoCorrection is 33 and getAutoCorrectionStatus is
     * 35, so the three codes sit side by side and must each stay paired with the right method.
     */
    public boolean disableAutoCorrection()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(34, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 60 with a boolean reply; the enable and status calls use 59
     * and 61.
     */
    public boolean disableBTPairingPopup()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(60, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 67; a reply of 0 returns false, any other int returns true.
     * Its siblings are 66 for enabling and 68 for the query.
     */
    public boolean disableBrowserAddressBar()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(67, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 20; enableClipboard uses 19 and getClipboardStatus 22, and all
     * three map the reply int the same way.
     */
    public boolean disableClipboard()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(20, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 28; the enable call is 26 and the status call 27, so this
     * disable code is not the one directly after enable.
     */
    public boolean disableEnterpriseResetUI()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(28, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 37 with nonzero-means-true mapping; 36 enables and 38 queries.
     */
    public boolean disableInstallApps()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(37, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 42; 41 enables and 43 queries, and all three read one reply
     * int after the exception header.
     */
    public boolean disablePowerButtonInstantlyLock()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(42, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 46; 45 enables and 47 queries.
     */
    public boolean disableSDcardUsage()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(46, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Token-only request under code 79; 78 enables and isScreenshotEnabled uses 80.
     */
    public boolean disableScreenshot()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(79, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 33 with no arguments; the reply int is turned into the returned boolean, e.g. 1 gives
     * true.
     */
    public boolean enableAutoCorrection()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(33, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 59 with no arguments; nonzero reply gives true.
     */
    public boolean enableBTPairingPopup()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(59, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 66 with no arguments; nonzero reply gives true, 0 gives false.
     */
    public boolean enableBrowserAddressBar()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(66, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 19 with no arguments; the same reply mapping as disableClipboard and clearClipboard.
     */
    public boolean enableClipboard()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(19, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 26 with no arguments; nonzero reply gives true.
     */
    public boolean enableEnterpriseResetUI()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(26, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 36 with no arguments; nonzero reply gives true.
     */
    public boolean enableInstallApps()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(36, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 41 with no arguments; nonzero reply gives true.
     */
    public boolean enablePowerButtonInstantlyLock()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(41, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 45 with no arguments; nonzero reply gives true.
     */
    public boolean enableSDcardUsage()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(45, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 78 with no arguments; nonzero reply gives true.
     */
    public boolean enableScreenshot()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(78, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Sends only the token under code 24 and reads no result; it still waits for the reply so that
     * a service-side exception is rethrown to the caller.
     */
    public void enterpriseReset()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(24, parcel, parcel1, 0);
            // Even with no return value this call is needed, because without it an exception
            // written by the service would be silently dropped.
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 23, token only, no result; completion means the service returned without writing an
     * exception, and any failure arrives as an exception.
     */
    public void factoryReset()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(23, parcel, parcel1, 0);
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 25, token only, no result; like the other void calls it blocks until the service
     * replies and then checks for a remote exception.
     */
    public void fullDeviceWipe()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(25, parcel, parcel1, 0);
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Sends code 94 and decodes the reply as an array of components; the array is built from the
     * reply before the finally block recycles it.
     */
    public ComponentName[] getAdminProtectedList()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(94, parcel, parcel1, 0);
            parcel1.readException();
            // createTypedArray reads a length and then each element behind its own presence
            // marker, so the result can be null when the service wrote a null array, and
            // individual entries can be null.
            ComponentName acomponentname[] = parcel1.createTypedArray(ComponentName.CREATOR);
            return acomponentname;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 49 with no arguments; the reply int becomes the boolean, nonzero meaning true. The
     * setter setAirplaneMode uses code 48 and turnOnAirplaneMode uses 62.
     */
    public boolean getAirplaneModeStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(49, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 30, token only; nonzero reply gives true. blockAppInfo, code 29, is the setter it reads
     * back.
     */
    public boolean getAppInfoStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(30, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 74, token only; the setter is setAppSectionSettingUI under code 73.
     */
    public boolean getAppSectionSettingUIStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(74, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 35, token only; nonzero reply gives true.
     */
    public boolean getAutoCorrectionStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(35, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 61, token only; nonzero reply gives true.
     */
    public boolean getBTPairingPopupStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(61, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 4, token only, and the reply int is returned unchanged, so values other than 0 and 1
     * reach the caller as sent.
     */
    public int getBackCameraStatus()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(4, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 12, token only; the int reply is passed through rather than mapped to a boolean.
     */
    public int getBluetoothStatus()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(12, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 96, token only; nonzero reply gives true. The setter is code 95.
     */
    public boolean getClearCredential()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(96, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 22, token only; nonzero reply gives true.
     */
    public boolean getClipboardStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(22, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 56, token only; nonzero reply gives true. setDisplayPwrBtnMenu writes under 55.
     */
    public boolean getDisplayPwrBtnMenuStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(56, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 58, token only; nonzero reply gives true. setEnablePwrBtnMenu writes under 57.
     */
    public boolean getEnablePwrBtnMenuStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(58, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 27, token only; nonzero reply gives true.
     */
    public boolean getEnterpriseResetUIStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(27, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 72, token only; unlike most queries here it returns the raw int, while setEthernetState
     * under code 71 sends a boolean.
     */
    public int getEthernetState()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(72, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 70, token only; nonzero reply gives true. setEthernetUIStatus writes under 69.
     */
    public boolean getEthernetUIStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(70, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 2, token only; the raw int reply is returned.
     */
    public int getFrontCameraStatus()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(2, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 13, token only; the reply string is read before recycling and can be null if the
     * service wrote a null string. setHomePage writes under 14.
     */
    public String getHomePage()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(13, parcel, parcel1, 0);
            parcel1.readException();
            String s = parcel1.readString();
            return s;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 6, token only; the raw int reply is returned.
     */
    public int getImagerStatus()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(6, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 38, token only; nonzero reply gives true.
     */
    public boolean getInstallAppsStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(38, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 98, token only; nonzero reply gives true. setInstallCredential writes under 97.
     */
    public boolean getInstallCredential()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(98, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Returns the same literal every method writes as its interface token; the two must stay
     * identical or the service side rejects the token check.
     */
    public String getInterfaceDescriptor()
    {
        return "com.symbol.osx.mxaddonservice.IMxAddonServiceManager";
    }

    /**
     * Uses the string array as both input and output: it is sent to the service under code 8, and
     * after the reply the service's strings are copied back into the same array, with the int
     * reply as the return value.
     */
    public int getIpFromHostsFile(String s, String as[])
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        // Declared outside try so the value survives past the finally block, which must recycle
        // parcel1 before the return runs.
        int i;
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeString(s);
            // The request layout is token, string, then the whole array with its length.
            parcel.writeStringArray(as);
            mRemote.transact(8, parcel, parcel1, 0);
            parcel1.readException();
            // The reply order is int first and array second, matching what the service writes;
            // reading them the other way round would misparse both.
            i = parcel1.readInt();
            // Fills the caller's array in place; Parcel requires the reply's array length to equal
            // as.length and throws a runtime exception otherwise, so the caller should pass an
            // array of the size the service will return.
            parcel1.readStringArray(as);
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return i;
    }

    /**
     * Code 90, token only; nonzero reply gives true. setNavigationVisibility writes under 89.
     */
    public boolean getNavigationVisibility()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(90, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 88, token only; nonzero reply gives true. setNetworkMonitorNotification writes under
     * 87.
     */
    public boolean getNetworkMonitorNotificationStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(88, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 82, token only; nonzero reply gives true. setNotificationPullDown writes under 81.
     */
    public boolean getNotificationPullDown()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(82, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 84, token only; nonzero reply gives true. setNotificationSettingsMenu writes under 83.
     */
    public boolean getNotificationSettingsMenu()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(84, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 76, token only; nonzero reply gives true. setNtpSyncUI writes under 75.
     */
    public boolean getNtpSyncUIStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(76, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 43, token only; nonzero reply gives true.
     */
    public boolean getPowerButtonInstantlyLockStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(43, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 86, token only; nonzero reply gives true. setQuickSettingsMenu writes under 85.
     */
    public boolean getQuickSettingsMenu()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(86, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 100, the highest code in this proxy, token only; nonzero reply gives true.
     * setRecentAppsButton writes under 99.
     */
    public boolean getRecentAppsButton()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(100, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 64, token only; nonzero reply gives true. setReducedSysSettings writes under 63.
     */
    public boolean getReducedSysSettings()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(64, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 17, token only; nonzero reply gives true. setRememberPasswords writes under 18.
     */
    public boolean getRememberPasswords()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(17, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 47, token only; nonzero reply gives true.
     */
    public boolean getSDcardUsageStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(47, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 51, token only; nonzero reply gives true. setSafeMode writes under 50.
     */
    public boolean getSafeModeStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(51, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 15, token only; nonzero reply gives true. setSaveFormData writes under 16.
     */
    public boolean getSaveFormData()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(15, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 54, token only; nonzero reply gives true. turnOnPwrBtnInstantLock and
     * turnOffPwrBtnInstantLock use 52 and 53.
     */
    public boolean getTurnOnPwrBtnInstantLockStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(54, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 40, token only; nonzero reply gives true. setWWANStatus writes under 39.
     */
    public boolean getWWANStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(40, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 32, token only; nonzero reply gives true. setWiFiUIStatus writes under 31.
     */
    public boolean getWiFiUIStatus()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(32, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 77, token only; the call blocks until the service replies, and a nonzero reply int
     * gives true.
     */
    public boolean initiateNtpSync()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(77, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Sends the component under code 93 with the same null marker as addAdminToProtectedList and
     * returns whether the service replied nonzero.
     */
    public boolean isAdminProtected(ComponentName cn)
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            // Null becomes a lone 0; a present component is written after a 1, so the service can
            // tell a missing argument from one whose fields are empty.
            if(cn == null)
            {
                parcel.writeInt(0);
            } else
            {
                parcel.writeInt(1);
                cn.writeToParcel(parcel, 0);
            }
            mRemote.transact(93, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 68, token only; nonzero reply gives true.
     */
    public boolean isBrowserAddressBarEnabled()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(68, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 44, token only; the answer comes entirely from the service, and this proxy adds nothing
     * beyond mapping the reply int, nonzero meaning true.
     */
    public boolean isCallingPackageOSX()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(44, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 80, token only; nonzero reply gives true.
     */
    public boolean isScreenshotEnabled()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(80, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Sends the component under code 92, the code between add (91) and isAdminProtected (93), and
     * maps the reply int to a boolean.
     */
    public boolean removeAdminFromProtectedList(ComponentName cn)
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            // Same 0/1 presence marker layout as the other component calls, so the service can
            // decode all three the same way.
            if(cn == null)
            {
                parcel.writeInt(0);
            } else
            {
                parcel.writeInt(1);
                cn.writeToParcel(parcel, 0);
            }
            mRemote.transact(92, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Sends one string under code 9 and returns the service's int unchanged, like addToHostsFile
     * under 7.
     */
    public int removeFromHostsFile(String s)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeString(s);
            mRemote.transact(9, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 48 with the flag as 1 or 0; true is returned for any nonzero reply.
     */
    public boolean setAirplaneMode(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(48, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 73 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setAppSectionSettingUI(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(73, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 95 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setClearCredential(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(95, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 55 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setDisplayPwrBtnMenu(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(55, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 57 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setEnablePwrBtnMenu(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(57, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 71 with the flag as 1 or 0; the reply is mapped to a boolean even though
     * getEthernetState returns an int.
     */
    public boolean setEthernetState(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(71, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 69 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setEthernetUIStatus(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(69, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Sends the string under code 14 and maps the reply int to a boolean; a null string is written
     * as a null marker and passed on for the service to handle.
     */
    public boolean setHomePage(String s)
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeString(s);
            mRemote.transact(14, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 97 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setInstallCredential(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(97, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 89 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setNavigationVisibility(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(89, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 87 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setNetworkMonitorNotification(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(87, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 81 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setNotificationPullDown(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(81, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 83 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setNotificationSettingsMenu(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(83, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 75 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setNtpSyncUI(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(75, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 85 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setQuickSettingsMenu(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(85, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 99 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setRecentAppsButton(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(99, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 63 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setReducedSysSettings(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(63, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 18 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setRememberPasswords(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(18, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 50 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setSafeMode(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(50, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 16 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setSaveFormData(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(16, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Sends two strings under code 65, s before s1, and returns nothing; completion means only
     * that the service wrote no exception, since no status int is read.
     */
    public void setSystemProperty(String s, String s1)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeString(s);
            parcel.writeString(s1);
            mRemote.transact(65, parcel, parcel1, 0);
            // The only thing read from the reply, so a service-side failure surfaces as a thrown
            // exception rather than a return value.
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Code 39 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setWWANStatus(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(39, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 31 with the flag as 1 or 0; nonzero reply gives true.
     */
    public boolean setWiFiUIStatus(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(31, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 53, token only; nonzero reply gives true.
     */
    public boolean turnOffPwrBtnInstantLock()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(53, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * Code 62 with the flag as 1 or 0, distinct from setAirplaneMode's code 48 even though both
     * send one flag; nonzero reply gives true.
     */
    public boolean turnOnAirplaneMode(boolean flag)
        throws RemoteException
    {
        boolean flag1 = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            parcel.writeInt(flag ? 1 : 0);
            mRemote.transact(62, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag1 = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag1;
    }

    /**
     * Code 52, token only; nonzero reply gives true.
     */
    public boolean turnOnPwrBtnInstantLock()
        throws RemoteException
    {
        boolean flag = false;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.symbol.osx.mxaddonservice.IMxAddonServiceManager");
            mRemote.transact(52, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            if(i != 0)
                flag = true;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    /**
     * The remote service's binder; every transaction in this class goes through it, and a dead
     * binder makes each call fail with RemoteException.
     */
    private IBinder mRemote;

    /**
     * Stores the binder without checking it, so a null handle is accepted here and only fails on
     * the first call that uses it; the interface descriptor is not verified at this point either.
     */
    IMxAddonServiceManager$Stub$Proxy(IBinder ibinder)
    {
        mRemote = ibinder;
    }
}
