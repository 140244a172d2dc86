/*
 * A preference screen where the user picks which wireless details are hidden: DNS, gateway, link
 * speed, MAC address and subnet mask. Each choice is written back into the shared configuration
 * returned by EHSPrefsActivity.getConfig(). On resume, the current settings flags are copied into
 * the checkboxes, and then the activity registers as a shared-preference listener. From then on,
 * each checkbox change updates both the config's attribute map and its boolean setting, and saves
 * the document. An inactivity timer is restarted on every user interaction and cancelled in
 * onStop. When the configured interval passes, it posts FinishOnDisconnect through a
 * WirelessInfoHandler.
 */
package com.symbol.enterprisehomescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;

import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.EhsApplication;
import app.support.FinishOnDisconnect;
import app.support.MessageDecoder;
import app.support.MultiLineCheckBoxPreference;
import support.SeedFactory;
import app.support.SeedGenerator;
import support.SeedHolder;
import app.support.SeedProvider;
import app.support.SeedSource;
import core.SeedSupplier;
import support.SeedValue;
import app.support.StringCursor;
import app.support.StringDecoder;
import support.SymbolDecoder;
import app.support.TextDecoder;
import app.support.TitleBarIconManager;
import app.support.ValueDecoder;
import app.support.WirelessInfoHandler;

