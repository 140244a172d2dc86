/*
 * Shows the admin lockout preference screen and keeps two settings in step with the shared
 * configuration from EHSPrefsActivity.getConfig(): whether recovery is enabled, and the recovery
 * timeout. onCreate loads the preference XML and fills the checkbox and the timeout field from the
 * config. onResume restarts the inactivity timer and registers the activity as a shared-preference
 * listener, and onPause removes it. A change to either setting is written to the config's settings
 * fields and its attribute map, and saveDocument() then runs after every change the listener sees.
 * User interaction reposts the inactivity task, so it runs only after a full quiet interval.
 */
package com.symbol.enterprisehomescreen;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import app.support.AdminLockoutRunnable;
import support.AdminLockoutTimerHandler;
import app.support.CharCodec;
import app.support.CipherSeed;
import app.support.CodePointReader;
import com.symbol.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import com.symbol.enterprisehomescreen.preference.MultilineEditTextPreference;
import support.Defaults;
import app.support.EhsApplication;
import support.KeyPairDecoder;
import app.support.KeyTable;
import app.support.MaskSeed;
import app.support.NonceSeed;
import app.support.OffsetSeed;
import app.support.SaltSeed;
import app.support.ShiftSeed;
import support.SingleKeyDecoder;
import app.support.StringDecoder;
import shared.TwoKeyDecoder;

public class AdminLockoutPrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{

    /**
     * Tag for the Log.d calls, built in the static block. Because the field is static, every
     * onCreate appends EhsApplication.adbStatusKey to the same shared value.
     */
    public static String logTag;
    /**
     * Keys of the two preferences in admin_lock_out_prefs. They are used both to look up the
     * preferences and to match the key passed to onSharedPreferenceChanged.
     */
    public static String EHS_PREF_RECOVERY_TIMEOUT, EHS_PREF_RECOVERY_ENABLED;
    public EhsApplication app = null;
    public AlertDialog lockoutDialog = null;
    /**
     * Unit suffix for the timeout summary, loaded in onCreate; it stays empty until then.
     */
    public String timeUnit = "";

    /**
     * Handler that resetInactivityTimer posts inactivityTask on; both are built with this
     * activity.
     */
    public Handler inactivityHandler = new AdminLockoutTimerHandler(this);

    public Runnable inactivityTask = new AdminLockoutRunnable(this);

