/*
 * Wraps a single call to zace.jt with a fixed owner and callback, so the call can be queued and
 * run later as a Runnable.
 */
package app.support;

import com.google.android.gms.common.api.internal.zace;

public final class ApiRunnable implements Runnable {
    public final zace owner;
    public final ParcelableWrapper callback;

    public ApiRunnable(zace owner, ParcelableWrapper callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        zace.jt(this.owner, this.callback);
    }
}
