package support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.EHSUserOptionsPrefsActivity;

/** Handler that runs the inactivity timer of the user options screen. */
public class UserOptionsTimerHandler extends Handler {
    public UserOptionsTimerHandler(EHSUserOptionsPrefsActivity activity) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
