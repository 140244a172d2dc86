package com.symbol.mxmf.proxyframework;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the privileged device API. Proxy gives these calls transaction codes 1 to 5,
 * in this order.
 */
public interface IZebraPrivAPI extends IInterface
{
    void VFt(String name, boolean enabled) throws RemoteException;

    int Xlt(String name) throws RemoteException;

    String flt() throws RemoteException;

    String Idt(String name) throws RemoteException;

    ComponentName Qdt() throws RemoteException;

    abstract class Stub extends Binder implements IZebraPrivAPI
    {
        private static final String DESCRIPTOR = "com.symbol.mxmf.proxyframework.IZebraPrivAPI";

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IZebraPrivAPI asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            // A binder living in this process returns the object itself. Any other binder is wrapped
            // in a proxy.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return localInterface != null && localInterface instanceof IZebraPrivAPI ? (IZebraPrivAPI) localInterface : new Proxy(binder);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Client-side binder proxy. Every call writes the descriptor token first, then the arguments.
         */
        private static class Proxy implements IZebraPrivAPI
        {
            private IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public void VFt(String name, boolean enabled) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int Xlt(String name) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String flt() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String Idt(String name) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ComponentName Qdt() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    // Presence marker: 0 means no component follows.
                    return reply.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(reply) : null;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
