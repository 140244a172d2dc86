/*
 * Shows a settings screen with two check boxes for pinned shortcuts, keeps them in step with the
 * shared configuration from EHSPrefsActivity.getConfig() and writes user changes back to it. On
 * resume the boxes are set from the config's settings, an inactivity timer is armed and the
 * activity starts listening for shared-preference changes. On pause it stops listening, and on
 * stop the timer is cancelled. Each user interaction re-arms the timer. A changed box updates both
 * a settings field and the config's attribute map, and then the config document is saved.
 */
package com.symbol.enterprisehomescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;

import java.util.Map;

import app.support.SeededRandom;
import app.support.TitleBarIconManager;
import app.support.SeedGenerator;
import app.support.RandomSource;
import app.support.PinShortcutsFinisher;
import app.support.AppHelper;
import app.support.ShiftRegisterRandom;
import app.support.ReflectionHelper;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.MersenneTwister;
import app.support.MultiLineCheckBoxPreference;
import app.support.EhsApplication;
import app.support.KeyProviderA;
import app.support.PinShortcutsHandler;
import app.support.StringCursor;

public class PinShortcutsPrefsActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Filled by the static initializer below; findPreference and onSharedPreferenceChanged compare
	 * against these two keys, so they must match the keys in R.xml.pin_shortcuts_prefs.
	 */
	public static String logTag;
	public static String EHS_PREF_PIN_SHORTCUTS_ENABLED;
	public static String EHS_PREF_BYPASS_PIN_CONFIRMATION;

	public EhsApplication appState = null;
	public TitleBarIconManager titleHelper = null;	

	/**
	 * Both objects are built per instance around this activity; removeCallbacks only cancels a
	 * pending run if it is given this same task object.
	 */
	public Handler inactivityHandler = new PinShortcutsHandler(this);
	public Runnable inactivityTask = new PinShortcutsFinisher(this);	

	// The string constants are kept encoded and decoded once when the class loads
	static {
		// Each block walks its source string and maps every character through its CharacterHandler
		// to a value. It shifts that value by a key plus the character's position and maps it
		// back. The key is a generator result XORed with a constant.
		short tagKey = (short) (SeedGenerator.nextSeed() ^ 0xffffb307);
		int[] tagChars = new int["".length()];
		StringCursor tagCursor = new StringCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int c = tagCursor.next();
			CharacterHandler handler = CharacterHandler.forChar(c);
			tagChars[tagLength] = handler.fromValue((tagKey ^ tagLength) + handler.toValue(c));
			tagLength++;
		}
		logTag = new String(tagChars, 0, tagLength);

		short enabledKey = (short) (SeededRandom.nextInt() ^ 0xffffea85);
		short enabledOffset = (short) (SeededRandom.nextInt() ^ 0xffffd8b8);
		int[] enabledChars = new int["".length()];
		StringCursor enabledCursor = new StringCursor("");
		int enabledLength = 0;
		while (enabledCursor.hasNext()) {
			int c = enabledCursor.next();
			CharacterHandler handler = CharacterHandler.forChar(c);
			enabledChars[enabledLength] = handler.fromValue(enabledKey + enabledLength + handler.toValue(c) - enabledOffset);
			enabledLength++;
		}
		EHS_PREF_PIN_SHORTCUTS_ENABLED = new String(enabledChars, 0, enabledLength);

		short bypassOffset = (short) (KeyProviderA.getKey() ^ 0x1b58);
		short bypassFactor = (short) (KeyProviderA.getKey() ^ 0x2340);
		int[] bypassChars = new int["".length()];
		StringCursor bypassCursor = new StringCursor("");
		int bypassLength = 0;
		while (bypassCursor.hasNext()) {
			int c = bypassCursor.next();
			CharacterHandler handler = CharacterHandler.forChar(c);
			int value = handler.toValue(c);
			short[] table = ConstantTable.table;
			// This offset also mixes in ConstantTable.table, indexed by position modulo the table
			// length, so the table repeats for strings longer than it.
			bypassChars[bypassLength] = handler.fromValue(value - (table[bypassLength % table.length] ^ bypassLength * bypassFactor + bypassOffset));
			bypassLength++;
		}
		EHS_PREF_BYPASS_PIN_CONFIRMATION = new String(bypassChars, 0, bypassLength);
	}

	/**
	 * Returns null if called before onCreate has assigned appState.
	 */
	public static EhsApplication getAppState(PinShortcutsPrefsActivity activity) {
		return activity.appState;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appState = (EhsApplication) getApplication();
		titleHelper = TitleBarIconManager.getInstance();

		// Fullscreen is forced at creation; onResume then keeps it or clears it according to
		// EhsApplication.getInstance().isEnabled().
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		addPreferencesFromResource(R.xml.pin_shortcuts_prefs);

		// logTag is static, so this suffix is added again on every onCreate of any instance.
		logTag += EhsApplication.adbStatusKey;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The boxes are synced before the listener is registered, so values set here are not sent
		// back through onSharedPreferenceChanged and saved.
		syncPreferenceChecks();

		resetInactivityTimer();

		setFullscreen(EhsApplication.getInstance().isEnabled());

		appState.restoreOrientation(this);
		
        titleHelper.setupActionBar(getString(R.string.ehs_pref_pin_shortcuts_title), this, EHSPrefsActivity.getConfig());

		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Paired with the registration in onResume, so the listener is only active while the
		// screen is in the foreground.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		stopInactivityTimer();
	}

	private void setFullscreen(boolean fullscreen) {
    	if(fullscreen) {
    		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	}
    	else {
    		// A value of 0 under the fullscreen mask clears only that bit and leaves the other
    		// window flags as they were.
    		getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	}
	}
	
	@Override
	public void onUserInteraction() {
		resetInactivityTimer();
	}

	public void resetInactivityTimer() {
		// Removing first leaves at most one pending task. With inactivityTimeout 0 or below, the
		// old task is still removed but nothing new is posted, so the timer stays off.
		inactivityHandler.removeCallbacks(inactivityTask);

		if(EHSPrefsActivity.getConfig().settings.inactivityTimeout > 0)
			inactivityHandler.postDelayed(inactivityTask, EHSPrefsActivity.getConfig().getIntervalMillis().longValue());
	}

	public void stopInactivityTimer() {
		inactivityHandler.removeCallbacks(inactivityTask);
	}

	private void syncPreferenceChecks() {
		// A missing preference gives a null from findPreference, and a preference of another type
		// fails the cast. Either failure is caught and logged at debug level instead of ending the
		// activity, and any box not yet set keeps its state.
		try {
			((MultiLineCheckBoxPreference)findPreference(EHS_PREF_PIN_SHORTCUTS_ENABLED))
			.setChecked(EHSPrefsActivity.getConfig().settings.pinShortcutsEnabled);

			((MultiLineCheckBoxPreference)findPreference(EHS_PREF_BYPASS_PIN_CONFIRMATION))
			.setChecked(EHSPrefsActivity.getConfig().settings.bypassPinConfirmation);

		} catch(Exception ex) {
			StringBuilder builder = new StringBuilder();
			// The log message prefix is built by the same per-character scheme, with the key added
			// three times.
			short key = (short) (MersenneTwister.nextInt() ^ 0x5c61);
			int[] chars = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int c = cursor.next();
				CharacterHandler handler = CharacterHandler.forChar(c);
				chars[length] = handler.fromValue(key + key + key + length + handler.toValue(c));
				length++;
			}
			Log.d( 	logTag, 
					builder.append(new String(chars, 0, length)).append(ex.getMessage()).toString());
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// Both value strings are built on every call, even when the key matches neither
		// preference.
		boolean isPinShortcutsKey = key.equals(EHS_PREF_PIN_SHORTCUTS_ENABLED);
		String checkedValue = AppHelper.decodeString("", (short) (RandomSource.nextSeed() ^ 0x39cd));
		String uncheckedValue = ReflectionHelper.decodeString("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffe225), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffeb5c));

		if(isPinShortcutsKey) {
			// true is the default if the key has no stored value.
			boolean flag = sharedPreferences.getBoolean(key, true);

			Map<String, String> values = EHSPrefsActivity.getConfig().attributeMap;
			short valueKey = (short) (SeedGenerator.nextSeed() ^ 0xffffe1a6);
			short valueOffset = (short) (SeedGenerator.nextSeed() ^ 0xffff9dd2);
			int[] chars = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int c = cursor.next();
				CharacterHandler handler = CharacterHandler.forChar(c);
				chars[length] = handler.fromValue(valueKey + length + handler.toValue(c) + valueOffset);
				length++;
			}
			// The attribute map gets the checked or unchecked text under a name built in the loop
			// above, and the boolean is then mirrored into settings. That keeps the map and the
			// settings field in agreement.
			values.put(new String(chars, 0, length), flag ? checkedValue : uncheckedValue);

			EHSPrefsActivity.getConfig().settings.pinShortcutsEnabled = flag;
		}
		else if(key.equals(EHS_PREF_BYPASS_PIN_CONFIRMATION)) {
			boolean flag = sharedPreferences.getBoolean(key, true);

			Map<String, String> values = EHSPrefsActivity.getConfig().attributeMap;
			short valueKey = (short) (SeededRandom.nextInt() ^ 0xffffb635);
			int[] chars = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int c = cursor.next();
				CharacterHandler handler = CharacterHandler.forChar(c);
				int value = handler.toValue(c);
				short[] table = ConstantTable.table;
				// The key is added twice here, and the table entry for this position is mixed in
				// before the character value.
				chars[length] = handler.fromValue((table[length % table.length] ^ valueKey + valueKey + length) + value);
				length++;
			}
			values.put(new String(chars, 0, length), flag ? checkedValue : uncheckedValue);

			EHSPrefsActivity.getConfig().settings.bypassPinConfirmation = flag;
		}		

		// The document is saved after every change notification, including keys that match neither
		// branch.
		EHSPrefsActivity.getConfig().saveDocument();     
	}
}
