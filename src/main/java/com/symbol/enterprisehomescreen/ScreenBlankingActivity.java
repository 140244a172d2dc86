/*
 * Presents a full-screen preference screen for screen blanking and keeps it in step with the
 * shared configuration returned by EHSPrefsActivity.getConfig(). On resume it copies the
 * configured enabled flag, blanking time and mode into the on-screen preferences, restarts an
 * inactivity timer and starts listening for preference changes. On pause it stops listening, and
 * on stop it cancels the timer. Each handled change updates the config's settings fields and its
 * attributeMap, saves the document and, when a ScreenBlankingService instance exists, sends the
 * current time and mode to it. Preference keys and stored values are produced at run time by
 * decode or by the support decoder classes.
 */
package com.symbol.enterprisehomescreen;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;

import java.util.Map;

import core.AlphaSeed;
import core.BetaSeed;
import app.support.CharMapper;
import android.preference.CheckBoxPreference;
import app.support.CodePointIterator;
import core.DeltaSeed;
import android.preference.EditTextPreference;
import core.EpsilonSeed;
import core.EtaSeed;
import core.GammaSeed;
import app.support.EhsApplication;
import app.support.ScreenBlankingHandler;
import app.support.KeyTable;
import app.support.LabelDecoder;
import android.preference.ListPreference;
import app.support.MessageDecoder;
import app.support.TextDecoder;
import core.ThetaSeed;
import app.support.ValueDecoder;
import core.ZetaSeed;

