/*
 * Shows the device's Wi-Fi and network details as preference summaries on a full-screen screen,
 * and runs an inactivity runnable once the configured timeout passes with no user interaction. The
 * constructor builds the preference keys. onCreate loads wireless_prefs, looks up the five items
 * that can be hidden, creates the single-thread executor and posts a WirelessPoller. onResume
 * loads the screen settings into mInactivityState, fills every summary through updateWifiSummaries
 * and starts the timer. updateWifiSummaries reads WifiManager and ConnectivityManager, writing
 * each summary inside its own try block so that one failing item does not stop the rest.
 */
package com.symbol.enterprisehomescreen;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.support.AppLister;
import app.support.BatteryStatusStore;
import app.support.CharacterHandler;
import app.support.ConstKey;
import app.support.ConstantTable;
import app.support.CrcSeed;
import app.support.CryptoUtil;
import app.support.EhsApplication;
import app.support.FinishOnDoneTask;
import app.support.KeyProvider;
import app.support.MersenneTwister;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.ReflectionHelper;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TitleBarIconManager;
import app.support.WirelessHandler;
import app.support.WirelessPoller;

/**
 * Wireless Info activity, containing the Wireless Info screen.
 */
public class WirelessInfo extends PreferenceActivity
{
    //+==[CLASS CONSTANTS]==========================================================================+

    /** Tag used for logging. */
    public static String logTag = ReflectionHelper.decode("", (short)(RandomSource.value() ^ 0xffffc2c8), (short)(RandomSource.value() ^ 0xffffe390));

    //+==[CLASS VARIABLES]==========================================================================+

    /** Handler on which the inactivity runnable is posted. */
    public Handler mInactivityTimer;

    /** Posted to run when the inactivity timer runs out. */
    public Runnable mInactivityRunnable;

    /** The application object. */
    public EhsApplication mApp;

    /** Holds the screen settings, including the inactivity timeout. */
    public AppLister mInactivityState;

    /** Manager used to set up the title bar of this screen. */
    public TitleBarIconManager mSessionManager;

    /** Used for background threading of potentially blocking operations. */
    public ExecutorService mExecutor;

    //+==[CLASS PREFERENCE VARIABLES]===============================================================+

    /** Formats network and supplicant states for display. */
    public BatteryStatusStore mFormatter;

    /**
     * Key of the MAC address preference, looked up with findPreference in onCreate.
     */
    public String kMacAddressKey      = StringDecoder.decode("", (short)(SeededRandom.value() ^ 0xffffdd91), (short)(SeededRandom.value() ^ 0xffffcf22));

    /** The MAC address of the host. */
    public Preference mMacAddress;
    /** The IP Address of the host. */
    public Preference mIPAddress;
    /** The BSSID of the host. */
    public Preference mBssid;
    /** The SSID of the host. */
    public Preference mSsid;
    /** The scan results of tje host */
    public Preference mScanResults;

    /**
     * Keys of the IP, BSSID, SSID and scan-result preferences; they are set in the constructor and
     * fed to findPreference in onCreate, so they must exist before that call runs.
     */
    public String kIpAddressKey;
    public String kBssidKey;
    public String kSsidKey;
    public String kScanResultsKey;

    /**
     * Keys of the always-visible status preferences; updateWifiSummaries looks each one up again
     * on every refresh instead of caching the Preference.
     */
    public String kWifiManagerWifiStateKey;
    public String kConnectivityManagerNetStateKey;
    public String kWifiManagerSupplStateKey;
    public String kWifiInfoRssiKey;
    public String kWifiInfoHiddenSsidKey;
    public String kWifiInfoNetworkIdKey;
    public String kWifiInfoLinkSpeedKey;
    

    //+==[CLASS CONSTRUCTOR]========================================================================+

