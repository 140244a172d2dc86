/*
 * On a preference click, fills an EditTextPreference, found by the key from
 * EHSPrefsActivity.getPortKey, with the current settings.style value and takes over its dialog's
 * positive button. That button's handler parses the entered integer and stores it, or
 * AppLister.defaultLimit when it is below AppLister.minVersion, both in settings.style and in
 * attributeMap. It then updates the summary, saves the document and dismisses the dialog.
 */
package app.support;

import android.app.AlertDialog;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class EditIntPreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final EHSPrefsActivity activity;

    public EditIntPreferenceClickListener(EHSPrefsActivity host) {
        activity = host;
    }

    @Override
    public boolean onPreferenceClick(Preference p) {

        final EditTextPreference f = (EditTextPreference)activity.findPreference(EHSPrefsActivity.getPortKey(activity));
        f.getEditText().setText(Integer.toString(EHSPrefsActivity.getAppLister(activity).settings.style));

        final AlertDialog d = (AlertDialog) f.getDialog();
        final Button positiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE);

        // When the button is not available, no handler is installed and the dialog keeps its
        // default positive-button behaviour.
        if (positiveButton != null)
        {
            positiveButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try {
                        String _p = f.getEditText().getText().toString();
                        // kontrola vstupu
                        if (_p==null || _p.trim().isEmpty()) {
                            EHSPrefsActivity.showLogSizeDialog(activity);
                            return;
                        }
                        // parseInt throws NumberFormatException on non-numeric or overflowing
                        // text, or on text with surrounding spaces, and the catch below only logs
                        // it, so the dialog stays open with nothing changed.
                        Integer p = Integer.parseInt(_p);
                        String key = StringDecoder.decode("Z\\SJPRTLERE[ATIYC", (short) (RandomSource3.nextInt() ^ 0x6683));
                        // A value below minVersion is not rejected but replaced by defaultLimit in
                        // both the settings field and the attribute map.
                        if (p<AppLister.minVersion) {
                            EHSPrefsActivity.getAppLister(activity).settings.style = AppLister.defaultLimit;
                            EHSPrefsActivity.getAppLister(activity).attributeMap.put(key, AppLister.defaultLimit.toString());
                        }
                        else {
                            EHSPrefsActivity.getAppLister(activity).settings.style = p;
                            EHSPrefsActivity.getAppLister(activity).attributeMap.put(key, p.toString());
                        }

                        // Builds a short text from a one-character literal with a seed, and this
                        // text sits between the number and the unit suffix in the summary.
                        short seed = (short) (RandomSource4.nextInt() ^ 0x714);
                        int[] codes = new int["}".length()];
                        StringCursor cursor = new StringCursor("}");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int next = cursor.nextChar();
                            CharacterHandler handler = CharacterHandler.forCode(next);
                            codes[count] = handler.mapIn(handler.mapOut(next) - (seed ^ count));
                            count++;
                        }
                        String decoded = new String(codes, 0, count);

                        f.setSummary(Integer.toString(EHSPrefsActivity.getAppLister(activity).settings.style) + decoded + EHSPrefsActivity.getUnitSuffix(activity));
                        // The save comes after the in-memory update, so if it throws, the catch
                        // logs it, settings.style already holds the new value and the dialog stays
                        // open.
                        EHSPrefsActivity.getAppLister(activity).saveDocument();
                        d.dismiss();
                    } catch(Exception e) {
                        Log.d(EHSPrefsActivity.getLogTag(), e.toString());
                    }
                }
            });
        }

        // Returning true marks the click as handled.
        return true;
    }

}
