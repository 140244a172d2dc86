/*
 * Shows battery details on a preference screen. onCreate loads the preference layout and registers
 * batteryReceiver for a broadcast action. The static dispatchBatteryIntent passes an intent to
 * updateBatteryInfo, which writes status, charge percentage, health, plug type and other values
 * into preference summaries found by key strings built at run time. An inactivity timer runs on
 * timerHandler: onResume builds timeoutConfig and arms the timer, each user interaction re-arms
 * it, onPause drops the config and onStop cancels the timer. The receiver registered in onCreate
 * is unregistered in onDestroy.
 */
package com.symbol.enterprisehomescreen;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import app.support.AppHelper;
import app.support.AppLister;
import app.support.BatteryFinishTask;
import app.support.BatteryReceiver;
import app.support.CharacterHandler;
import app.support.ConstKeyV;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.EhsApplication;
import app.support.IntegrityChecker;
import app.support.KeyProviderA;
import app.support.MersenneTwister;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.ReflectionHelper;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TimerHandler;
import app.support.TitleBarIconManager;
import app.support.ZipCrcChecker;

/**
 * Extends PreferenceActivity so the rows come from R.xml.battery_prefs, and each value is shown by
 * setting the summary of a preference looked up by its key string.
 */
public class BatteryInfo extends PreferenceActivity {

	/**
	 * Shared by all instances and read through getLogTag. It is built in the static block, and
	 * because it is static, each onCreate appends EhsApplication.adbStatusKey to the same string
	 * again.
	 */
	public static String logTag;