    /** Default constructor */
    public WirelessInfo()
    {
        // Build the preference keys from their encoded characters.
        short ipKey = (short)(SeedGenerator.value() ^ 0xffff84f0);
        // The array is sized to the source text, and ipLength counts the code points written, so
        // the String built afterwards uses only the filled part of the array.
        int[] ipCodes = new int["".length()];
        StringCursor ipCursor = new StringCursor("");
        int ipLength = 0;
        while (ipCursor.hasNext())
        {
            int ch = ipCursor.next();
            CharacterHandler charHandler = CharacterHandler.of(ch);
            // Each code point is lowered by twice ipKey plus its position; if ipKey were 3, the
            // character at index 2 would drop by 3 + 3 + 2 = 8.
            ipCodes[ipLength] = charHandler.fromValue(charHandler.toValue(ch) - (ipKey + ipKey + ipLength));
            ipLength++;
        }
        // Same pattern as the other key loops: only the first ipLength entries become the key.
        kIpAddressKey = new String(ipCodes, 0, ipLength);
        kBssidKey = StringDecoder.unscramble("", (short)(MersenneTwister.value() ^ 0xffffce84), (short)(MersenneTwister.value() ^ 0xffffdd2a));
        kSsidKey = CryptoUtil.decode("", (short)(MersenneTwister.value() ^ 0xffff8d2f), (short)(MersenneTwister.value() ^ 0xfffffbea));
        kScanResultsKey = StringDecoder.unmask("", (short)(RandomSource.value() ^ 0xffff9a16), (short)(RandomSource.value() ^ 0xffff91ad));
        kWifiManagerWifiStateKey = ReflectionHelper.unscramble("", (short)(ShiftRegisterRandom.value() ^ 0xffff8f15));

        // Here the shift is added rather than subtracted: twice netStateKey plus the character's
        // index.
        short netStateKey = (short)(KeyProvider.value() ^ 0x78db);
        int[] netStateCodes = new int["".length()];
        StringCursor netStateCursor = new StringCursor("");
        int netStateLength = 0;
        while (netStateCursor.hasNext())
        {
            int ch = netStateCursor.next();
            CharacterHandler charHandler = CharacterHandler.of(ch);
            netStateCodes[netStateLength] = charHandler.fromValue(netStateKey + netStateKey + netStateLength + charHandler.toValue(ch));
            netStateLength++;
        }
        kConnectivityManagerNetStateKey = new String(netStateCodes, 0, netStateLength);

        // Two keys are used: each code point is lowered by supplKey1 plus its index, then raised
        // by supplKey2.
        short supplKey1 = (short)(ConstKey.value() ^ 0x20a6);
        short supplKey2 = (short)(ConstKey.value() ^ 0x187d);
        int[] supplCodes = new int["".length()];
        StringCursor supplCursor = new StringCursor("");
        int supplLength = 0;
        while (supplCursor.hasNext())
        {
            int ch = supplCursor.next();
            CharacterHandler charHandler = CharacterHandler.of(ch);
            supplCodes[supplLength] = charHandler.fromValue(charHandler.toValue(ch) - (supplKey1 + supplLength) + supplKey2);
            supplLength++;
        }
        kWifiManagerSupplStateKey = new String(supplCodes, 0, supplLength);
        kWifiInfoRssiKey = RandomSource2.decode("", (short)(ShiftRegisterRandom.value() ^ 0xffffe569), (short)(ShiftRegisterRandom.value() ^ 0xffffa83e));

        // The shift is hiddenKey plus the index, added once rather than twice.
        short hiddenKey = (short)(ConstKey.value() ^ 0x3c5a);
        int[] hiddenCodes = new int["".length()];
        StringCursor hiddenCursor = new StringCursor("");
        int hiddenLength = 0;
        while (hiddenCursor.hasNext())
        {
            int ch = hiddenCursor.next();
            CharacterHandler charHandler = CharacterHandler.of(ch);
            hiddenCodes[hiddenLength] = charHandler.fromValue(hiddenKey + hiddenLength + charHandler.toValue(ch));
            hiddenLength++;
        }
        kWifiInfoHiddenSsidKey = new String(hiddenCodes, 0, hiddenLength);

        // This loop XORs networkIdKey with the index and subtracts the result, so the shift does
        // not grow linearly with position as it does in the other loops.
        short networkIdKey = (short)(RandomSource.value() ^ 0xfffff5e4);
        int[] networkIdCodes = new int["".length()];
        StringCursor networkIdCursor = new StringCursor("");
        int networkIdLength = 0;
        while (networkIdCursor.hasNext())
        {
            int ch = networkIdCursor.next();
            CharacterHandler charHandler = CharacterHandler.of(ch);
            networkIdCodes[networkIdLength] = charHandler.fromValue(charHandler.toValue(ch) - (networkIdKey ^ networkIdLength));
            networkIdLength++;
        }
        kWifiInfoNetworkIdKey = new String(networkIdCodes, 0, networkIdLength);
        kWifiInfoLinkSpeedKey = ReflectionHelper.unmask("", (short)(KeyProvider.value() ^ 0x1fcb));

        // The executor and title-bar manager stay null until onCreate, so updateWifiSummaries must
        // not run before the activity is created.
        mExecutor              = null;
        mSessionManager        = null;
        // The timer handler and its runnable are made once per instance; resetInactivityTimer and
        // stopInactivityTimer rely on this being the same runnable object so removeCallbacks can
        // find it.
        mInactivityTimer       = new WirelessHandler(this);
        mInactivityRunnable    = new FinishOnDoneTask(this);
    }

