/*
 * Handler built through the implicit no-argument super constructor on the creating thread's
 * Looper; the activity argument is not stored.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.ScreenBlankingActivity;

public class ScreenBlankingHandler extends Handler {
	public ScreenBlankingHandler(ScreenBlankingActivity activity) {
	}

	@Override
	public void handleMessage(Message msg) {}
}
