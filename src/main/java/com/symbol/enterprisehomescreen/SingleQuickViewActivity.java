/*
 * Shows a full-screen status panel with two lists, battery details and Wi-Fi details, which are
 * filled from the shared BatteryStatusStore. Battery data arrives through a broadcast receiver
 * registered in onCreate, which calls updateBatteryInfo through the static onBatteryChanged entry
 * point. Wi-Fi data is read by loadWifiInfo, reached through refreshWifi. startPoll, run from
 * onStart, sets the polling flag and launches RefreshTask2. Both update paths write every value
 * into the store before rebuilding their list from it. An inactivity timer posts
 * FinishActivityTask after a configured delay; it is reset in onResume and on every user
 * interaction, and cancelled in onStop.
 */
package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.support.StringDecoder;
import app.support.SeededRandom;
import app.support.ZipCrcChecker;
import app.support.RefreshTask2;
import app.support.FinishActivityTask;
import app.support.SeedGenerator;
import app.support.CryptoUtil;
import app.support.BatteryView;
import app.support.RandomSource;
import app.support.ConstKeyV;
import app.support.SingleQuickViewHandler;
import app.support.AppHelper;
import app.support.ShiftRegisterRandom;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.StatusListAdapter;
import app.support.AppLister;
import app.support.RandomSource2;
import app.support.EhsApplication;
import app.support.QuickViewReceiver;
import app.support.WifiSignalView2;
import app.support.IntegrityChecker;
import app.support.KeyProviderA;
import app.support.BatteryStatusStore;
import app.support.StringCursor;
import app.support.DeviceInfo;
import app.support.TextDecoder;
import app.support.SeedCounter;

public class SingleQuickViewActivity extends Activity {
	/**
	 * Log tag used by every Log call here; onCreate appends EhsApplication.adbStatusKey to it
	 * once, after setup.
	 */
	public String logTag = AppHelper.decodeStringWithKey("", (short)(SeededRandom.nextInt() ^ 0xfffff22d));
	public BatteryView batteryStatusView = null;
	public RecyclerView batteryRecycler = null;
	public StatusListAdapter batteryAdapter = null;
	public StatusListAdapter wifiAdapter = null;
	public WifiSignalView2 wifiStatusView = null;
	public RecyclerView wifiRecycler = null;
	public TextView batteryInfoText = null;
	public TextView wifiInfoText = null;
	/**
	 * Configuration orientation read in onCreate, used only to pick label text sizes.
	 */
	public int orientation = 0;
	
	public int batteryLevel = 0;
	public String voltage = "";
	public String batteryHealth = "";
	public String batteryStatus = "";
	public String temperature = "";
	public String batteryTechnology = "";
	public String pluggedSource = "";
	public String chargeCycles = "";
	public String chargeInfo = "";
	
	public String wifiValue = "";
	
	/**
	 * Set true by startPoll and false by stopPoll; RefreshTask2 receives this activity and is the
	 * other code that can see this public flag.
	 */
	public boolean polling = false;
	/**
	 * Both row lists are reused: each rebuild clears the list and refills it before handing it to
	 * its adapter.
	 */
	public List<String> batteryRows = new ArrayList<>();
	public List<String> wifiRows = new ArrayList<>();
	
	/**
	 * Single-thread executor created in onCreate, used only for the MAC address lookup in
	 * loadWifiInfo so that call runs off the UI thread.
	 */
	public ExecutorService executor = null; 
	
	public AppLister settings;
	public EhsApplication app;
	/**
	 * Process-wide store from BatteryStatusStore.getInstance(); the battery and Wi-Fi views and
	 * the row builders read from it, not from this activity's fields.
	 */
	public BatteryStatusStore quickViewInfo;
	
	/**
	 * Receiver and handler both take this activity, and this receiver is registered in onCreate
	 * and unregistered in onDestroy, so the pair must stay balanced.
	 */
	public BroadcastReceiver batteryReceiver = new QuickViewReceiver(this);
	
	public Handler handler = new SingleQuickViewHandler(this);
	/**
	 * Posted with a delay by resetInactivityTimer and removed by stopInactivityTimer; the same
	 * instance must be used so removeCallbacks can find it.
	 */
	public Runnable inactivityRunnable = new FinishActivityTask(this);

	/**
	 * The static accessors below let the helper classes built with this activity reach its log
	 * tag, its private update methods and the application object.
	 */
	public static String getLogTag(SingleQuickViewActivity activity) {
		return activity.logTag; }

	public static void onBatteryChanged(SingleQuickViewActivity activity, Intent intent) {
		activity.updateBatteryInfo(intent); }

	public static void refreshWifi(SingleQuickViewActivity activity) {
		activity.loadWifiInfo(); }

	public static EhsApplication getApp(SingleQuickViewActivity activity) {
		return activity.app; }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Log.d(this.logTag, StringDecoder.decodeStringB("", (short)(RandomSource2.nextInt() ^ 0x53b2)));
			
