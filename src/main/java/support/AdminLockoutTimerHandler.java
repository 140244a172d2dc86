package support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.AdminLockoutPrefsActivity;

/** Handler that runs the inactivity timer of the admin lockout screen. */
public class AdminLockoutTimerHandler extends Handler {
    public AdminLockoutTimerHandler(AdminLockoutPrefsActivity activity) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