    // Decode the log tag and the preference keys.
    static
    {
        // Each string here is built the same way: read the source one code point at a time, pick a
        // CharCodec for that code point, shift its decoded value by an amount made from a seed and
        // the index, then re-encode it. The output array is sized to the source's char count,
        // which is never less than its code-point count.
        short tagSeed = (short) (CipherSeed.value() ^ 0xffffbcba);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext())
        {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The amount subtracted is twice the seed plus the index. With seed 3 at index 2, 8 is
            // subtracted.
            tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagSeed + tagSeed + tagLength));
            tagLength++;
        }
        logTag = new String(tagCodes, 0, tagLength);

        EHS_PREF_RECOVERY_TIMEOUT = StringDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffbd4f));

        short enabledSeed = (short) (ShiftSeed.value() ^ 0xffffb184);
        short enabledStep = (short) (ShiftSeed.value() ^ 0xffffcda8);
        int[] enabledCodes = new int["".length()];
        CodePointReader enabledReader = new CodePointReader("");
        int enabledLength = 0;
        while (enabledReader.hasNext())
        {
            int codePoint = enabledReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int code = codec.decode(codePoint);
            // Because + binds tighter than ^, this computes KEYS[i] ^ (2*seed + i*step) and adds
            // that to the code. With KEYS entry 5, seed 1, step 2 and index 1, that is 5 ^ 4 = 1
            // added.
            enabledCodes[enabledLength] = codec.encode((KeyTable.KEYS[enabledLength % KeyTable.KEYS.length] ^ enabledSeed + enabledSeed + enabledLength * enabledStep) + code);
            enabledLength++;
        }
        EHS_PREF_RECOVERY_ENABLED = new String(enabledCodes, 0, enabledLength);
    }

    /**
     * Returns the activity's app field, which is null until onCreate has run.
     */
    public static EhsApplication getApp(AdminLockoutPrefsActivity activity)
    {
        return activity.app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // app must be set here, because onResume calls app.setCurrentActivity and setupActionBar
        // uses it.
        app = (EhsApplication) getApplication();
        timeUnit = getString(R.string.time_in_minutes);
        // Fullscreen is set unconditionally here; onResume then calls setFullscreen with the
        // application's state, which may clear it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        addPreferencesFromResource(R.xml.admin_lock_out_prefs);
        // This must run after the XML is added so findPreference finds the entries, and after
        // timeUnit is read so the summary has its suffix.
        refreshRecoverySettings();
        logTag += EhsApplication.adbStatusKey;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The timer is restarted on every resume and cancelled in onStop.
        resetInactivityTimer();
        setFullscreen(EhsApplication.getInstance().isEnabled());
        app.setCurrentActivity(this);
        setupActionBar();
        SharedPreferences prefs = this.getPreferenceScreen().getSharedPreferences();
        // Registration is paired with the unregister in onPause, so changes are only handled while
        // the activity is in the foreground.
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
        // Cancels the pending task so it cannot fire while the activity is stopped.
        stopInactivityTimer();
        // If the lockout dialog is on the screen then dismiss it.
        if (lockoutDialog != null && lockoutDialog.isShowing())
        {
            lockoutDialog.dismiss();
        }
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
            // A mask of FLAG_FULLSCREEN with value 0 clears only that flag and leaves other window
            // flags as they were.
            getWindow().setFlags(
                    0,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onUserInteraction()
    {
        // The framework calls this for key, touch and trackball events, so any input pushes the
        // timeout back.
        resetInactivityTimer();
    }

    public void resetInactivityTimer()
    {
        // Removing first keeps at most one pending task. A timeout of 0 or less leaves nothing
        // posted. The delay comes from getIntervalMillis, not directly from inactivityTimeout.
        inactivityHandler.removeCallbacks(inactivityTask);
        if (EHSPrefsActivity.getConfig().settings.inactivityTimeout > 0)
        {
            inactivityHandler.postDelayed(inactivityTask, EHSPrefsActivity.getConfig().getIntervalMillis());
        }
    }

    public void stopInactivityTimer()
    {
        inactivityHandler.removeCallbacks(inactivityTask);
    }

    private void refreshRecoverySettings()
    {
        try
        {
            ((MultilineCheckBoxPreference) findPreference(EHS_PREF_RECOVERY_ENABLED)).setChecked(EHSPrefsActivity.getConfig().settings.recoveryEnabled);

            // The summary is the timeout, a separator, then timeUnit; the stored text is the bare
            // number.
            MultilineEditTextPreference timeoutPref = (MultilineEditTextPreference)findPreference(EHS_PREF_RECOVERY_TIMEOUT);
            short separatorSeed = (short) (ShiftSeed.value() ^ 0xffffb0de);
            int[] separatorCodes = new int["".length()];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext())
            {
                int codePoint = separatorReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Adds twice the seed plus the index to each decoded value. With seed 2 at index
                // 1, 5 is added.
                separatorCodes[separatorLength] = codec.encode(separatorSeed + separatorSeed + separatorLength + codec.decode(codePoint));
                separatorLength++;
            }
            String s = Integer.toString(EHSPrefsActivity.getConfig().settings.recoveryTimeout) + new String(separatorCodes, 0, separatorLength) + timeUnit;
            timeoutPref.setSummary(s);
            timeoutPref.setText(Integer.toString(EHSPrefsActivity.getConfig().settings.recoveryTimeout));
        }
        catch (Exception e)
        {
            // Any failure, such as a missing preference or a failed cast, is only logged; the
            // preferences keep their XML or stored values.
            short messageSeed = (short) (OffsetSeed.value() ^ 0x4037);
            short messageStep = (short) (OffsetSeed.value() ^ 0x7685);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext())
            {
                int codePoint = messageReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // This parses as (i*step) ^ seed. With step 3 and seed 1 at index 2, that is 6 ^ 1
                // = 7 subtracted.
                messageCodes[messageLength] = codec.encode(codec.decode(codePoint) - (messageLength * messageStep ^ messageSeed));
                messageLength++;
            }
            Log.d(logTag, new String(messageCodes, 0, messageLength) + e.getMessage());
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
        if (key.equals(EHS_PREF_RECOVERY_ENABLED))
        {
            // When the key is absent, recovery defaults to enabled.
            boolean isEnabled = sharedPreferences.getBoolean(key, true);
            Map<String, String> valueMap = EHSPrefsActivity.getConfig().attributeMap;
            // The attribute's value is one of two strings chosen by the checkbox state. put
            // replaces any earlier entry, so the map and settings.recoveryEnabled end up agreeing.
            String configKey = StringDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xffff92fc));
            String configValue;
            if (isEnabled)
            {
                configValue = TwoKeyDecoder.decode("", (short) (CipherSeed.value() ^ 0xffffe5f7), (short) (CipherSeed.value() ^ 0xffffb25f));
            }
            else
            {
                short first = (short) (OffsetSeed.value() ^ 0x3c3);
                short second = (short) (OffsetSeed.value() ^ 0x2030);
                int[] valueCodes = new int["".length()];
                CodePointReader valueReader = new CodePointReader("");
                int valueLength = 0;
                while (valueReader.hasNext())
                {
                    int codePoint = valueReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Adds both seeds and the index to each decoded value.
                    valueCodes[valueLength] = codec.encode(first + valueLength + codec.decode(codePoint) + second);
                    valueLength++;
                }
                configValue = new String(valueCodes, 0, valueLength);
            }
            valueMap.put(configKey, configValue);
            EHSPrefsActivity.getConfig().settings.recoveryEnabled = isEnabled;
        }
        else if (key.equals(EHS_PREF_RECOVERY_TIMEOUT))
        {
            try
            {
                EHSPrefsActivity.getConfig();
                // Non-numeric text throws NumberFormatException, which is caught and logged below;
                // the config is left unchanged, but saveDocument still runs.
                Integer value = Integer.parseInt(sharedPreferences.getString(key, Defaults.DEFAULT_RECOVERY_TIMEOUT.toString()));
                EditTextPreference pref = (EditTextPreference)findPreference(EHS_PREF_RECOVERY_TIMEOUT);

                // A value equal to MIN_RECOVERY_TIMEOUT is accepted. Anything lower falls back to
                // the default and shows a toast.
                if (value >= Defaults.MIN_RECOVERY_TIMEOUT)
                {
                    // Legit value set it on the config
                    EHSPrefsActivity.getConfig().settings.recoveryTimeout = value;
                    Map<String, String> valueMap = EHSPrefsActivity.getConfig().attributeMap;
                    short keySeed = (short) (SaltSeed.value() ^ 0xffffca6f);
                    int[] keyCodes = new int["".length()];
                    CodePointReader keyReader = new CodePointReader("");
                    int keyLength = 0;
                    while (keyReader.hasNext())
                    {
                        int codePoint = keyReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Subtracts the seed plus the index from each decoded value.
                        keyCodes[keyLength] = codec.encode(codec.decode(codePoint) - (keySeed + keyLength));
                        keyLength++;
                    }
                    valueMap.put(new String(keyCodes, 0, keyLength), value.toString());
                    pref.setSummary(value.toString() + StringDecoder.unscramble("", (short) (NonceSeed.value() ^ 0xffffcb1b)) + timeUnit);
                }
                else
                {
                    // set to the default and notify the user.
                    EHSPrefsActivity.getConfig().settings.recoveryTimeout = Defaults.DEFAULT_RECOVERY_TIMEOUT;
                    EHSPrefsActivity.getConfig().attributeMap.put(KeyPairDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffa03a), (short) (SaltSeed.value() ^ 0xffff847b)), Defaults.DEFAULT_RECOVERY_TIMEOUT.toString());

                    String s = Integer.toString(Defaults.DEFAULT_RECOVERY_TIMEOUT) + SingleKeyDecoder.decode("", (short) (CipherSeed.value() ^ 0xffff93b6)) + timeUnit;
                    pref.setSummary(s);
                    // setText rewrites the stored string. When that changes it, this listener
                    // fires again with the default value.
                    pref.setText(Integer.toString(EHSPrefsActivity.getConfig().settings.recoveryTimeout));
                    Toast.makeText(getApplicationContext(), app.getString(R.string.lock_out_invalid_value_msg), Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e)
            {
                Log.d(logTag, e.toString());
            }
        }
        // This runs for every key, including unrelated ones and after a caught exception.
        EHSPrefsActivity.getConfig().saveDocument();
    }

    /**
     * Initializes the action bar and sets the icon and title
     */
    private void setupActionBar()
    {
        // Get a reference to the inflated custom action bar
        ViewGroup customBar = (ViewGroup)getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        // The bar is inflated with no parent and attached only if both it and the action bar
        // exist.
        ActionBar actionBar = getActionBar();
        if (customBar != null && actionBar != null)
        {
            // Set custom view
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(customBar);
        }

        // Set custom icon.
        if (EHSPrefsActivity.getConfig().settings.iconType == 1)
        {
            // An iconType of 1 selects a custom icon loaded from iconPath; findViewById reaches it
            // through the custom view set above.
            ImageView image = (ImageView)findViewById(R.id.actionbar_icon);
            app.setActionBarIcon(customBar,image, EHSPrefsActivity.getConfig().settings.iconPath);
        }

        // Set actionbar title
        TextView title = (TextView)findViewById(R.id.actionbar_title);
        // The title view comes from the custom bar layout.
        title.setText(R.string.ehs_pref_admin_lock_out_title);
    }
}
