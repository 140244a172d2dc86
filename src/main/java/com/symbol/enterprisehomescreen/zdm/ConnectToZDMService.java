package com.symbol.enterprisehomescreen.zdm;

import android.content.Context;
import android.content.Intent;
import android.os.ConditionVariable;
import android.os.Messenger;

import app.support.PackageChecker;
import app.support.ZdmConnectException;
import app.support.ZdmServiceConnection;
import app.support.ZdmServiceException;

/**
 * Client side of the ZDM service: binds the service of the ZDM package and hands out the
 * Messenger that requests are sent to.
 */
public class ConnectToZDMService
{
    public static final String TAG = ConnectToZDMService.class.getSimpleName();
    /** How long getMessenger waits for the service connection. */
    public static final long BIND_TIMEOUT_MILLIS = 3000L;
    public static ConnectToZDMService instance;
    public Context context;
    public String packageName;
    public Messenger messenger;
    public boolean bound;
    public ConditionVariable bindLatch = new ConditionVariable();
    public ZdmServiceConnection connection = new ZdmServiceConnection(this);

    public static ConnectToZDMService getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ConnectToZDMService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static Messenger setMessenger(ConnectToZDMService service, Messenger messenger)
    {
        service.messenger = messenger;
        return messenger;
    }

    public static String getTag()
    {
        return TAG;
    }

    /**
     * Whether the given package is installed. An installed package is the one getMessenger binds.
     */
    public boolean isInstalled(Context context, String packageName)
    {
        if (PackageChecker.isPackageInstalled(context, packageName))
        {
            this.packageName = packageName;
            return true;
        }
        return false;
    }

    /**
     * Binds the service if it is not bound yet and waits for the connection. Must not be called on
     * the main thread, which delivers the connection.
     */
    public Messenger getMessenger() throws ZdmServiceException, ZdmConnectException
    {
        if (messenger == null)
        {
            bindLatch.close();
            Intent intent = new Intent();
            intent.setPackage(packageName);
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound)
            {
                throw new ZdmServiceException(this, "cannot bind the service of package " + packageName);
            }
            if (!bindLatch.block(BIND_TIMEOUT_MILLIS) || messenger == null)
            {
                throw new ZdmConnectException(this, "no connection to the service of package " + packageName);
            }
        }
        return messenger;
    }

    public void unbind()
    {
        if (bound)
        {
            bound = false;
            messenger = null;
            context.unbindService(connection);
        }
    }
}
