package app.support;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

/**
 * Task for refreshing the home screen when an action is pending
 *
 */
public class RefreshHomeTask implements Runnable
{
	// access to the Home Screen activity
    public final HomeScreenActivity activity;

	public RefreshHomeTask(HomeScreenActivity activity_)
	{
		this.activity = activity_;
	}


	/**
	 * Clears the pending flag, closes the options menu and the dialog,
	 * and reloads the home screen icons.
	 */
	public void run()
	{
		if (activity.appManager.hasPendingAction())
		{
			HomeScreenActivity.kioskModeActive(true);
			activity.appManager.setPendingAction(false);
			HomeScreenActivity.clearState(activity);
			
			// apply the values of the saved configuration
			activity.appManager.applyPrimarySetting(activity.config.currentText2);
			activity.appManager.applySecondarySetting(activity.config.currentName);
			
			// close the options menu if open
			activity.closeOptionsMenu();
			
			// dismiss the dialog if open
			if (activity.dialog != null)
			{
				if (activity.dialog.isShowing())
				{
				    activity.dialog.dismiss();
				    activity.dialog = null;
				}
			}			
			
			// reload the icons
			activity.loadIcons();

		}

	}
	
}