    /** Returns the application object of the given screen. */
    public static EhsApplication getApp(WirelessInfo info)
    {
        // Static accessor for mApp, which is null until onCreate has run.
        return info.mApp;
    }

    /** Refreshes all summaries of the given screen. */
    public static void refresh(WirelessInfo info)
    {
        // Gives outside code a route to the private updateWifiSummaries; like onResume, it must be
        // called on the UI thread because it edits preferences directly.
        info.updateWifiSummaries();
    }

    //+----------------------------------------------------------------------------------+
    //| INACTIVITY TIMER METHODS                                                         |
    //+----------------------------------------------------------------------------------+

    /**
     * Event handler: <br>
     * Called to do initial creation of the activity.
     * Sets up the window, the preferences and the polling runnable.
     * 
     * @param savedInstanceState [In] - Stored state information.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        //+--------------------------------------------------------------------------+
        //| Go full screen.                                                          |
        //+--------------------------------------------------------------------------+
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        //+--------------------------------------------------------------------------+
        //| Retrieve a reference to the original application object, and lock the    |
        //| activity into the specified orientation.                                 |
        //+--------------------------------------------------------------------------+
        this.setTitle(R.string.wireless_info_title);
        // Orientation is restored before the preferences are inflated, so the layout is built in
        // the locked orientation.
        EhsApplication.getInstance().restoreOrientation(this);
        mApp = (EhsApplication)getApplication();
        mSessionManager = TitleBarIconManager.getInstance();
        // A single thread runs the MAC address lookups in submission order, so repeated refreshes
        // are handled one after another.
        mExecutor       = Executors.newSingleThreadExecutor();

        //+--------------------------------------------------------------------------+
        //| Get the state formatter                                                  |
        //+--------------------------------------------------------------------------+
        mFormatter = BatteryStatusStore.getInstance();

        //+--------------------------------------------------------------------------+
        //| Setup all the preference objects from their xml declaration, then add a  |
        //| runnable to the event handler's queue.                                   |
        //+--------------------------------------------------------------------------+
        addPreferencesFromResource(R.xml.wireless_prefs);
        // The five preferences found here are the ones updateWifiSummaries may remove from and
        // re-add to the screen, so it keeps its own reference to each of them.
        mMacAddress    	   = findPreference(kMacAddressKey);
        mIPAddress    	   = findPreference(kIpAddressKey);
        mBssid    	   = findPreference(kBssidKey);
        mSsid    	   = findPreference(kSsidKey);
        mScanResults    	= findPreference(kScanResultsKey);
        // The handler is created on the UI thread and passed to the poller together with this
        // activity; a delay of 0 queues the poller right after onCreate returns.
        Handler handler = new Handler();
        handler.postDelayed(new WirelessPoller(this, handler), 0);
        
        // logTag is static, so this suffix is added to the class-wide tag and not just to this
        // instance's.
        logTag = logTag + EhsApplication.adbStatusKey;

    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // The settings must be loaded before updateWifiSummaries and resetInactivityTimer run: the
        // show flags and the timeout are both read from this object.
        mInactivityState = new AppLister(this);
        // Refreshes the screen as soon as it is visible, independent of the poller.
        updateWifiSummaries();
        //+--------------------------------------------------------------------------+
        //| Start the inactivity timer.                                              |
        //+--------------------------------------------------------------------------+
        resetInactivityTimer();

        //+--------------------------------------------------------------------------+
        //| Apply the full screen setting.                                           |
        //+--------------------------------------------------------------------------+
        setKeepScreenOn(EhsApplication.getInstance().isEnabled());

        //+--------------------------------------------------------------------------+
        //| Configure the custom title bar                                           |
        //+--------------------------------------------------------------------------+
        mSessionManager.setupActionBar(getString(R.string.wireless_info_title), this, mInactivityState);
    }

    
    @Override
    public void onPause()
    {
        super.onPause();
        // Clearing the settings makes any later resetInactivityTimer only remove the runnable,
        // never post it, until onResume loads them again.
        mInactivityState = null;
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        // The pending runnable is removed on stop, so it cannot fire while the screen is not
        // visible.
        stopInactivityTimer();
    }

    /**
     * Event handler: Generic user interaction (touch, softkey, etc).
     * Resets the inactivity timer whenever a user interaction takes place.
     */
    @Override
    public void onUserInteraction()
    {
        // Any touch or key press pushes the deadline back by a full interval.
        super.onUserInteraction();

        //+--------------------------------------------------------------------------+
        //| Reset the inactivity timer.                                              |
        //+--------------------------------------------------------------------------+
        resetInactivityTimer();
    }

