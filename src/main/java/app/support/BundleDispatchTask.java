/*
 * Packages a receiver, an int code and a Bundle into a Runnable, so that dispatchResult can run
 * later on whichever thread executes the task.
 */
package app.support;

import android.os.Bundle;

public class BundleDispatchTask implements Runnable {
    public final ResultReceiverParcelable target;
    public final int what;
    public final Bundle data;

    public BundleDispatchTask(ResultReceiverParcelable target, int what, Bundle data) {
        this.target = target;
        this.what = what;
        this.data = data;
    }

    @Override
    public void run() {
        target.dispatchResult(what, data);
    }
}
