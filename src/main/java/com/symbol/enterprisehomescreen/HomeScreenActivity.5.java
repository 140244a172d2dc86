package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import java.util.Observer;
import app.support.AppLister;
import app.support.CharacterCodec;
import app.support.CharacterHandler;
import app.support.ConnectTask;
import app.support.ConstKeyV;
import app.support.ConstantTable;
import app.support.EhsApplication;
import app.support.ItemProcessingTask;
import app.support.KeyProviderA;
import app.support.KeyedDecoder;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.SaltSource;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TextDecoder;

public class HomeScreenActivity extends Activity implements Observer
{
	public static float scaleFactor;

	public static boolean iconsReloadPending=false;

	public static boolean appInForeground;

	public static int screenWidth;

	public static int screenHeight;

	public AppLister config;

	public EhsApplication appManager;

	public ModifyKioskModeReceiver kioskModeReceiver;

	public boolean receiverRegistered = false;

	public AlertDialog dialog = null;

	public String logTag = StringDecoder.decodeOffset("", (short)(SaltSource.nextInt() ^ 0x5157), (short)(SaltSource.nextInt() ^ 0xfec));

	public boolean ready;

	public ConnectTask dataStore;

	public ItemProcessingTask appListTask;

	public Handler  handler;
	public Runnable inactivityRunnable2;


	@Override
	public void onResume() {
		// log messages are decoded in place, one code point at a time
		short startKey = (short)(SeededRandom.nextInt() ^ 0xffff95c5);
		short startStep = (short)(SeededRandom.nextInt() ^ 0xffffba76);
		int[] startCodes = new int["".length()];
		StringCursor startCursor = new StringCursor("");
		int startLength = 0;
		while (startCursor.hasNext()) {
			int codePoint = startCursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			startCodes[startLength] = charHandler.fromValue(charHandler.toValue(codePoint) - (startKey + startLength) - startStep);
			startLength++;
		}
		Log.d(this.logTag, new String(startCodes, 0, startLength));
		ready = false;
		super.onResume();
		if(appManager.readFlag()) {
				Log.d(this.logTag, TextDecoder.decodeXorCodepoint("", (short)(SeedGenerator.nextInt() ^ 0xffff9a2d), (short)(SeedGenerator.nextInt() ^ 0xffffb9fe)));
			appManager.launchWaitingActivity();
		}

		if(appManager.isPrimaryUser()){

			if(appManager.checkFileChanged() || appManager.isInitialized()){
				Log.d(this.logTag, StringDecoder.decodeWithKey("", (short)(SaltSource.nextInt() ^ 0x61fa), (short)(SaltSource.nextInt() ^ 0x2fcf)));

				doOnResumeWork();
			} else	{

				if(config.settings.kioskMode) {
					refreshDataState();
						Log.d(this.logTag, CharacterCodec.decodeBitwiseA("", (short)(SeedGenerator.nextInt() ^ 0xfffffd74)));
				} else {
						resetInactivityTimer();
					setFullscreen(appManager.isEnabled());
					loadWallpaper();
					applyToolbarLayout(config.settings.toolbarEnabled, hasConfigFile());
					setupActionBar();

				}
			}
			appManager.resetInitialized();

			if (ToolsActivity.adminPrivSettingsChanged && appManager.getStopping()) {
				short key = (short)(SeedGenerator.nextInt() ^ 0xffffcf00);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					CharacterHandler charHandler = CharacterHandler.of(codePoint);
					codes[length] = charHandler.fromValue(charHandler.toValue(codePoint) - (key + key + length));
					length++;
				}
					Log.d(this.logTag, new String(codes, 0, length));
				loadIcons();
			}
		} else {
			if(EhsApplication.initialized) {
				short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff968e);
				short step = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff9284);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					CharacterHandler charHandler = CharacterHandler.of(codePoint);
					int value = charHandler.toValue(codePoint);
					short[] table = ConstantTable.KEYS;
					codes[length] = charHandler.fromValue((table[length % table.length] ^ key + key + length * step) + value);
					length++;
				}
					Log.d(this.logTag, new String(codes, 0, length));
				doOnResumeWork();
				EhsApplication.initialized = false;
			}
		}
		if (iconsReloadPending) {
			short key = (short)(ConstKeyV.nextInt() ^ 0xffffa5a2);
			short step = (short)(ConstKeyV.nextInt() ^ 0xfffff673);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharacterHandler charHandler = CharacterHandler.of(codePoint);
				int value = charHandler.toValue(codePoint);
				short[] table = ConstantTable.KEYS;
				codes[length] = charHandler.fromValue(value - (table[length % table.length] ^ length * step + key));
				length++;
			}
			Log.d(this.logTag, new String(codes, 0, length));
			loadIcons();
			iconsReloadPending=false;
		}
		short key = (short)(KeyProviderA.nextInt() ^ 0x7717);
		short step = (short)(KeyProviderA.nextInt() ^ 0x2d6f);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			codes[length] = charHandler.fromValue(key + length + charHandler.toValue(codePoint) - step);
			length++;
		}
		Log.d(this.logTag, new String(codes, 0, length));

	}	


	@Override
	public void onStop() {

		ready = true;
		stopInactivityTimer();
		if(dialog != null && dialog.isShowing()  && appInForeground){
			dialog.dismiss();
		}
		Log.d(this.logTag, CharacterCodec.decodePrimeMod("", (short)(RandomSource.nextSeed() ^ 0x1aa4)));
		super.onStop();

	}

	@Override
	public void onBackPressed()
	{
		short key = (short)(RandomSource2.nextInt() ^ 0xffffa5b0);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			codes[length] = charHandler.fromValue(key + length + charHandler.toValue(codePoint));
			length++;
		}
		Log.d(this.logTag, new String(codes, 0, length));
		// don't care
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
		short key = (short)(SeedGenerator.nextInt() ^ 0xffff95a0);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			codes[length] = charHandler.fromValue(charHandler.toValue(codePoint) - (key ^ length));
			length++;
		}
		Log.d(this.logTag, new String(codes, 0, length));
		loadIcons();
		short endKey = (short)(RandomSource.nextSeed() ^ 0x4d74);
		int[] endCodes = new int["".length()];
		StringCursor endCursor = new StringCursor("");
		int endLength = 0;
		while (endCursor.hasNext()) {
			int codePoint = endCursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			endCodes[endLength] = charHandler.fromValue(charHandler.toValue(codePoint) - (endKey + endKey + endKey + endLength));
			endLength++;
		}
		Log.d(this.logTag, new String(endCodes, 0, endLength));
		setupActionBar();
	}

	@Override
	public void onUserInteraction() {
		resetInactivityTimer();
	}


	public void resetInactivityTimer()
	{
		handler.removeCallbacks(inactivityRunnable2);

		if (config.getIntervalSeconds().intValue() > 0)
			handler.postDelayed(inactivityRunnable2, config.getIntervalMillis().longValue());


		appInForeground = false;
	}

	public void stopInactivityTimer()
	{
		handler.removeCallbacks(inactivityRunnable2);
	}

	
	public void sleep(long time)
	{
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			Log.e(this.logTag, KeyedDecoder.decodeSingleKeyed("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff988c)) + e.getMessage());
			Thread.currentThread().interrupt();
		}
	}

	public void loadConfigInit() {
		readConfig();
	}


	private void resetKioskState() {
	
		applyConfig();
	
	}

}