public class ScreenBlankingActivity extends PreferenceActivity implements
        OnSharedPreferenceChangeListener {
	/**
	 * Built once when the class loads; because the field is static, every onCreate appends to this
	 * same shared string.
	 */
	public static String logTag = TextDecoder.decodeWithKeys("",
			(short) (AlphaSeed.value() ^ 0x1577), (short) (AlphaSeed.value() ^ 0x15dd));
	/**
	 * Assigned in onCreate; the inactivity runnable and onResume dereference it, so both depend on
	 * onCreate having run first.
	 */
	public EhsApplication app = null;

	// inactivity timer variables
	public Handler handler = new ScreenBlankingHandler(this);
	/**
	 * Posted on handler by resetInactivityTimer; it does nothing unless the application reports
	 * that it is stopping.
	 */
	public Runnable inactivityRunnable;

	/**
	 * Maps a code point's index and the position in the string to a new index.
	 */
	private interface CodeShift {
		/**
		 * decode passes the code point's position in the string as the first argument and the
		 * CharMapper index of the code point as the second; the returned index is turned back into
		 * a code point by the same mapper.
		 */
		int apply(int index, int code);
	}

	public ScreenBlankingActivity() {
		// When stopping, admin mode is switched off before this activity and the activity returned
		// by EHSPrefsActivity.getActivity() are both finished.
		inactivityRunnable = () -> {
            if (app.getStopping()) {
                app.setAdminMode(false);
                finish();
                EHSPrefsActivity.getActivity().finish();
            }

        };
	}

	/**
	 * Sets the full-screen flag before the preferences are loaded; onResume may clear it again
	 * through setFullScreen.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EhsApplication) getApplication();

		// full screen
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		addPreferencesFromResource(R.xml.screen_blanking_prefs);
		logTag += EhsApplication.adbStatusKey;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The preferences are filled from the config before the listener is registered, so these
		// programmatic updates are not handled as user changes by onSharedPreferenceChanged.
		refreshPreferences();
		resetInactivityTimer();
		// display full screen if necessary
		setFullScreen(EhsApplication.getInstance().isEnabled());
		app.setCurrentActivity(this);
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration in onResume, so preference changes made while this screen is
		// paused are not handled here.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// The pending inactivity post is removed here and is posted again by the next onResume.
		stopInactivityTimer();
	}

	/**
	 * The FULLSCREEN mask limits the change to that single flag; passing 0 as the value clears it
	 * and leaves the other window flags untouched.
	 */
	private void setFullScreen(boolean fullscreen) {
		if (fullscreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(0,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key event restarts the inactivity countdown from the beginning.
		resetInactivityTimer();
	}

	/**
	 * Resets the inactivity time period.
	 */
	public void resetInactivityTimer() {
		// Removing the earlier post first keeps at most one runnable pending; a timeout of zero or
		// less only cancels it and starts no new countdown.
		handler.removeCallbacks(inactivityRunnable);
		if (EHSPrefsActivity.getConfig().settings.inactivityTimeout > 0) {
			handler.postDelayed(inactivityRunnable, EHSPrefsActivity
					.getConfig().getIntervalMillis());
		}
	}

	/**
	 * Stops the inactivity timer.
	 */
	public void stopInactivityTimer() {
		handler.removeCallbacks(inactivityRunnable);
	}

	/**
	 * Rebuilds a string code point by code point, shifting each index.
	 */
	private static String decode(String encoded, CodeShift shift) {
		// The array is sized by char count, which is never smaller than the number of code points,
		// so surrogate pairs fit; count trims the unused tail, and empty input gives an empty
		// string.
		int[] codePoints = new int[encoded.length()];
		CodePointIterator iterator = new CodePointIterator(encoded);
		int count = 0;
		while (iterator.hasNext()) {
			int codePoint = iterator.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Because the shift receives the position, the same character maps differently at
			// different positions; for example, with shift code - (key + index), key 3, position 2
			// and mapper index 10, the index passed to fromIndex is 10 - 5 = 5.
			codePoints[count] = mapper.fromIndex(shift.apply(count, mapper.toIndex(codePoint)));
			count++;
		}
		return new String(codePoints, 0, count);
	}

	private void refreshPreferences() {
		try {
			// All three lookups share one try block, so a failed lookup or cast is logged with its
			// message and any preferences after it are left unchanged.
			short onOffKey = (short) (BetaSeed.value() ^ 0xfffff187);
			CheckBoxPreference onOffPref = (CheckBoxPreference) findPreference(decode("",
					(index, code) -> (onOffKey ^ index) + code));
			onOffPref
					.setChecked(EHSPrefsActivity.getConfig().settings.screenBlankingEnabled);

			short timeOffset = (short) (GammaSeed.value() ^ 0x649c);
			short timeStep = (short) (GammaSeed.value() ^ 0x6c8a);
			EditTextPreference nondisturbtimePref = (EditTextPreference) findPreference(decode("",
					(index, code) -> (index * timeStep ^ timeOffset) + code));
			nondisturbtimePref.setText(Integer
					.toString(EHSPrefsActivity.getConfig().settings.screenBlankingTime));

			short modeKey = (short) (GammaSeed.value() ^ 0x19c0);
			ListPreference nondisturbmodeListPref = (ListPreference) findPreference(decode("",
					(index, code) -> code - (modeKey ^ index)));

			// Modes 1 and 2 each select their own list value; any other mode value takes the
			// default branch, which sets a third value and also logs.
			switch (EHSPrefsActivity.getConfig().settings.screenBlankingMode) {
			case 1: {
				short valueKey = (short) (DeltaSeed.value() ^ 0xffff9094);
				nondisturbmodeListPref.setValue(decode("",
						(index, code) -> code - (valueKey + valueKey + index)));
				break;
			}

			case 2:
				nondisturbmodeListPref.setValue(LabelDecoder.decode("",
						(short) (EpsilonSeed.value() ^ 0xffff9183)));
				break;

			default: {
				short valueOffset = (short) (DeltaSeed.value() ^ 0xffffe59a);
				short valueStep = (short) (DeltaSeed.value() ^ 0xffffa287);
				nondisturbmodeListPref.setValue(decode("",
						(index, code) -> (KeyTable.keys[index % KeyTable.keys.length]
								^ valueOffset + valueOffset + index * valueStep) + code));
				short logOffset = (short) (EpsilonSeed.value() ^ 0xffffffdf);
				short logStep = (short) (EpsilonSeed.value() ^ 0xffffd5c6);
				Log.d(logTag, decode("",
						(index, code) -> code - (KeyTable.keys[index % KeyTable.keys.length]
								^ index * logStep + logOffset)));
				break;
			}
			}
		} catch (Exception ex) {
			short errorKey = (short) (DeltaSeed.value() ^ 0xfffff0c5);
			Log.d(logTag, decode("",
					(index, code) -> errorKey + errorKey + index + code) + ex.getMessage());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Tests the changed key against the enabled key, then the time key, then the mode key; a
		// key that matches none still falls through to the save and service update at the end.
		short enabledOffset = (short) (ZetaSeed.value() ^ 0xffffca6f);
		short enabledStep = (short) (ZetaSeed.value() ^ 0xffff960a);
		if (key.equals(decode("",
				(index, code) -> code - (index * enabledStep ^ enabledOffset)))) {
			// A missing value is read as true.
			boolean currentValue = sharedPreferences.getBoolean(key, true);

			Map<String, String> prefsMgrPreferences = EHSPrefsActivity
					.getConfig().attributeMap;

			short dataKey = (short) (DeltaSeed.value() ^ 0xffffd0e7);
			String data = decode("",
					(index, code) -> dataKey + dataKey + dataKey + index + code);
			String value;
			// The enabled flag is stored in attributeMap as one of two decoded strings under the
			// name held in data.
			if (currentValue) {
				value = ValueDecoder.decodeWithKeys("",
						(short) (ZetaSeed.value() ^ 0xffffa477), (short) (ZetaSeed.value() ^ 0xffffb628));
			} else {
				short valueOffset = (short) (EtaSeed.value() ^ 0xffffd516);
				short valueStep = (short) (EtaSeed.value() ^ 0xffffc131);
				value = decode("",
						(index, code) -> valueOffset + index + code + valueStep);
			}
			prefsMgrPreferences.put(data, value);

			Log.d(logTag, TextDecoder.decode("",
					(short) (BetaSeed.value() ^ 0xffffdda4))
					+ currentValue);

			// update instance variable
			EHSPrefsActivity.getConfig().settings.screenBlankingEnabled = currentValue;
			// Sets the checkbox again so that it matches the value just stored in the config.
			short onOffKey = (short) (ThetaSeed.value() ^ 0xffffd26a);
			CheckBoxPreference onOffPref = (CheckBoxPreference) findPreference(decode("",
					(index, code) -> code - (KeyTable.keys[index % KeyTable.keys.length]
							^ onOffKey + index)));
			onOffPref.setChecked(currentValue);
		} else {
			short timeOffset = (short) (BetaSeed.value() ^ 0xffffcbbb);
			short timeStep = (short) (BetaSeed.value() ^ 0xffffa40c);
			if (key.equals(decode("",
					(index, code) -> timeOffset + index + code - timeStep))) {
				short defaultKey = (short) (ThetaSeed.value() ^ 0xffff816e);
				String currentValue = sharedPreferences.getString(key, decode("",
						(index, code) -> defaultKey + index + code));
				// Stays 10 when parsing fails, and 10 is not below the minimum of 5, so
				// unparseable text is not replaced.
				int currentValueint = 10;

				try {
					currentValueint = Integer.parseInt(currentValue);
				} catch (Exception ex) {
					short errorKey = (short) (DeltaSeed.value() ^ 0xffff87de);
					Log.e(logTag, decode("",
							(index, code) -> (KeyTable.keys[index % KeyTable.keys.length]
									^ errorKey + errorKey + index) + code)
							+ ex.getLocalizedMessage());
				}

				// For example, "3" parses to 3, which is below 5, so the preference text and
				// currentValue are replaced and a message is shown; "abc" keeps currentValue as
				// "abc", which is then stored in attributeMap.
				if (currentValueint < 5) {
					short prefOffset = (short) (EtaSeed.value() ^ 0xffffc81d);
					short prefStep = (short) (EtaSeed.value() ^ 0xffffc918);
					EditTextPreference nondisturbtimePref = (EditTextPreference) findPreference(decode("",
							(index, code) -> code - (prefOffset + index) + prefStep));
					// The listener is registered at this point, and EditTextPreference.setText
					// persists its value, so this can trigger onSharedPreferenceChanged again for
					// the same key.
					nondisturbtimePref.setText(MessageDecoder.decode("",
							(short) (EpsilonSeed.value() ^ 0xffffe416)));
					short valueOffset = (short) (ThetaSeed.value() ^ 0xffffeb30);
					short valueStep = (short) (ThetaSeed.value() ^ 0xffffe98e);
					currentValue = decode("",
							(index, code) -> (index * valueStep ^ valueOffset) + code);
					app.showMessage(TextDecoder.decodeAlternate("",
							(short) (GammaSeed.value() ^ 0x47f5)));
				}

				EHSPrefsActivity.getConfig().attributeMap
						.put(LabelDecoder.decodeWithKeys("", (short) (EpsilonSeed.value() ^ 0xffffb9e1),
	                            (short) (EpsilonSeed.value() ^ 0xffff8497)),
								currentValue);
				// Parses currentValue again because it may have been replaced above; if parsing
				// fails, screenBlankingTime keeps its earlier value and only a log line is
				// written.
				try {
					EHSPrefsActivity.getConfig().settings.screenBlankingTime = Integer
							.parseInt(currentValue);
				} catch (Exception ex) {
					short errorKey = (short) (ZetaSeed.value() ^ 0xffff80a8);
					Log.d(logTag, decode("",
							(index, code) -> code - (errorKey + errorKey + errorKey + index))
							+ ex.getLocalizedMessage());
				}
			} else {
				short modeKey = (short) (DeltaSeed.value() ^ 0xffffe8e4);
				if (key.equals(decode("",
						(index, code) -> code - (modeKey + modeKey + index)))) {
					// The decoded default is used when the key has no stored value.
					String currentValue = sharedPreferences.getString(key, ValueDecoder
							.decodeWithKeysAlternate("",
									(short) (EpsilonSeed.value() ^ 0xffffb4fe), (short) (EpsilonSeed.value() ^ 0xffffc023)));
					short listKey = (short) (EtaSeed.value() ^ 0xffffce81);
					ListPreference nondisturbmodeListPref = (ListPreference) findPreference(decode("",
							(index, code) -> listKey + listKey + index + code));

					String modeOneValue = LabelDecoder.decodeAlternate("",
							(short) (EpsilonSeed.value() ^ 0xfffff196));
					short modeTwoOffset = (short) (EtaSeed.value() ^ 0xffff8aea);
					short modeTwoStep = (short) (EtaSeed.value() ^ 0xfffff92d);
					String modeTwoValue = decode("",
							(index, code) -> code - (index * modeTwoStep ^ modeTwoOffset));

					// A value matching the first choice sets mode 1, a value matching the second
					// sets mode 2, and anything else also sets mode 1 and writes a log line; each
					// branch updates attributeMap and the list preference.
					if (currentValue.equals(modeOneValue)) {
						EHSPrefsActivity.getConfig().settings.screenBlankingMode = 1;
						Map<String, String> prefsMgrPreferences = EHSPrefsActivity
								.getConfig().attributeMap;
						short nameOffset = (short) (GammaSeed.value() ^ 0x750a);
						short nameStep = (short) (GammaSeed.value() ^ 0x173b);
						prefsMgrPreferences.put(decode("",
								(index, code) -> code - (nameOffset + index) + nameStep),
								MessageDecoder.decode("", (short) (BetaSeed.value() ^ 0xffffcdfa)));
						nondisturbmodeListPref.setValue(TextDecoder
		                        .decodeWithKeysAlternate("",
		                                (short) (GammaSeed.value() ^ 0x1315), (short) (GammaSeed.value() ^ 0x196e)));
					} else if (currentValue.equals(modeTwoValue)) {
						EHSPrefsActivity.getConfig().settings.screenBlankingMode = 2;
						Map<String, String> prefsMgrPreferences = EHSPrefsActivity
								.getConfig().attributeMap;
						String name = TextDecoder.decodeWithKeys("",
								(short) (GammaSeed.value() ^ 0x6669), (short) (GammaSeed.value() ^ 0x1b9e));
						short valueKey = (short) (ZetaSeed.value() ^ 0xffffa8f8);
						prefsMgrPreferences.put(name, decode("",
								(index, code) -> valueKey + index + code));
						short listValueKey = (short) (DeltaSeed.value() ^ 0xffffa4c7);
						nondisturbmodeListPref.setValue(decode("",
								(index, code) -> (KeyTable.keys[index % KeyTable.keys.length]
										^ listValueKey + listValueKey + index) + code));
					} else {
						EHSPrefsActivity.getConfig().settings.screenBlankingMode = 1;
						Map<String, String> prefsMgrPreferences = EHSPrefsActivity
								.getConfig().attributeMap;
						short nameOffset = (short) (ThetaSeed.value() ^ 0xfffff0ef);
						short nameStep = (short) (ThetaSeed.value() ^ 0xffff948d);
						prefsMgrPreferences.put(decode("",
								(index, code) -> code - (nameOffset + index) - nameStep),
								MessageDecoder.decodeWithKeys("",
										(short) (ZetaSeed.value() ^ 0xffffa8c1), (short) (ZetaSeed.value() ^ 0xffffa8b3)));
						short listValueKey = (short) (ThetaSeed.value() ^ 0xfffffe2e);
						nondisturbmodeListPref.setValue(decode("",
								(index, code) -> code - (listValueKey + index)));
						Log.d(logTag, LabelDecoder.decodeMessage("",
								(short) (EtaSeed.value() ^ 0xffff8984)));
					}
				}
			}
		}
		// Runs after every change, whichever key it was, so the config is saved even when no
		// branch matched.
		EHSPrefsActivity.getConfig().saveDocument();
		ScreenBlankingService prefsMgr = ScreenBlankingService
				.getInstance();
		// No instance may exist yet; in that case only the saved config carries the new time and
		// mode.
		if (prefsMgr != null) {
			prefsMgr.updateScreenBlankingAttribute(
					EHSPrefsActivity.getConfig().settings.screenBlankingTime,
					EHSPrefsActivity.getConfig().settings.screenBlankingMode);
		}
	}

}