			// requestWindowFeature must run before setContentView, otherwise Android throws once
			// content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(
	            WindowManager.LayoutParams.FLAG_FULLSCREEN,
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        
	        setContentView(R.layout.activity_single_quick_view);
	        // Created before the views are looked up; loadWifiInfo uses it, so a failure earlier
	        // in this try would leave it null.
	        executor = Executors.newSingleThreadExecutor();
	
            // Any exception in this try is caught below and setup stops at that step, leaving the
            // fields assigned after it null.
            registerReceiver(batteryReceiver, new IntentFilter(AppHelper.decodeStringAlt("", (short)(ConstKeyV.getKey() ^ 0xffff886d))));
	
            batteryStatusView = findViewById(R.id.batteryStatus);
            batteryRecycler = findViewById(R.id.batteryStatusRecyclerView);

			wifiStatusView = findViewById(R.id.wifiStatus);
			wifiRecycler = findViewById(R.id.wifiStatusRecyclerView);
        
			batteryInfoText = findViewById(R.id.batteryInfoTv);
			wifiInfoText = findViewById(R.id.wifiInfoTv);
			
	        app = (EhsApplication)getApplication();
	        settings = new AppLister(this);
	        // The store is shared, so values written by an earlier instance stay until the next
	        // update overwrites them.
	        quickViewInfo = BatteryStatusStore.getInstance();
	        app.restoreOrientation(this);
	        
	    	// recycler builders
	        batteryAdapter = new StatusListAdapter();
	        wifiAdapter = new StatusListAdapter();
	
	        batteryRecycler.setLayoutManager(new LinearLayoutManager(this));
	        batteryRecycler.setAdapter(batteryAdapter);
	        // Item animators are removed because each refresh replaces every row through setItems,
	        // which would otherwise animate the whole list each time.
	        batteryRecycler.setItemAnimator(null);
	        
	        wifiRecycler.setLayoutManager(new LinearLayoutManager(this));
	        wifiRecycler.setAdapter(wifiAdapter);
	        wifiRecycler.setItemAnimator(null);
	
			// set label font sizes
			orientation = getResources().getConfiguration().orientation;

