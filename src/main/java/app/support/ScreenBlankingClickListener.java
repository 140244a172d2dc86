/*
 * Opens ScreenBlankingActivity from the given preferences activity when the preference this
 * listener is attached to is clicked.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.ScreenBlankingActivity;

public class ScreenBlankingClickListener implements Preference.OnPreferenceClickListener
{
  public final EHSPrefsActivity activity;

  public ScreenBlankingClickListener(EHSPrefsActivity paramEHSPrefsActivity)
  {
    this.activity = paramEHSPrefsActivity;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    EHSPrefsActivity.launchActivity(this.activity, ScreenBlankingActivity.class);
    // Returning true marks the click as handled, so the preference's own click handling does not
    // run.
    return true;
  }
}