public class WirelessInfoHidePrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	//**************************************************************************
	// FIELDS
	//**************************************************************************

	public EhsApplication app = null;
	public static String logTag;
	/**
	 * The handler and the runnable are both created with this activity. removeCallbacks only
	 * cancels a post when it is given the same runnable on the same handler, so these two fields
	 * must stay paired.
	 */
	public Handler handler = new WirelessInfoHandler(this);
	public Runnable timeoutRunnable = new FinishOnDisconnect(this);

	public TitleBarIconManager tracker = null;

	//preference keys
	public String kHideDnsPref = StringDecoder.decode("", (short) (SeedSource.seed() ^ 0xffff9f1a));
	public String kHideGatewayPref;
	public String kHideLinkSpeedPref;
	public String kHideMacAddressPref;
	public String kHideSubnetMaskPref;

	static {
		// Decodes the log tag
		short seed = (short) (SeedProvider.seed() ^ 0x1b49);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		// Each character code is shifted by three times the seed plus its index. For example, with
		// seed 2, index 1 and code 100, the result is 100 + 6 + 1 = 107. The CharacterHandler
		// chosen for each character converts the code to and from a character.
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharacterHandler decoder = CharacterHandler.forChar(ch);
			codes[count] = decoder.fromCode(seed + seed + seed + count + decoder.toCode(ch));
			count++;
		}
		// Only the first count entries of the code array become the string.
		logTag = new String(codes, 0, count);
	}

	public WirelessInfoHidePrefsActivity() {
		short seed = (short) (SeedProvider.seed() ^ 0x71fc);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharacterHandler decoder = CharacterHandler.forChar(ch);
			int code = decoder.toCode(ch);
			short[] table = ConstantTable.table;
			// In Java, + binds tighter than ^, so the table entry is XORed with (seed + count).
			// The table index wraps with the modulo, so input longer than the table reuses its
			// entries.
			codes[count] = decoder.fromCode(code - (table[count % table.length] ^ seed + count));
			count++;
		}
		kHideGatewayPref = new String(codes, 0, count);

		kHideLinkSpeedPref = TextDecoder.decode("", (short) (SeedValue.seed() ^ 0xffffe5ed),
				(short) (SeedValue.seed() ^ 0xffffa665));

		short macSeed = (short) (SeedGenerator.seed() ^ 0xffffb90a);
		short macOffset = (short) (SeedGenerator.seed() ^ 0xffffcce6);
		int[] macCodes = new int["".length()];
		StringCursor macCursor = new StringCursor("");
		int macCount = 0;
		while (macCursor.hasNext()) {
			int ch = macCursor.next();
			CharacterHandler decoder = CharacterHandler.forChar(ch);
			// The output code is the input code plus macSeed, macOffset and the character's index.
			macCodes[macCount] = decoder.fromCode(macSeed + macCount + decoder.toCode(ch) + macOffset);
			macCount++;
		}
		kHideMacAddressPref = new String(macCodes, 0, macCount);

		kHideSubnetMaskPref = ValueDecoder.decode("", (short) (SeedHolder.seed() ^ 0xffff9770));
	}


	//**************************************************************************
	// PUBLIC METHODS
	//**************************************************************************
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The framework requires super.onCreate to run before the window or preferences are
		// touched.
		super.onCreate(savedInstanceState);

		app = (EhsApplication) getApplication();
		tracker = TitleBarIconManager.getInstance();
		// Fullscreen is forced here. onResume then sets or clears it according to the
		// application's setting.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// This loads the checkbox preferences that the five key fields must name.
		addPreferencesFromResource(R.xml.wireless_info_hide_prefs);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs before the listener is registered below. That way, copying config values into
		// the checkboxes with setChecked does not feed back into onSharedPreferenceChanged and
		// trigger a save.
		loadCheckboxStates();

		resetInactivityTimer();
		// This overrides the fullscreen flag set in onCreate, so a change to the app setting takes
		// effect on every resume.
		setFullscreen(EhsApplication.getInstance().isEnabled());

		app.restoreOrientation(this);

		//Sets up the custom title
		tracker.setupActionBar(getString(R.string.ehs_pref_wireless_info_title), this, EHSPrefsActivity.getConfig());

		//Set up a listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		// Unregistering here pairs with the registration in onResume, so changes are handled only
		// while the screen is in the foreground.
		super.onPause();
		//Un-register the listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clearing the pending timeout on stop keeps FinishOnDisconnect from firing while the
		// activity is not visible. onResume starts a new one.
		stopInactivityTimer();
	}

	private void setFullscreen(boolean enabled) {
		// setFlags changes only the bits in the mask, so passing 0 below clears the fullscreen bit
		// and leaves all other window flags as they were.
		if (enabled) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(
					0,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key event restarts the full countdown.
		resetInactivityTimer();
	}

	/**
	 * Existing posts are removed first, so at most one timeout is pending. A timeout of 0 or less
	 * only cancels it, which disables the timer. The delay comes from getIntervalMillis, not from
	 * inactivityTimeout directly.
	 */
	public void resetInactivityTimer() {
		//Always stop the current timer and reset it, if timeout > 0
		handler.removeCallbacks(timeoutRunnable);

		//Restart the timer
		if (EHSPrefsActivity.getConfig().settings.inactivityTimeout > 0) {
			handler.postDelayed(timeoutRunnable, EHSPrefsActivity.getConfig().getIntervalMillis().longValue());
		}
	}

	public void stopInactivityTimer() {
		handler.removeCallbacks(timeoutRunnable);
	}

	private void loadCheckboxStates() {

		// All five lookups share one try block. If a key is missing, findPreference returns null
		// and setChecked throws. The same happens if a preference has another type, when the cast
		// throws. Either way, the remaining checkboxes are left untouched and only a debug message
		// is logged.
		try {

			MultiLineCheckBoxPreference pref = (MultiLineCheckBoxPreference)findPreference(kHideDnsPref);
			pref.setChecked(EHSPrefsActivity.getConfig().settings.hideDns);

			pref = (MultiLineCheckBoxPreference)findPreference(kHideGatewayPref);
			pref.setChecked(EHSPrefsActivity.getConfig().settings.hideGateway);

			pref = (MultiLineCheckBoxPreference)findPreference(kHideLinkSpeedPref);
			pref.setChecked(EHSPrefsActivity.getConfig().settings.hideLinkSpeed);

			pref = (MultiLineCheckBoxPreference)findPreference(kHideMacAddressPref);
			pref.setChecked(EHSPrefsActivity.getConfig().settings.hideMacAddress);

			pref = (MultiLineCheckBoxPreference)findPreference(kHideSubnetMaskPref);
			pref.setChecked(EHSPrefsActivity.getConfig().settings.hideSubnetMask);

		} catch (Exception ex) {
			Log.d(logTag,
					MessageDecoder.decode("", (short) (SeedGenerator.seed() ^ 0xffffdcd6),
					(short) (SeedGenerator.seed() ^ 0xffffa42f)) + ex.getMessage());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		// These two values are written to the attribute map for a checked or an unchecked box.
		// They are computed on every change, even when the key matches none of the branches.
		String isEnabled = StringDecoder.unmask("", (short) (SeedValue.seed() ^ 0xffff9bb1));

		short seed = (short) (SeedValue.seed() ^ 0xffffede4);
		short step = (short) (SeedValue.seed() ^ 0xffffa124);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharacterHandler decoder = CharacterHandler.forChar(ch);
			int code = decoder.toCode(ch);
			short[] table = ConstantTable.table;
			// The table entry is XORed with (seed + seed + count * step), and the input code is
			// then added.
			codes[count] = decoder.fromCode((table[count % table.length] ^ seed + seed + count * step) + code);
			count++;
		}
		String isDisabled = new String(codes, 0, count);

		// Each branch reads the checkbox, defaulting to false. It then writes both the string
		// value into attributeMap and the boolean into settings, so the saved document and the
		// in-memory flags agree.
		if (key.equals(kHideDnsPref)) {

			boolean hide = sharedPreferences.getBoolean(key, false);
			String value = hide ? isEnabled : isDisabled;
			EHSPrefsActivity.getConfig().attributeMap.put(StringDecoder.unscramble("", (short) (SeedFactory.seed() ^ 0x70dd),
					(short) (SeedFactory.seed() ^ 0x443c)), value);
			EHSPrefsActivity.getConfig().settings.hideDns = hide;
		} else if (key.equals(kHideGatewayPref)) {

			boolean hide = sharedPreferences.getBoolean(key, false);
			String value = hide ? isEnabled : isDisabled;
			EHSPrefsActivity.getConfig().attributeMap.put(MessageDecoder.unmask("", (short) (SeedGenerator.seed() ^ 0xffffc408),
					(short) (SeedGenerator.seed() ^ 0xffffd65c)), value);
			EHSPrefsActivity.getConfig().settings.hideGateway = hide;
		} else if (key.equals(kHideLinkSpeedPref)) {

			boolean hide = sharedPreferences.getBoolean(key, false);
			String value = hide ? isEnabled : isDisabled;
			short keySeed = (short) (SeedHolder.seed() ^ 0xfffff60f);
			int[] keyCodes = new int["".length()];
			StringCursor keyCursor = new StringCursor("");
			int keyCount = 0;
			while (keyCursor.hasNext()) {
				int ch = keyCursor.next();
				CharacterHandler decoder = CharacterHandler.forChar(ch);
				// The key code is the input code plus the seed XORed with the index.
				keyCodes[keyCount] = decoder.fromCode((keySeed ^ keyCount) + decoder.toCode(ch));
				keyCount++;
			}
			EHSPrefsActivity.getConfig().attributeMap.put(new String(keyCodes, 0, keyCount), value);
			EHSPrefsActivity.getConfig().settings.hideLinkSpeed = hide;
		} else if (key.equals(kHideMacAddressPref)) {

			boolean hide = sharedPreferences.getBoolean(key, false);
			String value = hide ? isEnabled : isDisabled;
			EHSPrefsActivity.getConfig().attributeMap.put(SymbolDecoder.decode("", (short) (SeedGenerator.seed() ^ 0xffff83f4)), value);
			EHSPrefsActivity.getConfig().settings.hideMacAddress = hide;
		} else if (key.equals(kHideSubnetMaskPref)) {

			boolean hide = sharedPreferences.getBoolean(key, false);
			String value = hide ? isEnabled : isDisabled;
			short keySeed = (short) (SeedSupplier.seed() ^ 0xffffa71a);
			short keyOffset = (short) (SeedSupplier.seed() ^ 0xffffe1d0);
			int[] keyCodes = new int["".length()];
			StringCursor keyCursor = new StringCursor("");
			int keyCount = 0;
			while (keyCursor.hasNext()) {
				int ch = keyCursor.next();
				CharacterHandler decoder = CharacterHandler.forChar(ch);
				// The index-adjusted seed is subtracted, and the offset is added to each code.
				keyCodes[keyCount] = decoder.fromCode(decoder.toCode(ch) - (keySeed + keyCount) + keyOffset);
				keyCount++;
			}
			EHSPrefsActivity.getConfig().attributeMap.put(new String(keyCodes, 0, keyCount), value);
			EHSPrefsActivity.getConfig().settings.hideSubnetMask = hide;
		}

		// Runs for every preference change, including keys not handled above, so the document is
		// rewritten even when nothing in it changed.
		EHSPrefsActivity.getConfig().saveDocument();
	}

	/**
	 * Returns the instance's app field, which stays null until that instance's onCreate has run.
	 */
	public static EhsApplication getApp(WirelessInfoHidePrefsActivity instance) {
		return instance.app;
	}
}