    /**
     * Removes any pending inactivity runnable and, if an inactivity timeout
     * is set, posts it again with that delay.
     */
    public void resetInactivityTimer()
    {
        //+--------------------------------------------------------------------------+
        //| Clear out any previously posted inactivity shutdown messages (it may not |
        //| be there at all).                                                        |
        //+--------------------------------------------------------------------------+
        mInactivityTimer.removeCallbacks(mInactivityRunnable);

        //+--------------------------------------------------------------------------+
        //| Start up the inactivity shutdown task.                                   |
        //+--------------------------------------------------------------------------+
        if (mInactivityState != null)
        {
            // A timeout of 0 or less turns the timer off: the runnable has been removed above and
            // is not posted again.
            if (mInactivityState.settings.inactivityTimeout > 0)
            {
                // The delay comes from getIntervalMillis, not straight from inactivityTimeout,
                // which only decides whether the timer is on.
                mInactivityTimer.postDelayed(mInactivityRunnable, mInactivityState.getIntervalMillis());
            }//end if
        }//end if
    }//end resetInactivityTimer

    /**
     * Removes any pending inactivity runnable.
     */
    public void stopInactivityTimer()
    {
        // Safe to call when nothing is pending; removeCallbacks then does nothing.
        mInactivityTimer.removeCallbacks(mInactivityRunnable);
    }//end stopInactivityTimer


    //+----------------------------------------------------------------------------------+
    //| UTILITY METHODS                                                                  |
    //+----------------------------------------------------------------------------------+

    /**
     * <p>
     * Call this to switch the window to full screen or back, as
     * determined by the 'keepOn' parameter.
     * 
     * @param keepOn [In] - If true, show the window full screen, else
     * clear the full screen flag.
     */
    private void setKeepScreenOn(boolean keepOn) {
        // Despite its name this toggles FLAG_FULLSCREEN: a mask with flags 0 clears only that bit
        // and leaves the other window flags alone.
        if (keepOn)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }//end setKeepScreenOn
    
    
    /**
     * Rebuilds every summary from the current Wi-Fi and connectivity state; it is called from
     * onResume and through refresh, and each item is guarded separately so a failure only logs.
     */
    private void updateWifiSummaries()
    {
        // Build the system service names from their encoded characters.
        short wifiServiceKey = (short)(SeedGenerator.value() ^ 0xffff97c7);
        // Builds the Wi-Fi service name: each code point is lowered by wifiServiceKey plus its
        // index.
        int[] wifiServiceCodes = new int["".length()];
        StringCursor wifiServiceCursor = new StringCursor("");
        int wifiServiceLength = 0;
        while (wifiServiceCursor.hasNext())
        {
            int ch = wifiServiceCursor.next();
            CharacterHandler charHandler = CharacterHandler.of(ch);
            wifiServiceCodes[wifiServiceLength] = charHandler.fromValue(charHandler.toValue(ch) - (wifiServiceKey + wifiServiceLength));
            wifiServiceLength++;
        }
        // The cast assumes the service found is a WifiManager; wm and winfo are read by every
        // section below, and any section that fails through them drops into its own catch.
        WifiManager wm   = (WifiManager) getSystemService(new String(wifiServiceCodes, 0, wifiServiceLength));
        WifiInfo winfo = wm.getConnectionInfo();
        // Builds the connectivity service name: the shift added is three times connServiceKey plus
        // the index.
        short connServiceKey = (short)(ConstKey.value() ^ 0x25b);
        int[] connServiceCodes = new int["".length()];
        StringCursor connServiceCursor = new StringCursor("");
        int connServiceLength = 0;
        while (connServiceCursor.hasNext())
        {
            int ch = connServiceCursor.next();
            CharacterHandler charHandler = CharacterHandler.of(ch);
            connServiceCodes[connServiceLength] = charHandler.fromValue(connServiceKey + connServiceKey + connServiceKey + connServiceLength + charHandler.toValue(ch));
            connServiceLength++;
        }
        ConnectivityManager cm = (ConnectivityManager) getSystemService(new String(connServiceCodes, 0, connServiceLength));
        // This may be null when no network is active; the network-state section checks for that.
        NetworkInfo info = cm.getActiveNetworkInfo();

        /* Set WiFi current state */
        try
        {
            // The default text is kept for any Wi-Fi state other than the four listed, for example
            // WIFI_STATE_UNKNOWN.
            String summaryNotAvailable = getString(R.string.wifi_state_unknown);
            Integer code = wm.getWifiState();
            // The Integer is unboxed for the switch on the int constants of WifiManager.
            switch (code)
            {
                case WifiManager.WIFI_STATE_DISABLED:
                    summaryNotAvailable = getString(R.string.wifi_state_disabled);
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    summaryNotAvailable = getString(R.string.wifi_state_disabling);
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    summaryNotAvailable = getString(R.string.wifi_state_enabling);
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    summaryNotAvailable = getString(R.string.wifi_state_enabled);
                    break;
            }
            // This throws if the key does not match a preference, and the catch below then logs
            // the failure.
            findPreference(kWifiManagerWifiStateKey).setSummary(summaryNotAvailable);
        }
        catch (Exception e)
        {
            // Builds the log prefix: each code point is lowered by a ConstantTable entry (the
            // index wraps modulo the table length) XORed with key plus the index.
            short key = (short)(SeedGenerator.value() ^ 0xffffd813);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext())
            {
                int ch = cursor.next();
                CharacterHandler charHandler = CharacterHandler.of(ch);
                short[] table = ConstantTable.table;
                codes[n] = charHandler.fromValue(charHandler.toValue(ch) - (table[n % table.length] ^ (key + n)));
                n++;
            }
            // Only logs at debug level; the summary keeps whatever it showed before the failure.
            Log.d(logTag, (new String(codes, 0, n) + e.toString()));
        }

