/*
 * Listener that passes its stored ResultTarget to the handleSecond method of each event object.
 * The event must be an EmptyCallbacks, or the cast throws ClassCastException. Closing does
 * nothing.
 */
package app.support;

import com.google.android.gms.internal.location.zzat;

public final class ResultForwarder implements StateListener3 {
    public final ResultTarget target;

    @Override // app.support.StateListener3
    public final void onClosed() {
    }

    public ResultForwarder(zzat zzatVar, ResultTarget resultTarget) {
        this.target = resultTarget;
    }

    @Override // app.support.StateListener3
    public final void onEvent(Object obj) {
        ((EmptyCallbacks) obj).handleSecond(this.target);
    }
}
