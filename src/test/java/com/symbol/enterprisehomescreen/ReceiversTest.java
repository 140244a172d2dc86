package com.symbol.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.Preference;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.support.BatteryReceiver;
import app.support.DisplayReceiver;
import app.support.EhsApplication;
import app.support.QuickViewReceiver;
import com.symbol.enterprisehomescreen.managedconfig.AppRestrictionsReceiver;
import com.symbol.enterprisehomescreen.managedconfig.AppRestrictionsResolver;

/**
 * Each receiver gets the broadcast its onReceive expects and makes its change. The app's action and
 * extra-key strings decode from empty literals on this host, so they are "" here.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest
{
    private final EhsApplication app = (EhsApplication) RuntimeEnvironment.getApplication();

    @Test
    public void restartStartsTheNamedPackage()
    {
        Intent intent = new Intent("").putExtra(app.getString(R.string.forceRestartApplication_name), app.getPackageName());
        new RestartApplicationReceiver().onReceive(app, intent);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(app.getPackageName(), started.getComponent().getPackageName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) != 0);
    }

    @Test
    public void restartWithoutExtrasStartsNothing()
    {
        new RestartApplicationReceiver().onReceive(app, new Intent(""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void modifyKioskModeSetsTheMode()
    {
        app.setKioskMode(false);
        Intent intent = new Intent("").putExtra(app.getString(R.string.kioskModeParam_name), "true");
        new ModifyKioskModeReceiver().onReceive(app, intent);
        assertTrue(app.getKioskMode());
    }

    @Test
    public void modifyKioskModeWithoutTheParameterChangesNothing()
    {
        app.setKioskMode(true);
        new ModifyKioskModeReceiver().onReceive(app, new Intent("").putExtra("other", "0"));
        assertTrue(app.getKioskMode());
    }

    @Test
    public void appRestrictionsReceiverRereadsTheRestrictions()
    {
        Bundle restrictions = new Bundle();
        restrictions.putString("key", "value");
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(restrictions);
        AppRestrictionsReceiver receiver = new AppRestrictionsReceiver();
        receiver.registerReceiver(app);
        receiver.onReceive(app, new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        assertEquals("value", AppRestrictionsResolver.getInstance().restrictions.getString("key"));
    }

    @Test
    public void quickViewReceiverTakesTheBatteryStatus()
    {
        SingleQuickViewActivity activity = Robolectric.buildActivity(SingleQuickViewActivity.class).create().get();
        new QuickViewReceiver(activity).onReceive(app,
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("", BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals(app.getString(R.string.battery_status_charging), activity.batteryStatus);
    }

    @Test
    public void displayReceiverTakesTheBatteryStatus()
    {
        SingleQuickViewActivitySmallDisplay activity = Robolectric.buildActivity(SingleQuickViewActivitySmallDisplay.class).create().get();
        new DisplayReceiver(activity).onReceive(app,
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("", BatteryManager.BATTERY_STATUS_FULL));
        assertEquals(app.getString(R.string.battery_status_full), activity.batteryStatus);
    }

    /**
     * battery_prefs.xml ships empty, so the test adds the preference whose key the code decodes ("" here).
     * Every extra key is "" on this host too, so one extra of 42 is read as a battery type other than
     * health-percentage and as the charge-cycle count.
     */
    @Test
    public void batteryReceiverShowsTheChargeCycles()
    {
        BatteryInfo activity = Robolectric.buildActivity(BatteryInfo.class).create().get();
        Preference pref = new Preference(activity);
        pref.setKey("");
        activity.getPreferenceScreen().addPreference(pref);
        new BatteryReceiver(activity).onReceive(app,
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EhsApplication.EXTRA_CHARGE_CYCLES, 42));
        assertEquals(app.getString(R.string.battery_charge_cycle_title), pref.getTitle().toString());
        assertEquals("42", pref.getSummary().toString());
    }

    /**
     * The home screen behind its trust check, shown as HomeScreenTest shows it, with the views that onCreate
     * takes next; then its configuration file gets a new timeout.
     */
    private HomeScreenActivity homeWithChangedConfig() throws Exception
    {
        HomeScreenActivity home = HomeScreenTest.showHome("<config><timeout>1</timeout></config>");
        home.toolbar = home.findViewById(R.id.toolbar);
        home.scrollView = home.findViewById(R.id.topmost_layout);
        Files.write(new File(app.describeState()).toPath(), "<config><timeout>7</timeout></config>".getBytes(StandardCharsets.UTF_8));
        return home;
    }

    /**
     * Applying the configuration sets the app's timeout, then sizes the toolbar by a resource whose name is a
     * hidden string; no resource has that name ("") on this host, so the receiver stops there.
     */
    private void receive(Runnable onReceive)
    {
        try
        {
            onReceive.run();
        }
        catch (Resources.NotFoundException hiddenName)
        {
        }
        assertEquals(7, app.getTimeout());
    }

    @Test
    public void reloadConfigReceiverAppliesTheConfiguration() throws Exception
    {
        HomeScreenActivity.instance = homeWithChangedConfig();
        receive(() ->
        {
            app.sendBroadcast(new Intent("").setClass(app, ReloadConfigReceiver.class));
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    @Test
    public void homeScreenReceiverAppliesTheConfiguration() throws Exception
    {
        HomeScreenActivity home = homeWithChangedConfig();
        receive(() -> home.externalStorageReceiver.onReceive(app, new Intent("")));
    }

    @Test
    public void homeScreenBroadcastReceiverReloadsTheConfiguration() throws Exception
    {
        HomeScreenActivity home = homeWithChangedConfig();
        HomeScreenActivity.callRegisterReceivers(home);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        receive(() ->
        {
            app.sendBroadcast(new Intent(""));
            shadowOf(Looper.getMainLooper()).idle();
        });
    }
}
