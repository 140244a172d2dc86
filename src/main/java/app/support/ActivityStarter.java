/*
 * Holds an intent, an activity and a request code; start runs TaskRunner.runTasks and then
 * launches the intent from that activity for a result, doing nothing when the intent is null.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter extends DialogListenerHolder {
    public final Intent   intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityStarter(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void start() {
        final Intent startIntent = this.intent;
        if (null != startIntent) {
            final Activity startActivity = this.activity;
            final int requestCode = this.requestCode;
            // Any exception from runTasks is caught and dropped, so the launch below still
            // happens.
            try {
                TaskRunner.runTasks();
            } catch (Exception e) {

            }
            startActivity.startActivityForResult(startIntent, requestCode);
        }
    }

}
