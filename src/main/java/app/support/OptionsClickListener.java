/*
 * Click listener that opens EHSUserOptionsPrefsActivity from the stored EHSPrefsActivity through
 * its launchActivity helper. It returns true so the click counts as handled.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.EHSUserOptionsPrefsActivity;

public class OptionsClickListener implements android.preference.Preference.OnPreferenceClickListener{

      public final EHSPrefsActivity activity;

      public OptionsClickListener(EHSPrefsActivity currentActivity){
          activity = currentActivity;
      }


  @Override
  public boolean onPreferenceClick(Preference preference) {
    EHSPrefsActivity.launchActivity(this.activity, EHSUserOptionsPrefsActivity.class);
    return true;
  }
}
