/*
 * Preference click handler that opens the activity's file browser dialog and returns true to mark
 * the click as handled, so the preference's default click handling does not also run.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

public class TitlebarIconClickListener implements Preference.OnPreferenceClickListener {
	public final TitlebarIconPrefsActivity activity;
	
	public TitlebarIconClickListener(TitlebarIconPrefsActivity activity) {
		this.activity = activity;		
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		TitlebarIconPrefsActivity.showFileBrowserDialogFor(activity);
		
		return true;
	}
}
