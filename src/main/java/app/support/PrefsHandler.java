/*
 * Android Handler built from an EHSPrefsActivity; the constructor and handleMessage have empty
 * bodies, so messages are ignored.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsHandler extends Handler
{
    public PrefsHandler(EHSPrefsActivity ehsPrefsActivity) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
