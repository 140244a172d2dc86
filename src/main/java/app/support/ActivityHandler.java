/*
 * Handler tied to the title-bar icon preferences screen: it ignores the activity it is given and
 * does nothing with any message.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

public class ActivityHandler extends Handler {

    public ActivityHandler(TitlebarIconPrefsActivity titlebarIconPrefsActivity) {
    }

    @Override
    public void handleMessage(Message message) {
    }
}
