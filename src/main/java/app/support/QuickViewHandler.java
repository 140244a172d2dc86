package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.SingleQuickViewActivitySmallDisplay;

public class QuickViewHandler extends Handler {
	public QuickViewHandler(SingleQuickViewActivitySmallDisplay viewer) {

	}

	@Override
	public void handleMessage(Message msg) {
	}
}
