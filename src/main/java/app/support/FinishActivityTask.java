package app.support;

import com.symbol.enterprisehomescreen.SingleQuickViewActivity;

// Finishes the quick view activity when an action is pending
public class FinishActivityTask implements Runnable
{
    // the quick view activity
    public final SingleQuickViewActivity activity;

    // constructor which provides the quick view activity
    public FinishActivityTask(SingleQuickViewActivity activity)
	{
		this.activity = activity;
	}

    // clears the pending flag and finishes the activity
	public void run()
	{
		if (SingleQuickViewActivity.getApp(activity).getStopping()) {
            SingleQuickViewActivity.getApp(activity).setAdminMode(false);
			activity.finish();
		}
	}

}
