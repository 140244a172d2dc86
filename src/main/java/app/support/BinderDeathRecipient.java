/*
 * Tells a listener a request's key when either a request result arrives or the watched binder
 * dies, and then stops watching that binder. The listener, the request and the binder are held
 * only through weak references, so this object does not keep any of them alive. Both triggers run
 * the same routine, so whichever comes first does the work.
 */
package app.support;

import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.NoSuchElementException;

public final class BinderDeathRecipient implements IBinder.DeathRecipient, ResultListener2 {

   public final WeakReference<StateListener2> listenerRef;
   public final WeakReference<ApiRequest<?>> targetRef;
   public final WeakReference<IBinder> binderRef;

   public BinderDeathRecipient(ApiRequest<?> request, StateListener2 listener, IBinder binder, ClientRemovalListener removalListener) {
      this(request, (StateListener2)null, binder);
   }

   public BinderDeathRecipient(ApiRequest<?> target, StateListener2 listener, IBinder binder) {
      this.listenerRef = new WeakReference(listener);
      this.targetRef = new WeakReference(target);
      this.binderRef = new WeakReference(binder);
   }

   private final void unlinkAndNotify() {
        // The listener is notified only while both the listener and the request are still
        // reachable. A collected listener does not stop the binder from being unlinked below.
        ApiRequest<?> r = this.targetRef.get();
        StateListener2 l = this.listenerRef.get();
        if (l != null && r != null) {
            l.onStateChanged(r.getKey());
        }

        IBinder b = this.binderRef.get();
        if (b != null) {
            // unlinkToDeath throws NoSuchElementException when this recipient is no longer linked,
            // for example on a second trigger, and that exception is ignored.
            try {
                b.unlinkToDeath(this, 0);
            } catch (NoSuchElementException e) {
                // skip; already unlinked
            }
        }

    }


   @Override
   public final void onResult(ApiRequest<?> request) {
      this.unlinkAndNotify();
   }

   @Override
   public final void binderDied() {
      this.unlinkAndNotify();
   }
}
