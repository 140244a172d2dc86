/*
 * Connection callback that installs or clears the service broker on its BaseServiceClient. On
 * connect it wraps the binder as an IGmsServiceBroker under the client's binder lock, then sends a
 * message tagged with serviceId. On disconnect it clears the broker under the same lock and posts
 * message 6 with serviceId and 1 to the client's handler. A null binder instead triggers error 16
 * and installs nothing.
 */
package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.common.internal.IGmsServiceBroker;

public final class ServiceBinder implements ServiceConnection {
    public final int serviceId;
    public final BaseServiceClient owner;

    public ServiceBinder(BaseServiceClient basegmsclient, int i) {
        owner = basegmsclient;
        serviceId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        if (iBinder == null) {
            BaseServiceClient.triggerErrorMessage(owner, 16);
            return;
        }
        synchronized (BaseServiceClient.getBinderLock(owner)) {
            BaseServiceClient basegmsclient = owner;
            IGmsServiceBroker igmsservicebroker;
            if (iBinder == null) {
                igmsservicebroker = null;
            } else {
                // decode the broker interface descriptor
                short word0 = (short) (RandomSource2.nextInt() ^ 0xfffff290);
                int[] arrayOfChar = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int aChar = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(aChar);
                    arrayOfChar[i] = handler.mapIn(handler.mapOut(aChar) - (word0 + i));
                    i++;
                }
                Object obj = iBinder.queryLocalInterface(new String(arrayOfChar, 0,
                        i));
                // queryLocalInterface returns an object only when the binder lives in the same
                // process; otherwise a proxy stub is built around the raw binder.
                if (obj != null && (obj instanceof IGmsServiceBroker)) {
                    igmsservicebroker = (IGmsServiceBroker) obj;
                } else {
                    igmsservicebroker = new IGmsServiceBroker.Stub.PW(iBinder);
                }
            }
            BaseServiceClient.setServiceBroker(basegmsclient, igmsservicebroker);
        }
        // Sent after the lock is released, with code 0 and no extras, and tagged with serviceId.
        owner.sendAbortMessage(0, null, serviceId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname) {
        synchronized (BaseServiceClient.getBinderLock(owner)) {
            BaseServiceClient.setServiceBroker(owner, null);
        }
        Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(6, serviceId, 1));
    }
}
