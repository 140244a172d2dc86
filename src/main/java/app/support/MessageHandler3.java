/*
 * Handler whose constructor ignores its adapter argument and whose handleMessage has an empty
 * body, so any message it receives has no effect.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

public class MessageHandler3 extends Handler {

    public MessageHandler3(AppListAdapter appListAdapter) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