	static {
		// the log tag is decoded once at class load
		short tagKey = (short) (SeededRandom.nextInt() ^ 0xffffcb1a);
		// Each character value is raised by (index * tagStep) XOR tagKey, because multiplication
		// binds tighter than XOR; with step 3 and key 5, index 2 gets 6 ^ 5 = 3.
		short tagStep = (short) (SeededRandom.nextInt() ^ 0xffffb43d);
		// The int buffer is sized from the source string, and only the first tagLength entries
		// (the values the cursor produced) become the String.
		int[] tagChars = new int["".length()];
		StringCursor tagCursor = new StringCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharacterHandler handler = CharacterHandler.forChar(codePoint);
			tagChars[tagLength] = handler.valueToChar((tagLength * tagStep ^ tagKey) + handler.charToValue(codePoint));
			tagLength++;
		}
		logTag = new String(tagChars, 0, tagLength);
	}

	/**
	 * Built once per instance at construction and appended after the health percentage in
	 * updateBatteryInfo.
	 */
	public String percentSuffix = AppHelper.decodeStringAlt("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa73d)); //$NON-NLS-1$
	public TitleBarIconManager titleBarHelper = null;;
	/**
	 * Set in onCreate from getApplication and exposed to other classes through getApp.
	 */
	public EhsApplication app;
	/**
	 * resetInactivityTimer and stopInactivityTimer remove inactivityRunnable from this handler, so
	 * both fields must stay the same objects for the life of the activity.
	 */
	public Handler timerHandler = new TimerHandler(this);
	public Runnable inactivityRunnable = new BatteryFinishTask(this);
	/**
	 * The same instance is passed to registerReceiver in onCreate and to unregisterReceiver in
	 * onDestroy.
	 */
	public BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	/**
	 * Non-null only between onResume and onPause; resetInactivityTimer reads its
	 * settings.inactivityTimeout and getIntervalMillis to decide whether and when to post the
	 * timeout.
	 */
	public AppLister timeoutConfig;

	public static String getLogTag() {
	return logTag;
}
	public static EhsApplication getApp(BatteryInfo obj) {
	return obj.app;
}
	/**
	 * Static bridge that lets code outside the class run the private updateBatteryInfo with an
	 * intent.
	 */
	public static void dispatchBatteryIntent(BatteryInfo obj, Intent intent) {
	obj.updateBatteryInfo(intent);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sets fullscreen before the preferences load; onResume later keeps or clears this flag
		// through setFullscreen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setTitle(R.string.battery_info_title);
		addPreferencesFromResource(R.xml.battery_prefs);
		// decode the broadcast action to listen for
		short actionKey = (short) (ConstKeyV.getValue() ^ 0xffffd8af);
		int[] actionChars = new int["".length()];
		StringCursor actionCursor = new StringCursor("");
		int actionLength = 0;
		while (actionCursor.hasNext()) {
			int codePoint = actionCursor.next();
			CharacterHandler handler = CharacterHandler.forChar(codePoint);
			actionChars[actionLength] = handler.valueToChar(handler.charToValue(codePoint) - (actionKey + actionKey + actionLength));
			actionLength++;
		}
		// This registration pairs with the unregisterReceiver call in onDestroy.
		registerReceiver(batteryReceiver, new IntentFilter(new String(actionChars, 0, actionLength)));
		EhsApplication.getInstance().restoreOrientation(this);

		app = (EhsApplication) getApplication();

		titleBarHelper = TitleBarIconManager.getInstance();

		// Appends to the static tag, so the suffix is added once for every activity instance
		// created.
		logTag = logTag + EhsApplication.adbStatusKey;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh AppLister is built on every resume. It must exist before resetInactivityTimer,
		// which posts nothing while timeoutConfig is null, and before setupActionBar, which
		// receives it.
		timeoutConfig = new AppLister(this);
		resetInactivityTimer();
		// Re-applies the application's current fullscreen setting each time the activity returns,
		// which can override the flag set in onCreate.
		setFullscreen(EhsApplication.getInstance().isEnabled());
		titleBarHelper.setupActionBar(getString(R.string.battery_info_title), this, timeoutConfig);
	}

	@Override
	public void onPause() {
		super.onPause();

		// With the config gone, interactions while paused only cancel the pending timeout and do
		// not post it again.
		timeoutConfig = null;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancelling on stop keeps the runnable from firing while the activity is not visible.
		stopInactivityTimer();
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Every touch or key event restarts the countdown.
		resetInactivityTimer();
	}

	public void resetInactivityTimer() {
	try {
		// removeCallbacks clears every pending post of this runnable, so repeated interactions
		// never stack timeouts.
		timerHandler.removeCallbacks(inactivityRunnable);
		// A timeout of zero or less disables the timer; for a positive value, the delay comes from
		// getIntervalMillis rather than from the raw field.
		if ((timeoutConfig != null) && (timeoutConfig.settings.inactivityTimeout > 0)) {
			timerHandler.postDelayed(inactivityRunnable, timeoutConfig.getIntervalMillis());
		}
	} catch (Exception e) {
		// Any exception from the config is logged at debug level, and the timer stays cancelled.
		Log.d(logTag, StringDecoder.decodeShifted("", (short) (KeyProviderA.getKey() ^ 0xffff9c61), (short) (KeyProviderA.getKey() ^ 0xffffe5ca)) + e.getMessage()); //$NON-NLS-1$
	}
}

	public void stopInactivityTimer() {
		timerHandler.removeCallbacks(inactivityRunnable);
	}

	private void setFullscreen(boolean fullscreen) {
		if (fullscreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			// setFlags with value 0 and the fullscreen mask clears only that bit and leaves the
			// other window flags alone.
			getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

	/**
	 * Each section reads its extras and updates one preference inside its own try, so a failure in
	 * one section is logged and the others still run. The serial-number summary and the
	 * charge-cycle title and summary are set outside any try, so an exception there leaves the
	 * method.
	 */
	private void updateBatteryInfo(Intent intent) {

		// Extra and preference keys below are decoded in place right before use.
		Integer percentFinal ;
		String batteryScale,batteryLevel,batteryStatus,batteryHealth,batteryTemperature,batteryVoltage,batteryPlugged,batteryTechnology,batterySerialNumber, batteryChargeCycle ;
		Integer battPlugged, battHealth, battStatus ; 

		// This value seeds both batteryChargeCycle and batterySerialNumber, so a section that
		// throws before assigning a new value shows it instead.
		batteryChargeCycle = ZipCrcChecker.decodeSubShift("", (short) (RandomSource.nextSeed() ^ 0x751d), (short) (RandomSource.nextSeed() ^ 0x26e7));    //$NON-NLS-1$
		batterySerialNumber = batteryChargeCycle;

		try {
			// A missing extra yields 0, which matches no case, so the unknown status text is
			// shown.
			battStatus = Integer.valueOf(intent.getIntExtra(ZipCrcChecker.decodeMixed("", (short) (KeyProviderA.getKey() ^ 0xffffdf4e), (short) (KeyProviderA.getKey() ^ 0xfffffed6)), 0 )); //$NON-NLS-1$
			switch (battStatus) {
			case BatteryManager.BATTERY_STATUS_CHARGING:
				batteryStatus = getString(R.string.battery_status_charging);
				break;
			case BatteryManager.BATTERY_STATUS_DISCHARGING:
				batteryStatus = getString(R.string.battery_status_discharging);
				break;
			case BatteryManager.BATTERY_STATUS_FULL:
				batteryStatus = getString(R.string.battery_status_full);
				break;
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
				batteryStatus = getString(R.string.battery_status_not_charging);
				break;
			default:
				batteryStatus = getString(R.string.battery_status_unknown);
			}
			findPreference(IntegrityChecker.decodeText("", (short) (SeededRandom.nextInt() ^ 0xffffb184))).setSummary(batteryStatus); //$NON-NLS-1$
		}
		catch (Exception e) {
			Log.d(logTag, IntegrityChecker.decodeTextReverse("", (short) (KeyProviderA.getKey() ^ 0xffffcd98)) + e.toString()); //$NON-NLS-1$
		}

		try {
			short scaleKeySeed = (short) (RandomSource2.nextInt() ^ 0xffffcdb7);
			int[] scaleKeyChars = new int["".length()];
			StringCursor scaleKeyCursor = new StringCursor("");
			int scaleKeyLength = 0;
			while (scaleKeyCursor.hasNext()) {
				int codePoint = scaleKeyCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				// Each character value is lowered by 3 * seed + index.
				scaleKeyChars[scaleKeyLength] = handler.valueToChar(handler.charToValue(codePoint) - (scaleKeySeed + scaleKeySeed + scaleKeySeed + scaleKeyLength));
				scaleKeyLength++;
			}
			// The scale is kept as a String and parsed back to a number for the percentage below.
			batteryScale = Integer.valueOf(intent.getIntExtra(new String(scaleKeyChars, 0, scaleKeyLength), 0 )).toString();
			short levelKeySeed = (short) (SeededRandom.nextInt() ^ 0xffffba5d);
			int[] levelKeyChars = new int["".length()];
			StringCursor levelKeyCursor = new StringCursor("");
			int levelKeyLength = 0;
			while (levelKeyCursor.hasNext()) {
				int codePoint = levelKeyCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				levelKeyChars[levelKeyLength] = handler.valueToChar(handler.charToValue(codePoint) - (levelKeySeed + levelKeyLength));
				levelKeyLength++;
			}
			// Percent is the extra divided by the scale, times 100 in float, truncated by
			// intValue; 3 over 4 gives 0.75 * 100 = 75. A scale of 0 gives NaN when the level is
			// also 0, which truncates to 0, and Infinity for a positive level, which truncates to
			// Integer.MAX_VALUE.
			percentFinal = Float.valueOf(((Integer.valueOf(intent.getIntExtra(new String(levelKeyChars, 0, levelKeyLength), 0)).floatValue()) 
					/ (Integer.valueOf(batteryScale).floatValue())) * 100.0F).intValue();
			// Only values above 101 count as unreadable, so 101 is still shown as a number; the
			// Infinity case from a zero scale lands here.
			if (percentFinal.intValue() > 101) {
				batteryLevel = getString(R.string.battery_level_unknown) ;
			}else {
				short levelSuffixSeed = (short) (SeedGenerator.getSeedInt() ^ 0xffff9061);
				int[] levelSuffixChars = new int["".length()];
				StringCursor levelSuffixCursor = new StringCursor("");
				int levelSuffixLength = 0;
				while (levelSuffixCursor.hasNext()) {
					int codePoint = levelSuffixCursor.next();
					CharacterHandler handler = CharacterHandler.forChar(codePoint);
					// Each character value is raised by 3 * seed + index before the suffix is
					// appended to the percentage.
					levelSuffixChars[levelSuffixLength] = handler.valueToChar(levelSuffixSeed + levelSuffixSeed + levelSuffixSeed + levelSuffixLength + handler.charToValue(codePoint));
					levelSuffixLength++;
				}
				batteryLevel = percentFinal.toString() + new String(levelSuffixChars, 0, levelSuffixLength) ;
			}
			short levelPrefSeed = (short) (MersenneTwister.nextInt() ^ 0x17d0);
			int[] levelPrefChars = new int["".length()];
			StringCursor levelPrefCursor = new StringCursor("");
			int levelPrefLength = 0;
			while (levelPrefCursor.hasNext()) {
				int codePoint = levelPrefCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				short[] table = ConstantTable.table;
				// Addition binds tighter than XOR, so each value is lowered by table[index %
				// table.length] XOR (seed + index); the modulo reuses the table for strings longer
				// than it.
				levelPrefChars[levelPrefLength] = handler.valueToChar(handler.charToValue(codePoint) - (table[levelPrefLength % table.length] ^ levelPrefSeed + levelPrefLength));
				levelPrefLength++;
			}
			findPreference(new String(levelPrefChars, 0, levelPrefLength)).setSummary(batteryLevel);
		}
		catch (Exception e) {
			Log.d(logTag, ReflectionHelper.decodeWithOffsets("", (short) (SeededRandom.nextInt() ^ 0xfffff930), (short) (SeededRandom.nextInt() ^ 0xffff90e6)) + e.toString()); //$NON-NLS-1$
		}

		try {
			// A missing extra yields 0, which reaches the default branch and shows the unknown
			// health text.
			battHealth = Integer.valueOf(intent.getIntExtra(ZipCrcChecker.decodeAddShift("", (short) (MersenneTwister.nextInt() ^ 0x62ef), (short) (MersenneTwister.nextInt() ^ 0x13ed)), 0 )); //$NON-NLS-1$
			switch (battHealth ) {
			case BatteryManager.BATTERY_HEALTH_COLD:
				batteryHealth = getString(R.string.battery_health_cold);
				break;
			case BatteryManager.BATTERY_HEALTH_DEAD:
				batteryHealth = getString(R.string.battery_health_dead);
				break;
			case BatteryManager.BATTERY_HEALTH_GOOD:
				batteryHealth = getString(R.string.battery_health_good);
				break;
			case BatteryManager.BATTERY_HEALTH_OVERHEAT:
				batteryHealth = getString(R.string.battery_health_overheat);
				break;
			case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
				batteryHealth = getString(R.string.battery_health_over_voltage);
				break;
			case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
				batteryHealth = getString(R.string.battery_health_unspecified_failure);
				break;
			case BatteryManager.BATTERY_HEALTH_UNKNOWN:
			default:
				batteryHealth = getString(R.string.battery_health_unknown);
				break;
			}
			findPreference(IntegrityChecker.decodeTextTable("", (short) (MersenneTwister.nextInt() ^ 0xfb7))).setSummary(batteryHealth); //$NON-NLS-1$
		}
		catch (Exception e) {
			Log.d(logTag, StringDecoder.decodeKeyed("", (short) (KeyProviderA.getKey() ^ 0xffffe746), (short) (KeyProviderA.getKey() ^ 0xffffab5c)) + e.toString()); //$NON-NLS-1$
		}

		try {
			short temperatureKeySeed = (short) (MersenneTwister.nextInt() ^ 0x5b8e);
			int[] temperatureKeyChars = new int["".length()];
			StringCursor temperatureKeyCursor = new StringCursor("");
			int temperatureKeyLength = 0;
			while (temperatureKeyCursor.hasNext()) {
				int codePoint = temperatureKeyCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				// Each character value is lowered by 2 * seed + index.
				temperatureKeyChars[temperatureKeyLength] = handler.valueToChar(handler.charToValue(codePoint) - (temperatureKeySeed + temperatureKeySeed + temperatureKeyLength));
				temperatureKeyLength++;
			}
			// The integer is shown as-is with no scaling, so 250 stays 250 before the suffix; a
			// missing extra shows 0.
			batteryTemperature = (Integer.valueOf(intent.getIntExtra(new String(temperatureKeyChars, 0, temperatureKeyLength), 0))).toString(); 
			short temperatureSuffixSeed = (short) (ConstKeyV.getValue() ^ 0xffff92e2);
			short temperatureSuffixStep = (short) (ConstKeyV.getValue() ^ 0xffffb090);
			int[] temperatureSuffixChars = new int["".length()];
			StringCursor temperatureSuffixCursor = new StringCursor("");
			int temperatureSuffixLength = 0;
			while (temperatureSuffixCursor.hasNext()) {
				int codePoint = temperatureSuffixCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				short[] table = ConstantTable.table;
				// The value added is table[index % length] XOR (2 * seed + index * step), because
				// + and * bind before ^.
				temperatureSuffixChars[temperatureSuffixLength] = handler.valueToChar((table[temperatureSuffixLength % table.length] ^ temperatureSuffixSeed + temperatureSuffixSeed + temperatureSuffixLength * temperatureSuffixStep) + handler.charToValue(codePoint));
				temperatureSuffixLength++;
			}
			batteryTemperature +=  new String(temperatureSuffixChars, 0, temperatureSuffixLength) ;
			findPreference(CryptoUtil.decodeTwoKeys("", (short) (RandomSource.nextSeed() ^ 0x51ec), (short) (RandomSource.nextSeed() ^ 0x777e))).setSummary(batteryTemperature); //$NON-NLS-1$
		}
		catch (Exception e) {
			Log.d(logTag, StringDecoder.decodeXorMix("", (short) (ConstKeyV.getValue() ^ 0xfffff3df), (short) (ConstKeyV.getValue() ^ 0xffffaea4)) + e.toString()); //$NON-NLS-1$
		}

		try {
			// batteryVoltage first holds the extra name and is then overwritten with the display
			// text.
			batteryVoltage = ReflectionHelper.decodeWithKey("", (short) (SeededRandom.nextInt() ^ 0xffff92a4)); //$NON-NLS-1$
			// The integer is divided by 10, so 42 becomes 4.2; a missing extra gives 0.0.
			Float volts = (Integer.valueOf(intent.getIntExtra(batteryVoltage, 0)).floatValue()) / 10.0F;
			short voltageSuffixSeed = (short) (ConstKeyV.getValue() ^ 0xffffbc3b);
			int[] voltageSuffixChars = new int["".length()];
			StringCursor voltageSuffixCursor = new StringCursor("");
			int voltageSuffixLength = 0;
			while (voltageSuffixCursor.hasNext()) {
				int codePoint = voltageSuffixCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				// Each character value is raised by 2 * seed + index.
				voltageSuffixChars[voltageSuffixLength] = handler.valueToChar(voltageSuffixSeed + voltageSuffixSeed + voltageSuffixLength + handler.charToValue(codePoint));
				voltageSuffixLength++;
			}
			batteryVoltage = volts.toString() + new String(voltageSuffixChars, 0, voltageSuffixLength) ;
			short voltagePrefSeed = (short) (ShiftRegisterRandom.nextValue() ^ 0x7814);
			short voltagePrefShift = (short) (ShiftRegisterRandom.nextValue() ^ 0x1b9f);
			int[] voltagePrefChars = new int["".length()];
			StringCursor voltagePrefCursor = new StringCursor("");
			int voltagePrefLength = 0;
			while (voltagePrefCursor.hasNext()) {
				int codePoint = voltagePrefCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				// The net change per character is shift - seed - index.
				voltagePrefChars[voltagePrefLength] = handler.valueToChar(handler.charToValue(codePoint) - (voltagePrefSeed + voltagePrefLength) + voltagePrefShift);
				voltagePrefLength++;
			}
			findPreference(new String(voltagePrefChars, 0, voltagePrefLength)).setSummary(batteryVoltage);
		}
		catch (Exception e) {
			Log.d(logTag, ZipCrcChecker.decodeMixed("", (short) (SeededRandom.nextInt() ^ 0xffffb3fb), (short) (SeededRandom.nextInt() ^ 0xfffff7d4)) + e.toString()); //$NON-NLS-1$
		}

		try {
			short technologyKeySeed = (short) (KeyProviderA.getKey() ^ 0xffffae74);
			int[] technologyKeyChars = new int["".length()];
			StringCursor technologyKeyCursor = new StringCursor("");
			int technologyKeyLength = 0;
			while (technologyKeyCursor.hasNext()) {
				int codePoint = technologyKeyCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				// Each character value is raised by seed + index.
				technologyKeyChars[technologyKeyLength] = handler.valueToChar(technologyKeySeed + technologyKeyLength + handler.charToValue(codePoint));
				technologyKeyLength++;
			}
			// getExtras returns null for an intent without extras, so the call throws into the
			// catch; a present Bundle without this string falls back to the unknown text instead.
			batteryTechnology = intent.getExtras().getString(new String(technologyKeyChars, 0, technologyKeyLength));
			if (batteryTechnology == null) {
				batteryTechnology = getString(R.string.battery_technology_unknown);
			}
			findPreference(IntegrityChecker.decodeTextReverse("", (short) (KeyProviderA.getKey() ^ 0xffffce3f))).setSummary(batteryTechnology); //$NON-NLS-1$
		}
		catch (Exception e) {
			// The log prefix is built the same way as the keys, lowering each value by 3 * seed +
			// index.
			short technologyLogSeed = (short) (SeededRandom.nextInt() ^ 0xffff9fcd);
			int[] technologyLogChars = new int["".length()];
			StringCursor technologyLogCursor = new StringCursor("");
			int technologyLogLength = 0;
			while (technologyLogCursor.hasNext()) {
				int codePoint = technologyLogCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				technologyLogChars[technologyLogLength] = handler.valueToChar(handler.charToValue(codePoint) - (technologyLogSeed + technologyLogSeed + technologyLogSeed + technologyLogLength));
				technologyLogLength++;
			}
			Log.d(logTag, new String(technologyLogChars, 0, technologyLogLength) + e.toString());
		}

		try {
			short pluggedKeySeed = (short) (RandomSource.nextSeed() ^ 0x36e8);
			int[] pluggedKeyChars = new int["".length()];
			StringCursor pluggedKeyCursor = new StringCursor("");
			int pluggedKeyLength = 0;
			while (pluggedKeyCursor.hasNext()) {
				int codePoint = pluggedKeyCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				pluggedKeyChars[pluggedKeyLength] = handler.valueToChar(handler.charToValue(codePoint) - (pluggedKeySeed + pluggedKeyLength));
				pluggedKeyLength++;
			}
			// The default of -1 keeps an absent extra, shown through the default branch, apart
			// from 0, which has its own case.
			battPlugged = Integer.valueOf(intent.getIntExtra(new String(pluggedKeyChars, 0, pluggedKeyLength), -1 ));
			switch ( battPlugged ) {
			// AC, USB and wireless are distinct BatteryManager values, so a combined value such as
			// 3 matches no case and shows the unknown text.
			case BatteryManager.BATTERY_PLUGGED_AC:
				batteryPlugged = getString(R.string.battery_plugged_ac);
				break ;
			case BatteryManager.BATTERY_PLUGGED_USB:
				batteryPlugged = getString(R.string.battery_plugged_usb);
				break;
			case BatteryManager.BATTERY_PLUGGED_WIRELESS:
				batteryPlugged = getString(R.string.battery_plugged_wireless);
				break;
			case 0:
				batteryPlugged = getString(R.string.battery_plugged_None);
				break;
			default:
				batteryPlugged = getString(R.string.battery_plugged_unknown);
				break;
			}
			findPreference(CryptoUtil.decodeOneKey("", (short) (KeyProviderA.getKey() ^ 0xffffa0ab))).setSummary(batteryPlugged); //$NON-NLS-1$
		}
		catch (Exception e) {
			short pluggedLogSeed = (short) (ShiftRegisterRandom.nextValue() ^ 0x134a);
			int[] pluggedLogChars = new int["".length()];
			StringCursor pluggedLogCursor = new StringCursor("");
			int pluggedLogLength = 0;
			while (pluggedLogCursor.hasNext()) {
				int codePoint = pluggedLogCursor.next();
				CharacterHandler handler = CharacterHandler.forChar(codePoint);
				short[] table = ConstantTable.table;
				// Same table-XOR scheme as the level key: each value is lowered by table entry XOR
				// (seed + index).
				pluggedLogChars[pluggedLogLength] = handler.valueToChar(handler.charToValue(codePoint) - (table[pluggedLogLength % table.length] ^ pluggedLogSeed + pluggedLogLength));
				pluggedLogLength++;
			}
			Log.d(logTag, new String(pluggedLogChars, 0, pluggedLogLength) + e.toString());
		}

		ContentResolver cr = getContentResolver();
		try {
			// Sources are tried in order: secure setting, then intent extra, then the unknown
			// text. An empty setting string is kept because only null moves on to the extra.
			batterySerialNumber = Settings.Secure.getString(cr, EhsApplication.betweenMarkersText);
			if (batterySerialNumber == null) {
				batterySerialNumber = intent.getExtras().getString( EhsApplication.adbEnableKey  );
				if ((batterySerialNumber == null) || (batterySerialNumber.length() == 0 )){
					batterySerialNumber = getString(R.string.battery_serial_number_unknown);
				}
			}

		}
		catch (Exception e) {
			// On failure, batterySerialNumber keeps whatever it held before the try, which is the
			// initial value or the setting's result.
			Log.d(logTag, ReflectionHelper.decodeWithOffsets("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff06e), (short) (SeedGenerator.getSeedInt() ^ 0xffff8efa)) + e.toString()); //$NON-NLS-1$
		}

		// Runs outside any try, so a missing preference for this key throws out of the method.
		findPreference(ZipCrcChecker.decodeAddShift("", (short) (RandomSource.nextSeed() ^ 0x3725), (short) (RandomSource.nextSeed() ^ 0x588f))).setSummary(batterySerialNumber); //$NON-NLS-1$

		// Both branches below overwrite this, so the initial value survives only if an exception
		// comes first.
		String chargeCycleTitle = "";
		try {
			// The type extra decides which of two meanings the same row shows: a health percentage
			// with percentSuffix, or a charge-cycle count.
			if (intent.getIntExtra(EhsApplication.EXTRA_BATTERY_TYPE, 0 ) ==  EhsApplication.TYPE_HEALTH_PERCENTAGE) {
				chargeCycleTitle = getString(R.string.battery_health_percentage_title);
				// The hasExtra check keeps getInt's default of 0 from being shown as a real
				// percentage.
				if (intent.hasExtra(EhsApplication.EXTRA_HEALTH_PERCENTAGE)) {
					batteryChargeCycle =Integer.toString(intent.getExtras().getInt(EhsApplication.EXTRA_HEALTH_PERCENTAGE)) +  percentSuffix;
				}
				else {
					batteryChargeCycle = getString(R.string.battery_charge_cycle_unknown);
				}
			}
			else {
				chargeCycleTitle = getString(R.string.battery_charge_cycle_title);
				// Sources are tried in order: secure setting, then EXTRA_CHARGE_CYCLES, then
				// EXTRA_CYCLE_COUNT, then the unknown text; the first non-null or present source
				// wins.
				batteryChargeCycle = Settings.Secure.getString(cr, EhsApplication.SETTING_CHARGE_CYCLES);
				if (batteryChargeCycle == null) {
					if (intent.hasExtra(EhsApplication.EXTRA_CHARGE_CYCLES)) {
						batteryChargeCycle =Integer.toString(intent.getExtras().getInt(EhsApplication.EXTRA_CHARGE_CYCLES));
					}
					else {
						if (intent.hasExtra(EhsApplication.EXTRA_CYCLE_COUNT)) {
							batteryChargeCycle =Integer.toString(intent.getExtras().getInt(EhsApplication.EXTRA_CYCLE_COUNT));
						}
						else {
							batteryChargeCycle = getString(R.string.battery_charge_cycle_unknown);
						}
					}
				}
			}

		}
		catch (Exception e) {
			// After an exception, the title and value keep what they held when it was thrown.
			Log.d(logTag, IntegrityChecker.decodeTextTable("", (short) (SeedGenerator.getSeedInt() ^ 0xfffffd49)) + e.toString()); //$NON-NLS-1$
		}

		short chargeCycleKeySeed = (short) (ConstKeyV.getValue() ^ 0xffffe5a5);
		short chargeCycleKeyStep = (short) (ConstKeyV.getValue() ^ 0xffffb2e4);
		int[] chargeCycleKeyChars = new int["".length()];
		StringCursor chargeCycleKeyCursor = new StringCursor("");
		int chargeCycleKeyLength = 0;
		while (chargeCycleKeyCursor.hasNext()) {
			int codePoint = chargeCycleKeyCursor.next();
			CharacterHandler handler = CharacterHandler.forChar(codePoint);
			// Each character value is lowered by (index * step) XOR seed, since multiplication
			// binds before XOR.
			chargeCycleKeyChars[chargeCycleKeyLength] = handler.valueToChar(handler.charToValue(codePoint) - (chargeCycleKeyLength * chargeCycleKeyStep ^ chargeCycleKeySeed));
			chargeCycleKeyLength++;
		}
		String chargeCycleKey = new String(chargeCycleKeyChars, 0, chargeCycleKeyLength);
		// Title and summary share one key, so the row's title switches between the percentage and
		// cycle-count meanings on each update.
		findPreference(chargeCycleKey).setTitle(chargeCycleTitle);
		findPreference(chargeCycleKey).setSummary(batteryChargeCycle);
	}

}
