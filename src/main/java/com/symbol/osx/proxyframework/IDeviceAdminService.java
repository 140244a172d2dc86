package com.symbol.osx.proxyframework;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.CharMapper;
import app.support.CodePointReader;
import app.support.KeySource;
import app.support.KeyTable;

public interface IDeviceAdminService extends IInterface {
    boolean isAdminActive(ComponentName componentName) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceAdminService {
        public Stub() {
            // Decode the interface descriptor.
            short seed = (short) (KeySource.get() ^ 0xffffe3d0);
            short step = (short) (KeySource.get() ^ 0xffffbd13);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] table = KeyTable.values;
                codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ i * step + seed));
                i++;
            }
            attachInterface(this, new String(codes, 0, i));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Decode the interface descriptor.
            short seed = (short) (KeySource.get() ^ 0xffff87a3);
            short offset = (short) (KeySource.get() ^ 0xffffb9b9);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + index) + offset);
                index++;
            }
            String descriptor = new String(codes, 0, index);
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            ComponentName componentName = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
            boolean isAdminActive = isAdminActive(componentName);
            reply.writeNoException();
            reply.writeInt(isAdminActive ? 1 : 0);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    class Default implements IDeviceAdminService {
        @Override
        public boolean isAdminActive(ComponentName componentName) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
