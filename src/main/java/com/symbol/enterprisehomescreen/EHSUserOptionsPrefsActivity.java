/*
 * Shows the user-options preference screen, whose checkbox mirrors settings.userOptionsEnabled in
 * the shared configuration from EHSPrefsActivity.getConfig(). Each onResume reloads the checkbox
 * from the config, restarts the inactivity timer and registers for preference changes until
 * onPause. Toggling the checkbox writes the new state to both the config's attribute map and its
 * settings, and saveDocument() runs after every change the listener sees. The inactivity task is
 * an ActivityFinisher built on this activity, posted after the config's interval unless user
 * interaction reposts it first.
 */
package com.symbol.enterprisehomescreen;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import app.support.CharCodec;
import app.support.CodePointReader;
import com.symbol.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import app.support.EhsApplication;
import app.support.KeyTable;
import app.support.KeyedDecoder;
import app.support.MaskSeed;
import app.support.SaltSeed;
import app.support.ShiftSeed;
import app.support.StringDecoder;
import app.support.ActivityFinisher;
import support.UserOptionsTimerHandler;

public class EHSUserOptionsPrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public EhsApplication app = null;
    /**
     * Key of the enabled checkbox, built per instance. It is used both for findPreference and to
     * match changed keys.
     */
    public String enabledPrefKey = StringDecoder.decipher("", (short) (MaskSeed.value() ^ 0xffffcff8), (short) (MaskSeed.value() ^ 0xffffb102));

    public Handler inactivityHandler = new UserOptionsTimerHandler(this);

    /**
     * The task posted on inactivityHandler when the inactivity interval elapses.
     */
    public Runnable inactivityTask = new ActivityFinisher(this);

    public static EhsApplication getApp(EHSUserOptionsPrefsActivity activity)
    {
        return activity.app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        app = (EhsApplication) getApplication();

        // Fullscreen is set unconditionally at creation; onResume applies the application's actual
        // state.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        addPreferencesFromResource(R.xml.ehs_user_options_prefs);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading on each resume picks up config changes made while this activity was paused and
        // not listening.
        refreshEnabledCheckbox();
        resetInactivityTimer();
        setFullscreen(EhsApplication.getInstance().isEnabled());
        app.setCurrentActivity(this);
        setupActionBar();
        SharedPreferences prefs = this.getPreferenceScreen().getSharedPreferences();
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        SharedPreferences prefs = this.getPreferenceScreen().getSharedPreferences();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Cancels the pending task so it cannot run while the activity is stopped.
        stopInactivityTimer();
    }

    private void setFullscreen(boolean enabled)
    {
        if (enabled)
        {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            getWindow().setFlags(
                    0,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onUserInteraction()
    {
        resetInactivityTimer();
    }

    public void resetInactivityTimer()
    {
        inactivityHandler.removeCallbacks(inactivityTask);
        // A timeout of 0 or less leaves no task posted; removing first keeps at most one pending.
        if (EHSPrefsActivity.getConfig().settings.inactivityTimeout > 0)
        {
            inactivityHandler.postDelayed(inactivityTask, EHSPrefsActivity.getConfig().getIntervalMillis());
        }
    }

    public void stopInactivityTimer()
    {
        inactivityHandler.removeCallbacks(inactivityTask);
    }

    private void refreshEnabledCheckbox()
    {
        try
        {
            ((MultilineCheckBoxPreference) findPreference(enabledPrefKey)).setChecked(EHSPrefsActivity.getConfig().settings.userOptionsEnabled);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /*
     * Called when preferences are changed.
     * (non-Javadoc)
     *
     * @see
     * android.content.SharedPreferences.OnSharedPreferenceChangeListener#
     * onSharedPreferenceChanged(android.content.SharedPreferences,
     * java.lang.String)
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        if (key.equals(enabledPrefKey))
        {
            // An absent key counts as disabled, the opposite of the recovery default in the
            // lockout screen.
            boolean isEnabled = sharedPreferences.getBoolean(key, false);
            Map<String, String> valueMap = EHSPrefsActivity.getConfig().attributeMap;
            short keySeed = (short) (SaltSeed.value() ^ 0xffffb4a7);
            int[] keyCodes = new int["".length()];
            CodePointReader keyReader = new CodePointReader("");
            int keyLength = 0;
            while (keyReader.hasNext())
            {
                int codePoint = keyReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Subtracts three times the seed plus the index. With seed 2 at index 1, 7 is
                // subtracted.
                keyCodes[keyLength] = codec.encode(codec.decode(codePoint) - (keySeed + keySeed + keySeed + keyLength));
                keyLength++;
            }
            String configKey = new String(keyCodes, 0, keyLength);
            String configValue;
            if (isEnabled)
            {
                configValue = KeyedDecoder.decode("", (short) (MaskSeed.value() ^ 0xfffff787));
            }
            else
            {
                short valueSeed = (short) (ShiftSeed.value() ^ 0xffffee83);
                short valueStep = (short) (ShiftSeed.value() ^ 0xffffbe79);
                int[] valueCodes = new int["".length()];
                CodePointReader valueReader = new CodePointReader("");
                int valueLength = 0;
                while (valueReader.hasNext())
                {
                    int codePoint = valueReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Because + binds tighter than ^, the subtracted amount is KEYS[i] ^ (i*step +
                    // seed). With KEYS entry 6, step 2, seed 1 and index 1, that is 6 ^ 3 = 5.
                    valueCodes[valueLength] = codec.encode(codec.decode(codePoint) - (KeyTable.KEYS[valueLength % KeyTable.KEYS.length] ^ valueLength * valueStep + valueSeed));
                    valueLength++;
                }
                configValue = new String(valueCodes, 0, valueLength);
            }
            // put replaces any earlier entry, so the map and settings.userOptionsEnabled are
            // updated together.
            valueMap.put(configKey, configValue);
            EHSPrefsActivity.getConfig().settings.userOptionsEnabled = isEnabled;
        }

        // Saves for every changed key, not only the checkbox.
        EHSPrefsActivity.getConfig().saveDocument();
    }

    /**
     * Initializes the action bar and sets the icon and title
     */
    private void setupActionBar()
    {
        // Get a reference to the inflated custom action bar
        ViewGroup customBar = (ViewGroup)getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        ActionBar actionBar = getActionBar();
        if (customBar != null && actionBar != null)
        {
            // Set custom view
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            // Custom view is attached only when both the inflated bar and the action bar exist.
            actionBar.setCustomView(customBar);
        }

        // Set custom icon.
        if (EHSPrefsActivity.getConfig().settings.iconType == 1)
        {
            // An iconType of 1 selects a custom icon loaded from iconPath.
            ImageView image = (ImageView)findViewById(R.id.actionbar_icon);
            app.setActionBarIcon(customBar,image, EHSPrefsActivity.getConfig().settings.iconPath);
        }

        // Set actionbar title
        TextView title = (TextView)findViewById(R.id.actionbar_title);
        // The title view comes from the custom bar layout set above.
        title.setText(R.string.user_options_prefs_title);
    }
}