        /* set network current state */
        try
        {
            String summaryNotAvailable = getString(R.string.wifi_value_unavailable);

            String status = summaryNotAvailable;
            // With no active network the summary shows the unavailable text rather than a state.
            if (info != null)
            {
                NetworkInfo.State WifiState = info.getState();
                // The formatter is given the fallback text along with the state, so it can turn a
                // NetworkInfo.State into display text.
                status = mFormatter.describeNetworkState(this, WifiState, summaryNotAvailable);
            }
            findPreference(kConnectivityManagerNetStateKey).setSummary(status);
        }
        catch (Exception e)
        {
            Log.d(logTag, (ReflectionHelper.decode("", (short)(SeedGenerator.value() ^ 0xffffad1d), (short)(SeedGenerator.value() ^ 0xffffb38e)) + e.toString()));

        }

        /* Set wifi supplicant current state */
        try
        {
            String summaryNotAvailable = getString(R.string.wifi_value_unavailable);
            // The supplicant state comes from the same WifiInfo snapshot taken at the start of
            // this method.
            SupplicantState wifiSupsState = winfo.getSupplicantState();
            // describeSupplicantState works like describeNetworkState, with the same fallback
            // text.
            String status = mFormatter.describeSupplicantState(this, wifiSupsState, summaryNotAvailable);
            findPreference(kWifiManagerSupplStateKey).setSummary(status);
        }
        catch (Exception e)
        {
            short key1 = (short)(RandomSource.value() ^ 0xffff857e);
            short key2 = (short)(RandomSource.value() ^ 0xffffe3b5);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext())
            {
                int ch = cursor.next();
                CharacterHandler charHandler = CharacterHandler.of(ch);
                // Log prefix built from key1 plus the index plus key2, added to each code point.
                codes[n] = charHandler.fromValue(key1 + n + charHandler.toValue(ch) + key2);
                n++;
            }
            Log.d(logTag, (new String(codes, 0, n) + e.toString()));
        }

        /* Set WiFi RSSI */
        try
        {
            // The RSSI is shown as the raw integer, unlike network ID and link speed, which
            // replace negative values with the unavailable text.
            Integer rssi = winfo.getRssi();

            String status = rssi.toString();

            findPreference(kWifiInfoRssiKey).setSummary(status);
        }
        catch (Exception e)
        {
            short key = (short)(KeyProvider.value() ^ 0x47c0);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext())
            {
                int ch = cursor.next();
                CharacterHandler charHandler = CharacterHandler.of(ch);
                short[] table = ConstantTable.table;
                // Log prefix: a table entry XORed with twice key plus the index, added to each
                // code point.
                codes[n] = charHandler.fromValue((table[n % table.length] ^ (key + key + n)) + charHandler.toValue(ch));
                n++;
            }
            Log.d(logTag, (new String(codes, 0, n) + e.toString()));
        }

        /* Set BSSID */
        if (!mApp.getStopping() && (mInactivityState != null && !mInactivityState.settings.showBssid)){
            // Reached only when the app is not stopping, settings are loaded and showBssid is
            // false; with mInactivityState null, for example after onPause, control goes to the
            // else branch and the item is shown.
            if (mBssid != null) getPreferenceScreen().removePreference(mBssid); //hide if set to not show bssid in Wireless Info Screen
        }else {
            try
            {
                String summaryNotAvailable = getString(R.string.wifi_value_unavailable);
                String wifiBSSID = winfo.getBSSID();
                // A null or zero-length BSSID is replaced by the unavailable text, so the summary
                // is never blank.
                String mBSSID = (wifiBSSID == null || wifiBSSID.length() <=0 ? summaryNotAvailable : wifiBSSID);
                //find and add preference (prior hiding is required to re-activate the setting)
                getPreferenceScreen().addPreference(mBssid);
                mBssid.setSummary(mBSSID);
            }
            catch (Exception e)
            {
                Log.d(logTag, (StringDecoder.decode("", (short)(CrcSeed.value() ^ 0x3706), (short)(CrcSeed.value() ^ 0x7d16)) + e.toString()));
            }
        }
        

        /* Set SSID */
        if (!mApp.getStopping() && (mInactivityState != null && !mInactivityState.settings.showSsid)){
            // Same rule as BSSID, using showSsid.
            if (mSsid != null) getPreferenceScreen().removePreference(mSsid); //hide if set to not show ssid in Wireless Info Screen
        }else{
            try
            {
                String summaryNotAvailable = getString(R.string.wifi_value_unavailable);
                String wifiSSID = winfo.getSSID();
                // The SSID is shown exactly as WifiInfo returns it; only null or empty values are
                // replaced.
                String mSSID = (wifiSSID == null || wifiSSID.length() <=0 ? summaryNotAvailable : wifiSSID);
                getPreferenceScreen().addPreference(mSsid); //find and add preference (prior hiding is required to re-activate the setting)
                mSsid.setSummary(mSSID);
            }
            catch (Exception e)
            {
                short key = (short)(ShiftRegisterRandom.value() ^ 0xffffd7c2);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext())
                {
                    int ch = cursor.next();
                    CharacterHandler charHandler = CharacterHandler.of(ch);
                    // Log prefix: each code point is lowered by twice key plus the index.
                    codes[n] = charHandler.fromValue(charHandler.toValue(ch) - (key + key + n));
                    n++;
                }
                Log.d(logTag, (new String(codes, 0, n) + e.toString()));
            }
        }       


        /* set Hidden SSID */
        try
        {
            // Unboxed for the comparison below, so a true hidden-SSID flag picks the true text and
            // anything else picks the false text.
            Boolean hide = winfo.getHiddenSSID();

            String status = hide == true ? getString(R.string.ehs_value_true) : getString(R.string.ehs_value_false); 

            findPreference(kWifiInfoHiddenSsidKey).setSummary(status);
        }
        catch (Exception e)
        {
            short key1 = (short)(ShiftRegisterRandom.value() ^ 0xffffc19e);
            short key2 = (short)(ShiftRegisterRandom.value() ^ 0xffffcd60);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext())
            {
                int ch = cursor.next();
                CharacterHandler charHandler = CharacterHandler.of(ch);
                short[] table = ConstantTable.table;
                // Log prefix: a table entry XORed with twice key1 plus the index times key2.
                codes[n] = charHandler.fromValue((table[n % table.length] ^ (key1 + key1 + n * key2)) + charHandler.toValue(ch));
                n++;
            }
            Log.d(logTag, (new String(codes, 0, n) + e.toString()));
        }

        /* set IP Address */
        if (!mApp.getStopping() && (mInactivityState != null && !mInactivityState.settings.showIpAddress)){
            // Same show or hide rule, using showIpAddress.
            if (mIPAddress != null) getPreferenceScreen().removePreference(mIPAddress); //hide if set to not show ip address in Wireless Info Screen
        }else{
            try
            {
                // The int from WifiInfo holds the first address octet in its lowest byte, so the
                // bytes are split high to low here and then passed in reverse below.
                Integer ip = winfo.getIpAddress();
                // For ip = 0x0101A8C0 this gives {1, 1, 0xA8, 0xC0}; the last two are negative as
                // Java bytes, which is why the format call masks each one with 0xff again.
                byte[] ipa = new byte[] {(byte) (0xFF & (ip >>> 24)), (byte) (0xFF & (ip >>> 16)), (byte) (ip >>> 8 & 0xFF), (byte) (ip & 0xFF) };
                // Build the address format from its encoded characters.
                short formatKey1 = (short)(SeededRandom.value() ^ 0xffffd2e7);
                short formatKey2 = (short)(SeededRandom.value() ^ 0xffffae56);
                int[] formatCodes = new int["".length()];
                StringCursor formatCursor = new StringCursor("");
                int formatLength = 0;
                while (formatCursor.hasNext())
                {
                    int ch = formatCursor.next();
                    CharacterHandler charHandler = CharacterHandler.of(ch);
                    short[] table = ConstantTable.table;
                    // Each code point of the format text is lowered by a table entry XORed with
                    // formatLength times formatKey2 plus formatKey1.
                    formatCodes[formatLength] = charHandler.fromValue(charHandler.toValue(ch) - (table[formatLength % table.length] ^ (formatLength * formatKey2 + formatKey1)));
                    formatLength++;
                }
                String ipFormat = new String(formatCodes, 0, formatLength);
                // Continuing the example, the arguments arrive as 192, 168, 1, 1, lowest byte
                // first.
                String ipText = String.format(ipFormat, ( 0xff & ipa[3]), ( 0xff & ipa[2]),( 0xff & ipa[1]  ), ( 0xff & ipa[0]  ));
                getPreferenceScreen().addPreference(mIPAddress); //find and add preference (prior hiding is required to re-activate the setting)
                mIPAddress.setSummary(ipText);               
            }
            catch (Exception e)
            {
                short key1 = (short)(KeyProvider.value() ^ 0x301);
                short key2 = (short)(KeyProvider.value() ^ 0x402f);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext())
                {
                    int ch = cursor.next();
                    CharacterHandler charHandler = CharacterHandler.of(ch);
                    // Log prefix: each code point is shifted by key1 plus the index, less key2.
                    codes[n] = charHandler.fromValue(key1 + n + charHandler.toValue(ch) - key2);
                    n++;
                }
                Log.d(logTag, (new String(codes, 0, n) + e.toString()));
            }
        } 	
        
        
        

        /* set MAC Address */
        if (!mApp.getStopping() && (mInactivityState != null && !mInactivityState.settings.showMacAddress)){
            // Same show or hide rule, using showMacAddress.
            if (mMacAddress != null) getPreferenceScreen().removePreference(mMacAddress); //hide if set to not show macAddress in Wireless Info Screen
        }
        else {
            
            // This catch only sees failures in submitting the task; an exception thrown inside the
            // background task is not caught here.
            try
            {
                // Look up the value on a background thread.
                mExecutor.execute(() -> 
                {
                    // First set the MAC address field as blank.
                    runOnUiThread(() -> 
                    {
                        // The summary is cleared first, so an old address is not shown while the
                        // lookup runs.
                        mMacAddress.setSummary("");
                    });
                    
                    // Retrieve MAC address.
                    final String macAddress = mApp.getWifiMacAddress();
                    
                    // Add the preference, and set MAC address.
                    runOnUiThread(() -> 
                    {
                        // getWifiMacAddress runs off the UI thread, and the preference is only
                        // touched inside runOnUiThread, because views may only be changed on the
                        // UI thread.
                        getPreferenceScreen().addPreference(mMacAddress);
                        mMacAddress.setSummary(macAddress);
                    });
                });
            }
            catch (Exception e)
            {
                // This handler logs getMessage, not toString as the others do, so the exception
                // type is not part of the line.
                Log.d(logTag, (ReflectionHelper.unscramble("", (short)(ShiftRegisterRandom.value() ^ 0xfffffbf5)) + e.getMessage()));
            }  
        }      
        
        
        

        /* set Network ID */
        try
        {
            String summaryNotAvailable = getString(R.string.wifi_value_unavailable);

            // A negative network ID is shown as unavailable, while 0 or any positive ID is shown
            // as a number.
            Integer networkId = winfo.getNetworkId();

            if (networkId < 0)
            {
                summaryNotAvailable = getString(R.string.wifi_value_unavailable);
            }
            else
            {
                summaryNotAvailable = networkId.toString();
            }

            findPreference(kWifiInfoNetworkIdKey).setSummary(summaryNotAvailable);
        }
        catch (Exception e)
        {
            short key = (short)(KeyProvider.value() ^ 0x62a);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext())
            {
                int ch = cursor.next();
                CharacterHandler charHandler = CharacterHandler.of(ch);
                codes[n] = charHandler.fromValue(key + key + n + charHandler.toValue(ch));
                n++;
            }
            Log.d(logTag, (new String(codes, 0, n) + e.toString()));
        } 

        /* set Link Speed */
        try
        {
            String summaryNotAvailable = getString(R.string.wifi_value_unavailable);

            // Link speed uses the same rule as network ID: negative means unavailable, otherwise
            // the number is shown without a unit.
            Integer speed = winfo.getLinkSpeed();

            if ( speed < 0) {
                summaryNotAvailable = getString(R.string.wifi_value_unavailable); 
            }
            else {
                summaryNotAvailable = speed.toString();
            }                               
            findPreference(kWifiInfoLinkSpeedKey).setSummary(summaryNotAvailable);
        }
        catch (Exception e)
        {
            short key1 = (short)(ShiftRegisterRandom.value() ^ 0xffffb44d);
            short key2 = (short)(ShiftRegisterRandom.value() ^ 0xffffbaca);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext())
            {
                int ch = cursor.next();
                CharacterHandler charHandler = CharacterHandler.of(ch);
                // Log prefix: each code point is lowered by key1 plus the index, then raised by
                // key2.
                codes[n] = charHandler.fromValue(charHandler.toValue(ch) - (key1 + n) + key2);
                n++;
            }
            Log.d(logTag, (new String(codes, 0, n) + e.toString()));
        }


        /* Set Scan Results */  
        if (!mApp.getStopping() && (mInactivityState != null && !mInactivityState.settings.showScanResults)){
            // Same show or hide rule, using showScanResults.
            if (mScanResults != null) getPreferenceScreen().removePreference(mScanResults); //hide if set to not show scan results in Wireless Info Screen
        }else{
            try {
                // This starts empty, so a null or empty scan list leaves the summary blank rather
                // than showing the unavailable text.
                String summaryNotAvailable = "";	
                List<ScanResult> networks = wm.getScanResults();
                // Each network adds its SSID followed by the separator, so the separator also
                // follows the last SSID; duplicates are listed once per scan result.
                if (networks != null && networks.size() > 0) {										
                    for (int n = 0; n < networks.size(); ++n) {
                        // Build the separator from its encoded characters.
                        short separatorKey1 = (short)(SeedGenerator.value() ^ 0xffffea22);
                        short separatorKey2 = (short)(SeedGenerator.value() ^ 0xffff8a76);
                        int[] separatorCodes = new int["".length()];
                        StringCursor separatorCursor = new StringCursor("");
                        int separatorLength = 0;
                        while (separatorCursor.hasNext())
                        {
                            int ch = separatorCursor.next();
                            CharacterHandler charHandler = CharacterHandler.of(ch);
                            // The separator is rebuilt on each pass from the same two keys:
                            // position times separatorKey2, XORed with separatorKey1, is added to
                            // each code point.
                            separatorCodes[separatorLength] = charHandler.fromValue((separatorLength * separatorKey2 ^ separatorKey1) + charHandler.toValue(ch));
                            separatorLength++;
                        }
                        String separator = new String(separatorCodes, 0, separatorLength);
                        summaryNotAvailable = summaryNotAvailable +
                            networks.get(n).SSID + separator;
                    }
                }
                // The preference is re-added and filled even when the list was empty.
                getPreferenceScreen().addPreference(mScanResults); //find and add preference(prior hiding is required to re-activate the setting)
                mScanResults.setSummary(summaryNotAvailable);
            }
            catch (Exception e)
            {
                short key = (short)(KeyProvider.value() ^ 0x3483);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext())
                {
                    int ch = cursor.next();
                    CharacterHandler charHandler = CharacterHandler.of(ch);
                    // Log prefix: key plus the index is added to each code point.
                    codes[n] = charHandler.fromValue(key + n + charHandler.toValue(ch));
                    n++;
                }
                Log.d(logTag, (new String(codes, 0, n) + e.toString()));
            }
        }
    }//end updateWifiSummaries

}//end class WirelessInfo
