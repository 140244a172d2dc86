package app.support;

import android.os.Looper;

import java.lang.ref.WeakReference;

public final class ConnectionResultCallback implements EventListener2{

    public final WeakReference<ConnectionManager2> ownerRef;
    public final ApiKey<?> callback;
    public final boolean notifyOnFailure;

    public ConnectionResultCallback(ConnectionManager2 api, ApiKey<?> type, boolean notifyOnFailure) {
        this.ownerRef = new WeakReference<>(api);
        this.callback = type;
        this.notifyOnFailure = notifyOnFailure;
    }

    public static boolean isNotifyOnFailure(ConnectionResultCallback resultCallback) {
        return resultCallback.notifyOnFailure;
    }

    @Override
    public final void onEvent(final OperationStatus result) {
        ConnectionManager2 api = ownerRef.get();
        if (api == null){
            return;
        }
        Checks.checkState(Looper.myLooper() == ConnectionManager2.getApiManager(api).handler.getLooper(), ZipCrcChecker.decodeXorMix("", (short)(RandomSource2.nextInt() ^ 0xffffe929), (short)(RandomSource2.nextInt() ^ 0xffff87dc)));
        ConnectionManager2.getLock(api).lock();
        try {
            if (!ConnectionManager2.ensureState(api, 0)) {
                return;
            }
            if (!result.isSuccess()) {
                ConnectionManager2.recordResultFor(api, result, callback, notifyOnFailure);
            }
            if (ConnectionManager2.checkAllReady(api)) {
                ConnectionManager2.runStartConnections(api);
            }
        } finally {
            ConnectionManager2.getLock(api).unlock();
        }
    }
}
