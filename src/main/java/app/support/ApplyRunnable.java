/*
 * Packages a call to EhsApplication.applyWakeLock with a fixed application and flag, so it can run
 * later as a Runnable.
 */
package app.support;

public class ApplyRunnable implements Runnable {
    public final EhsApplication target;
    public final boolean flag;

    public ApplyRunnable(EhsApplication application, boolean flag) {
        target = application;
        this.flag = flag;
    }

    @Override
    public void run() {
        EhsApplication.applyWakeLock(target, flag);
    }
}