			// Both labels get the same size, taken from DeviceInfo for the current orientation.
			batteryInfoText.setTextSize(DeviceInfo.getTileSize(orientation));
			wifiInfoText.setTextSize(DeviceInfo.getTileSize(orientation)); }

		catch (Exception e) {
			// The log prefix is built one character at a time, shifted by key, offset and the
			// character's index, then the exception message is appended.
			short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffce26);
			short offset = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff97c1);
			int[] chars = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int c = cursor.next();
				CharacterHandler charHandler = CharacterHandler.of(c);
				chars[count] = charHandler.encode(charHandler.decode(c) - (key + count) + offset);
				count++; }
			Log.d(this.logTag, new String(chars, 0, count) + e.getMessage()); }
		
        // Appended outside the try, so it happens even when setup failed.
        logTag += EhsApplication.adbStatusKey;
	}

    @Override
    public void onStart() {
    	super.onStart();
		
		Log.d(this.logTag, IntegrityChecker.decodeTextReverse("", (short)(SeededRandom.nextInt() ^ 0xffffff11)));

    	// Starts the Wi-Fi refresh task each time the activity becomes visible; onStop ends it
    	// through stopPoll.
    	startPoll();

		Log.d(this.logTag, IntegrityChecker.decodeText("", (short)(SeedGenerator.getSeedInt() ^ 0xffffabc0))); }

    @Override
    public void onResume() {
		super.onResume();
		
		short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffe388);
		short step = (short)(SeedGenerator.getSeedInt() ^ 0xffffffe2);
		int[] chars = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int c = cursor.next();
			CharacterHandler charHandler = CharacterHandler.of(c);
			chars[count] = charHandler.encode((count * step ^ key) + charHandler.decode(c));
			count++; }
		Log.d(this.logTag, new String(chars, 0, count));
		
		// Restarts the inactivity countdown whenever the activity returns to the foreground.
		resetInactivityTimer();
        // Full-screen is re-applied on every resume from the application setting, so a change made
        // elsewhere takes effect on return.
        setFullScreen(EhsApplication.getInstance().isEnabled()); }

	@Override
	public void onStop() {
		Log.d(this.logTag, StringDecoder.decodeStringA("", (short)(RandomSource2.nextInt() ^ 0x991)));
		
		// Polling and the timer are both stopped before super.onStop, so no refresh or finish() is
		// queued for a stopped activity.
		stopPoll();
		
		Log.d(this.logTag, AppHelper.decodeStringSimple("", (short)(ConstKeyV.getKey() ^ 0xffffc70e)));
		
		stopInactivityTimer();
		super.onStop(); }

    @Override
    public void onDestroy() {
    	// Matches the registration in onCreate; the receiver stays active while the activity is
    	// stopped and is released only here.
    	unregisterReceiver(batteryReceiver);
    	super.onDestroy(); }

    @Override
    public void onUserInteraction() {
    	// Each touch or key event pushes the automatic finish back by the full interval.
    	resetInactivityTimer();
    	super.onUserInteraction(); }
    
    /**
     * setFlags uses FLAG_FULLSCREEN as the mask, so passing 0 clears only that bit and leaves the
     * other window flags unchanged.
     */
    private void setFullScreen(boolean fullScreen) {
    	if (fullScreen)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	else
            getWindow().setFlags(
                    0,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN); }

    /**
     * Fills each battery field from the broadcast intent in its own try, so one bad or missing
     * extra only blanks that field. Every value, including a blanked one, is written to the store,
     * then the battery view and the list are refreshed.
     */
    private void updateBatteryInfo(Intent receivedIntent) {
    	try {
    		// A missing status extra defaults to 0, which matches no case and shows the unknown
    		// string.
    		switch (Integer.valueOf(receivedIntent.getIntExtra(StringDecoder.decodeStringC("", (short)(RandomSource2.nextInt() ^ 0x45cf), (short)(RandomSource2.nextInt() ^ 0x1cf9)), 0))) {
    		case BatteryManager.BATTERY_STATUS_CHARGING: this.batteryStatus = getString(R.string.battery_status_charging); break;
    		case BatteryManager.BATTERY_STATUS_DISCHARGING: this.batteryStatus = getString(R.string.battery_status_discharging); break;
    		case BatteryManager.BATTERY_STATUS_NOT_CHARGING: this.batteryStatus = getString(R.string.battery_status_not_charging); break;
    		case BatteryManager.BATTERY_STATUS_FULL: this.batteryStatus = getString(R.string.battery_status_full); break;
    		default: this.batteryStatus = getString(R.string.battery_status_unknown); break; } }

    	catch (Exception e) {
    		// On failure the status becomes an empty string, not the unknown string; the store is
    		// still updated below.
    		this.batteryStatus = "";
    		short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffcc66);
    		short offset = (short)(SeedGenerator.getSeedInt() ^ 0xffffc307);
    		int[] chars = new int["".length()];
    		StringCursor cursor = new StringCursor("");
    		int count = 0;
    		while (cursor.hasNext()) {
    			int c = cursor.next();
    			CharacterHandler charHandler = CharacterHandler.of(c);
    			chars[count] = charHandler.encode(key + count + charHandler.decode(c) + offset);
    			count++; }
    		Log.d(this.logTag, new String(chars, 0, count) + e.toString()); }
		quickViewInfo.setBatteryStatus(this.batteryStatus);

		// extra key for the battery scale
		short scaleSeed = (short)(KeyProviderA.getKey() ^ 0xffffd956);
		// The extra names for scale, level, health and plugged are rebuilt here, each from its own
		// seed and the character index, before the lookups that use them.
		int[] scaleChars = new int["".length()];
		StringCursor scaleCursor = new StringCursor("");
		int scaleCount = 0;
		while (scaleCursor.hasNext()) {
			int c = scaleCursor.next();
			CharacterHandler charHandler = CharacterHandler.of(c);
			int value = charHandler.decode(c);
			short[] table = ConstantTable.table;
			scaleChars[scaleCount] = charHandler.encode((table[scaleCount % table.length] ^ scaleSeed + scaleSeed + scaleCount) + value);
			scaleCount++; }
		String scaleKey = new String(scaleChars, 0, scaleCount);

		// extra key for the battery level
		short levelKeySeed = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffa1d5);
		short levelStep = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffc58d);
		int[] levelChars = new int["".length()];
		StringCursor levelCursor = new StringCursor("");
		int levelCount = 0;
		while (levelCursor.hasNext()) {
			int c = levelCursor.next();
			CharacterHandler charHandler = CharacterHandler.of(c);
			levelChars[levelCount] = charHandler.encode(charHandler.decode(c) - (levelCount * levelStep ^ levelKeySeed));
			levelCount++; }
		String levelKey = new String(levelChars, 0, levelCount);

    	try {
    		Integer scale = receivedIntent.getIntExtra(scaleKey, 0);
    		// Percentage is level / scale * 100 in float, truncated: level 37 with scale 50 gives
    		// 74. A missing scale reads as 0, so the division gives infinity or NaN instead of
    		// throwing, and intValue turns those into Integer.MAX_VALUE or 0.
    		this.batteryLevel = Integer.valueOf(Float.valueOf(Integer.valueOf(receivedIntent.getIntExtra(levelKey, 0)).floatValue()
    			/ scale.floatValue() * 100.0F).intValue()); }
    	catch (Exception e) {
    		this.batteryLevel = 0;
    		short key = (short)(SeededRandom.nextInt() ^ 0xffff8e11);
    		int[] chars = new int["".length()];
    		StringCursor cursor = new StringCursor("");
    		int count = 0;
    		while (cursor.hasNext()) {
    			int c = cursor.next();
    			CharacterHandler charHandler = CharacterHandler.of(c);
    			chars[count] = charHandler.encode(charHandler.decode(c) - (key + key + count));
    			count++; }
    		Log.d(this.logTag, new String(chars, 0, count) + e.toString()); }
    	// The level is stored as an int; populateBatteryRows adds the percent unit when it shows
    	// it.
    	quickViewInfo.setBatteryLevel(this.batteryLevel);

		// extra key for the battery health
		short healthSeed = (short)(KeyProviderA.getKey() ^ 0xffffc9c9);
		short healthStep = (short)(KeyProviderA.getKey() ^ 0xffffe592);
		int[] healthChars = new int["".length()];
		StringCursor healthCursor = new StringCursor("");
		int healthCount = 0;
		while (healthCursor.hasNext()) {
			int c = healthCursor.next();
			CharacterHandler charHandler = CharacterHandler.of(c);
			int value = charHandler.decode(c);
			short[] table = ConstantTable.table;
			healthChars[healthCount] = charHandler.encode((table[healthCount % table.length] ^ healthSeed + healthSeed + healthCount * healthStep) + value);
			healthCount++; }
		String healthKey = new String(healthChars, 0, healthCount);
    	
    	try {
    		// A missing health extra defaults to 0 and falls to the unknown string.
    		switch (Integer.valueOf(receivedIntent.getIntExtra(healthKey, 0))) {
    		case BatteryManager.BATTERY_HEALTH_DEAD: this.batteryHealth = getString(R.string.battery_health_dead); break;
    		case BatteryManager.BATTERY_HEALTH_GOOD: this.batteryHealth = getString(R.string.battery_health_good); break;
    		case BatteryManager.BATTERY_HEALTH_COLD: this.batteryHealth = getString(R.string.battery_health_cold); break;
    		case BatteryManager.BATTERY_HEALTH_OVERHEAT: this.batteryHealth = getString(R.string.battery_health_overheat); break;
    		case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: this.batteryHealth = getString(R.string.battery_health_unspecified_failure); break;
    		case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: this.batteryHealth = getString(R.string.battery_health_over_voltage); break;
    		default: this.batteryHealth = getString(R.string.battery_health_unknown); break; } }
    	
    	catch (Exception e) { this.batteryHealth = ""; Log.d(this.logTag, CryptoUtil.decodeStringPair("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffd582), (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffde34)) + e.toString()); }
    	quickViewInfo.setBatteryHealth(this.batteryHealth);
		
    	// The integer reading is divided by 1000 as a float: 4123 becomes "4.123", shown with the
    	// voltage unit suffix.
    	try { this.voltage = String.valueOf(Integer.valueOf(receivedIntent.getIntExtra(TextDecoder.decodeWithPair("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffb43e), (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff874a)), 0)) / 1000f); }
    	catch (Exception e) { this.voltage = ""; Log.d(this.logTag, StringDecoder.decodeStringB("", (short)(RandomSource2.nextInt() ^ 0x256c)) + e.toString()); }
    	quickViewInfo.setBatteryVoltage(this.voltage);

    	// The integer reading is divided by 10: 275 becomes "27.5", shown with the temperature
    	// unit suffix.
    	try { this.temperature = Float.valueOf(Integer.valueOf(receivedIntent.getIntExtra(AppHelper.decodeStringAlt("", (short)(RandomSource.nextSeed() ^ 0x3185)), 0)) / 10F).toString(); }
    	catch (Exception e) { this.temperature = ""; Log.d(this.logTag, ZipCrcChecker.decodeXorPair("", (short)(KeyProviderA.getKey() ^ 0xffffc6d4), (short)(KeyProviderA.getKey() ^ 0xffff9031)) + e.toString()); }
    	quickViewInfo.setBatteryTemperature(this.temperature);

    	try {
    		Bundle bundle = receivedIntent.getExtras();
    		String battInfo = ZipCrcChecker.decodeXorMix("", (short)(SeedCounter.next() ^ 0x557c), (short)(SeedCounter.next() ^ 0x6bb1));
    		// getExtras can be null for an intent with no extras; the resulting exception leaves
    		// the technology as an empty string.
    		String battVal = bundle.getString(battInfo);
    		// Only a missing key falls back to the unknown string; an empty stored string is shown
    		// as it is.
    		if (battVal != null)
    			this.batteryTechnology = battVal;
    		else
    			this.batteryTechnology = getString(R.string.battery_technology_unknown); }
    	
    	catch (Exception e) {
    		this.batteryTechnology = "";
    		short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffc18e);
    		int[] chars = new int["".length()];
    		StringCursor cursor = new StringCursor("");
    		int count = 0;
    		while (cursor.hasNext()) {
    			int c = cursor.next();
    			CharacterHandler charHandler = CharacterHandler.of(c);
    			chars[count] = charHandler.encode(key + count + charHandler.decode(c));
    			count++; }
    		Log.d(this.logTag, new String(chars, 0, count) + e.toString()); }
    	quickViewInfo.setBatteryTechnology(batteryTechnology);

		// extra key for the power source
		short pluggedSeed = (short)(KeyProviderA.getKey() ^ 0xffffc1cb);
		int[] pluggedChars = new int["".length()];
		StringCursor pluggedCursor = new StringCursor("");
		int pluggedCount = 0;
		while (pluggedCursor.hasNext()) {
			int c = pluggedCursor.next();
			CharacterHandler charHandler = CharacterHandler.of(c);
			pluggedChars[pluggedCount] = charHandler.encode(charHandler.decode(c) - (pluggedSeed ^ pluggedCount));
			pluggedCount++; }
		String pluggedKey = new String(pluggedChars, 0, pluggedCount);

    	try {
    		// The default here is -1, not 0, because 0 is a real case meaning no power source; a
    		// missing extra therefore shows unknown instead of None.
    		switch (Integer.valueOf(receivedIntent.getIntExtra(pluggedKey, -1))) {
    		case BatteryManager.BATTERY_PLUGGED_AC: this.pluggedSource = getString(R.string.battery_plugged_ac); break;
    		case BatteryManager.BATTERY_PLUGGED_USB: this.pluggedSource = getString(R.string.battery_plugged_usb); break;
    		case BatteryManager.BATTERY_PLUGGED_WIRELESS: this.pluggedSource = getString(R.string.battery_plugged_wireless); break;
    		case 0: this.pluggedSource = getString(R.string.battery_plugged_None); break;
    		default: this.pluggedSource = getString(R.string.battery_plugged_unknown); } }

    		catch (Exception e) {
    			this.pluggedSource = "";
    			short key = (short)(SeedCounter.next() ^ 0x6c02);
    			int[] chars = new int["".length()];
    			StringCursor cursor = new StringCursor("");
    			int count = 0;
    			while (cursor.hasNext()) {
    				int c = cursor.next();
    				CharacterHandler charHandler = CharacterHandler.of(c);
    				chars[count] = charHandler.encode(charHandler.decode(c) - (key + key + key + count));
    				count++; }
    			Log.d(this.logTag, new String(chars, 0, count) + e.toString()); }
    	quickViewInfo.setBatteryPower(pluggedSource);

    	ContentResolver cr = getContentResolver();
    	try {
    		// The battery-type extra chooses which single value is stored and shown in the last
    		// battery row: health percentage or charge cycle count.
    		int marker = receivedIntent.getIntExtra(EhsApplication.EXTRA_BATTERY_TYPE, 0);
    		if (marker == EhsApplication.TYPE_HEALTH_PERCENTAGE) {
    			quickViewInfo.setBatteryInfoType(EhsApplication.TYPE_HEALTH_PERCENTAGE);
    			// In percentage mode only chargeCycles is set; chargeInfo keeps its previous
    			// value.
    			if (receivedIntent.hasExtra(EhsApplication.EXTRA_HEALTH_PERCENTAGE)) {
    				int chargeval = receivedIntent.getExtras().getInt(EhsApplication.EXTRA_HEALTH_PERCENTAGE);
    				this.chargeCycles = Integer.toString(chargeval); }
    			else
    				this.chargeCycles = getString(R.string.battery_charge_cycle_unknown);
    			quickViewInfo.setBatteryHealthPercentage(this.chargeCycles); }
    		else {
    			quickViewInfo.setBatteryInfoType(EhsApplication.TYPE_CHARGE_CYCLE);
    			// secure setting first, intent extras as fallback
    			this.chargeInfo = Settings.Secure.getString(cr, EhsApplication.SETTING_CHARGE_CYCLES);
    			// Without the setting, the charge-cycle extra is tried before the cycle-count
    			// extra, and the unknown string is used only when neither is present.
    			if (this.chargeInfo == null) {
    				if (receivedIntent.hasExtra(EhsApplication.EXTRA_CHARGE_CYCLES)) {
    					int chargeval = receivedIntent.getExtras().getInt(EhsApplication.EXTRA_CHARGE_CYCLES);
        				this.chargeInfo = Integer.toString(chargeval); }
    				else if (receivedIntent.hasExtra(EhsApplication.EXTRA_CYCLE_COUNT)) {
    					int chargeval = receivedIntent.getExtras().getInt(EhsApplication.EXTRA_CYCLE_COUNT);
        				this.chargeInfo = Integer.toString(chargeval); }
    				else
        		    		this.chargeInfo = getString(R.string.battery_charge_cycle_unknown); }
    			quickViewInfo.setBatteryCycleCount(this.chargeInfo); } }
    	
    	catch (Exception e) { this.chargeCycles = ""; this.chargeInfo = ""; Log.d(this.logTag, AppHelper.decodeStringSimple("", (short)(SeededRandom.nextInt() ^ 0xffffac66)) + e.toString()); }

    	// The view refresh and the row rebuild come after all store setters, so both see one
    	// consistent set of values.
    	batteryStatusView.refresh();
    	populateBatteryRows(); }

    public void startPoll() {
        this.polling = true;
        // Runs on AsyncTask's shared thread pool with an empty parameter array; a failure to start
        // is logged, but polling stays true.
        try { new RefreshTask2(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]); }
        catch (Exception e) { Log.e(this.logTag, CryptoUtil.decodeStringShifted("", (short)(RandomSource.nextSeed() ^ 0x7655)) + e.getMessage()); } }

    public void stopPoll() {
    	this.app.logMessage(AppHelper.decodeStringWithKey("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff85bb)));
        // The flag is cleared before the Wi-Fi view is emptied; a failure while clearing is only
        // logged.
        this.polling = false;
        
        try { this.wifiStatusView.clearValues(); }
        catch (Exception e) {
        	Log.d(this.logTag, StringDecoder.decodeStringC("", (short)(SeededRandom.nextInt() ^ 0xffff8150), (short)(SeededRandom.nextInt() ^ 0xffff8916)) + e.getMessage()); } }

    public void resetInactivityTimer() {
    	// Any pending finish is removed first, so at most one is ever queued.
    	this.handler.removeCallbacks(this.inactivityRunnable);
    	// A timeout of zero or less disables the timer; the delay comes from getIntervalMillis,
    	// not from the timeout field directly.
    	if (this.settings.settings.inactivityTimeout > 0)
    		this.handler.postDelayed(this.inactivityRunnable, this.settings.getIntervalMillis()); }

    public void stopInactivityTimer() {
    	this.handler.removeCallbacks(this.inactivityRunnable); }
    
    private void loadWifiInfo() {
    	String refreshData;
    	Integer data;

    	// log prefix for BSSID errors
    	short bssidSeed = (short)(RandomSource.nextSeed() ^ 0xb51);
    	int[] bssidChars = new int["".length()];
    	StringCursor bssidCursor = new StringCursor("");
    	int bssidCount = 0;
    	while (bssidCursor.hasNext()) {
    		int c = bssidCursor.next();
    		CharacterHandler charHandler = CharacterHandler.of(c);
    		bssidChars[bssidCount] = charHandler.encode(bssidSeed + bssidSeed + bssidSeed + bssidCount + charHandler.decode(c));
    		bssidCount++; }
    	String bssidError = new String(bssidChars, 0, bssidCount);

        // The Wi-Fi connection snapshot is taken once and reused by every section below, so all
        // the values come from the same moment.
        WifiManager wMan = (WifiManager)getSystemService(AppHelper.decodeStringWithKey("", (short)(ConstKeyV.getKey() ^ 0xfffff11c)));
        WifiInfo wi = wMan.getConnectionInfo();

        short serviceSeed = (short)(ShiftRegisterRandom.computeSeed() ^ 0xfffff5ed);
        short serviceOffset = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffd6e9);
        int[] serviceChars = new int["".length()];
        StringCursor serviceCursor = new StringCursor("");
        int serviceCount = 0;
        while (serviceCursor.hasNext()) {
        	int c = serviceCursor.next();
        	CharacterHandler charHandler = CharacterHandler.of(c);
        	serviceChars[serviceCount] = charHandler.encode(charHandler.decode(c) - (serviceSeed + serviceCount) - serviceOffset);
        	serviceCount++; }
        ConnectivityManager cm = (ConnectivityManager)getSystemService(new String(serviceChars, 0, serviceCount));
        // getActiveNetworkInfo can return null when there is no active network; the network-state
        // section checks for that.
        NetworkInfo info = cm.getActiveNetworkInfo();
        
        // wifi state
        try {
        	// Same pattern as the battery fields: each section writes wifiValue, stores it, then
        	// reuses the field as scratch for the next one.
        	switch (Integer.valueOf(wMan.getWifiState())) {
	        	case WifiManager.WIFI_STATE_ENABLING: this.wifiValue = getString(R.string.wifi_state_enabling); break;
	        	case WifiManager.WIFI_STATE_ENABLED: this.wifiValue = getString(R.string.wifi_state_enabled); break;
	        	case WifiManager.WIFI_STATE_DISABLING: this.wifiValue = getString(R.string.wifi_state_disabling); break;
	        	case WifiManager.WIFI_STATE_DISABLED: this.wifiValue = getString(R.string.wifi_state_disabled); break;
	        	default: this.wifiValue = getString(R.string.wifi_state_unknown); break; } }
        catch (Exception e) {
        	short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffb87b);
        	short offset = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffdd66);
        	int[] chars = new int["".length()];
        	StringCursor cursor = new StringCursor("");
        	int count = 0;
        	while (cursor.hasNext()) {
        		int c = cursor.next();
        		CharacterHandler charHandler = CharacterHandler.of(c);
        		chars[count] = charHandler.encode(key + count + charHandler.decode(c) + offset);
        		count++; }
        	Log.d(this.logTag, new String(chars, 0, count) + e.toString()); }
        quickViewInfo.setWifiState(this.wifiValue);
        
        // nw state         
        try {
        	// Each section resets to the unavailable string before reading, so null or empty
        	// results and exceptions leave that text in the store.
        	this.wifiValue = "";
        	this.wifiValue = getString(R.string.wifi_value_unavailable);
        	// A null network info or state keeps the unavailable text; otherwise the store turns
        	// the state into display text, with the current text as the fallback.
        	if (info != null) {
               	NetworkInfo.State state = info.getState();
               	if (state != null)
               		this.wifiValue = quickViewInfo.describeNetworkState(this, state, this.wifiValue); } }
        catch (Exception e) { Log.d(this.logTag, IntegrityChecker.decodeTextAlt("", (short)(KeyProviderA.getKey() ^ 0xffffaa09)) + e.toString()); }
        quickViewInfo.setWifiNetwork(this.wifiValue);
        
        // supplicant state        
        try {
        	this.wifiValue = "";
        	this.wifiValue = getString(R.string.wifi_value_unavailable);
           	SupplicantState supState = wi.getSupplicantState();
           	if (supState != null)
               	this.wifiValue = quickViewInfo.describeSupplicantState(this, supState, this.wifiValue); }
        catch (Exception e) {
        	Log.d(this.logTag, TextDecoder.decodeKeyed("", (short)(ConstKeyV.getKey() ^ 0xffffa7f9), (short)(ConstKeyV.getKey() ^ 0xffff82fc)) + e.toString()); }
        quickViewInfo.setSupplicantState(this.wifiValue);

        // bssid
        try {
        	this.wifiValue = "";
        	this.wifiValue = getString(R.string.wifi_value_unavailable);
        	// A null or empty BSSID leaves the unavailable text.
        	refreshData = wi.getBSSID();
	        if (refreshData != null) {
	        	if (refreshData.length() > 0)
	        		this.wifiValue = refreshData; } }
	    catch (Exception e) { Log.d(this.logTag, bssidError + e.toString()); }
	    quickViewInfo.setBssid(this.wifiValue);

        // SSID
        try {
        	this.wifiValue = "";
        	this.wifiValue = getString(R.string.wifi_value_unavailable);
	        refreshData = wi.getSSID();
	        if (refreshData != null) {
	        	if (refreshData.length() > 0)
	        		this.wifiValue = refreshData; } }
	    catch (Exception e) {
	    	short key = (short)(SeedCounter.next() ^ 0x646e);
	    	int[] chars = new int["".length()];
	    	StringCursor cursor = new StringCursor("");
	    	int count = 0;
	    	while (cursor.hasNext()) {
	    		int c = cursor.next();
	    		CharacterHandler charHandler = CharacterHandler.of(c);
	    		chars[count] = charHandler.encode(charHandler.decode(c) - (key + key + count));
	    		count++; }
	    	Log.d(this.logTag, new String(chars, 0, count) + e.toString()); }
	    quickViewInfo.setWifiSsid(this.wifiValue);

        // ip address
        try {
        	this.wifiValue = "";
	        // This section does not preset the unavailable text, so an exception leaves an empty
	        // string in the store.
	        data = wi.getIpAddress();
	        // The address int holds its first octet in the lowest byte, so the bytes are split
	        // from high to low and passed to the format in reverse. For example 0x0100A8C0 gives
	        // ip = {1, 0, 168, 192}, which is formatted as 192, 168, 0, 1.
	        byte[] ip = new byte[] {(byte)(data >>> 24 & 255),
	        	(byte)(data >>> 16 & 255), (byte)(data >>> 8 & 255), (byte)(data & 255) };
	        // use display order for user
	        this.wifiValue = String.format(TextDecoder.decodeOffset("", (short)(RandomSource.nextSeed() ^ 0x5746), (short)(RandomSource.nextSeed() ^ 0x14bf)),
	        	ip[3] & 255, ip[2] & 255, ip[1] & 255, ip[0] & 255); }
	    catch (Exception e) {
	    	short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffa176);
	    	short step = (short)(SeedGenerator.getSeedInt() ^ 0xffff9928);
	    	int[] chars = new int["".length()];
	    	StringCursor cursor = new StringCursor("");
	    	int count = 0;
	    	while (cursor.hasNext()) {
	    		int c = cursor.next();
	    		CharacterHandler charHandler = CharacterHandler.of(c);
	    		int value = charHandler.decode(c);
	    		short[] table = ConstantTable.table;
	    		chars[count] = charHandler.encode(value - (table[count % table.length] ^ count * step + key));
	    		count++; }
	    	Log.d(this.logTag, new String(chars, 0, count) + e.toString()); }
	    quickViewInfo.setWifiIpAddress(this.wifiValue);
        
	    // mac address
	    try {
			this.wifiValue = "";
		    // The MAC lookup runs on the single-thread executor; its result is stored back on the
		    // UI thread and triggers a second rebuild of the Wi-Fi rows. Until then the rows show
		    // whatever MAC the store held before.
		    this.executor.execute(() -> {
			    String macAddress = this.app.getWifiMacAddress();
		        runOnUiThread(() -> { this.quickViewInfo.setWifiMacAddress(macAddress); populateWifiRows(); }); }); }
	    catch (Exception e) { Log.d(this.logTag, TextDecoder.decodeWithPair("", (short)(SeedGenerator.getSeedInt() ^ 0xffffeb72), (short)(SeedGenerator.getSeedInt() ^ 0xffffafa6)) + e.toString()); }

	    // ap mac
	    try {
			// Reads the same BSSID as above but stores it as the access point MAC; here a null or
			// empty value leaves an empty string, not the unavailable text.
			this.wifiValue = "";
		    refreshData = wi.getBSSID();
		    if (refreshData != null) {
		    	if (refreshData.length() > 0)
		    		this.wifiValue = refreshData; } }
		catch (Exception e) { Log.d(this.logTag, bssidError + e.toString()); }
		quickViewInfo.setWifiApMacAddress(this.wifiValue);
        
        // signal strength
        quickViewInfo.setWifiSignalStrength(String.valueOf(wi.getRssi()));
        // RSSI is stored twice: as text for the list row and as an int for the signal view.
        quickViewInfo.setSignalLevel(wi.getRssi());
        
        // refresh strength
    	wifiStatusView.refresh();
    	
    	// This first rebuild runs before the background MAC lookup has finished.
    	populateWifiRows(); }

    private void populateBatteryRows() {
    	batteryRows.clear();
    	// Always builds eight rows; the units come from static fields of
    	// SingleQuickViewActivitySmallDisplay.
    	batteryRows.add(getString(R.string.quick_view_battery_level) + quickViewInfo.getBatteryLevel() + SingleQuickViewActivitySmallDisplay.percentUnit);
    	batteryRows.add(getString(R.string.quick_view_battery_health) + quickViewInfo.getBatteryHealth());
    	batteryRows.add(getString(R.string.quick_view_battery_status) + quickViewInfo.getBatteryStatus());
    	batteryRows.add(getString(R.string.quick_view_battery_temp) + quickViewInfo.getBatteryTemperature() + SingleQuickViewActivitySmallDisplay.tempUnit);
    	batteryRows.add(getString(R.string.quick_view_battery_volts) + quickViewInfo.getBatteryVoltage() + SingleQuickViewActivitySmallDisplay.voltUnit);
    	batteryRows.add(getString(R.string.quick_view_battery_tech) + quickViewInfo.getBatteryTechnology());
    	batteryRows.add(getString(R.string.quick_view_battery_power) + quickViewInfo.getBatteryPower());
    	// The last row depends on the type set in updateBatteryInfo: health percentage with the
    	// percent unit, or the cycle count with no unit.
    	if (quickViewInfo.getBatteryInfoType() == EhsApplication.TYPE_HEALTH_PERCENTAGE)
    		batteryRows.add(getString(R.string.quick_view_battery_healthpercentage) + quickViewInfo.getBatteryHealthPercentage() + SingleQuickViewActivitySmallDisplay.percentUnit);
    	else
    		batteryRows.add(getString(R.string.quick_view_battery_cycle) + quickViewInfo.getBatteryCycleCount());
    	// The same list instance is passed to the adapter on every rebuild.
    	batteryAdapter.setItems(batteryRows); }

    private void populateWifiRows() {
    	wifiRows.clear();
    	wifiRows.add(getString(R.string.quick_view_wifi_state) + quickViewInfo.getWifiState());
    	wifiRows.add(getString(R.string.quick_view_wifi_network) + quickViewInfo.getWifiNetwork());
    	// The condition works out to stopping OR setting: while the app reports stopping, all four
    	// optional rows are shown whatever the settings say. So the list holds between three and
    	// seven rows.
    	if (app.getStopping() || !app.getStopping() && settings.settings.showSsid)
    		wifiRows.add(getString(R.string.quick_view_wifi_ssid) + quickViewInfo.getWifiSsid());
    	if (app.getStopping() || !app.getStopping() && settings.settings.showIpAddress)
    		wifiRows.add(getString(R.string.quick_view_wifi_ip) + quickViewInfo.getWifiIpAddress());
    	if (app.getStopping() || !app.getStopping() && settings.settings.showMacAddress)
    		wifiRows.add(getString(R.string.quick_view_wifi_mac) + quickViewInfo.getWifiMacAddress());
    	if (app.getStopping() || !app.getStopping() && settings.settings.showApMacAddress)
    		wifiRows.add(getString(R.string.quick_view_wifi_apmac) + quickViewInfo.getWifiApMacAddress());
    	
    	// State, network and signal rows are added on every rebuild; the signal row adds the
    	// signal unit to the stored RSSI text.
    	wifiRows.add(getString(R.string.quick_view_wifi_signal) + quickViewInfo.getWifiSignalStrength() + SingleQuickViewActivitySmallDisplay.signalUnit);
    	wifiAdapter.setItems(wifiRows); }
}
