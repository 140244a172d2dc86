package com.symbol.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.support.AdminLogoutTask;
import app.support.AppLister;
import app.support.EhsApplication;
import app.support.ListItem;
import app.support.QueueDrainTask;
import app.support.ToolsInputClickListener;

/**
 * The home screen, behind its trust check: the activity is built without onCreate, then the code that
 * onCreate runs after the check shows the apps of the configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest
{
    static void install(String packageName, String label)
    {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = activity.applicationInfo;
        info.activities = new ActivityInfo[] { activity };
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = activity;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, resolve);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName(packageName, activity.name));
    }

    static HomeScreenActivity showHome(String configXml) throws Exception
    {
        EhsApplication app = (EhsApplication) RuntimeEnvironment.getApplication();
        Files.write(new File(app.describeState()).toPath(), configXml.getBytes(StandardCharsets.UTF_8));
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).get();
        home.appManager = app;
        home.config = new AppLister(home);
        home.setContentView(R.layout.main);
        // loadIcons() first sizes the grid through a window service whose name is a hidden string (empty
        // on this host); the configured apps are then added one by one, as here
        home.iconSize = home.iconSize2;
        int id = 1;
        for (ListItem item : home.config.changedItems)
            home.addAppLauncher(id++, item);
        return home;
    }

    static List<String> texts(View view, List<String> into)
    {
        if (view instanceof TextView)
            into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    @Test
    public void showsTheConfiguredAppsThatAreInstalled() throws Exception
    {
        install("com.example.mail", "Mail");
        HomeScreenActivity home = showHome("<config>"
                + "<application name=\"Mail\" package=\"com.example.mail\" activity=\"\"/>"
                + "<application name=\"Gone\" package=\"com.example.missing\" activity=\"\"/></config>");
        List<String> shown = texts(home.findViewById(R.id.app_table), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("Mail"));
        assertTrue(shown.toString(), !shown.contains("Gone"));
    }

    /** An app added beside the configured apps stays when one of them is removed. */
    @Test
    public void anAddedAppStaysWhenAnotherIsRemoved() throws Exception
    {
        EhsApplication app = (EhsApplication) RuntimeEnvironment.getApplication();
        File config = new File(app.describeState());
        Files.write(config.toPath(), "<config><application name=\"Mail\" package=\"com.example.mail\" activity=\"\"/></config>"
                .getBytes(StandardCharsets.UTF_8));
        app.addChildElement("News", "com.example.news", null, EhsApplication.appTag);
        app.removeConfigEntry("Mail", "com.example.mail", null);
        String kept = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        assertTrue(kept, kept.contains("com.example.news"));
    }

    /**
     * A setting stored in the app's data file replaces only the line of its own name. The separator between name
     * and value and the line end are hidden strings (empty on this host), so a name is the first letter of its
     * line here and the lines stand side by side.
     */
    @Test
    public void aStoredSettingReplacesOnlyItsOwnLine() throws Exception
    {
        EhsApplication app = (EhsApplication) RuntimeEnvironment.getApplication();
        app.putSetting("ehs_settings", "ab");
        app.putSetting("ehs_settings", "bc");
        File[] stored = app.getFilesDir().getParentFile().listFiles((dir, name) -> name.endsWith("ehs_settings"));
        assertEquals("abbc", new String(Files.readAllBytes(stored[0].toPath()), StandardCharsets.UTF_8));
    }

    static View find(View view, String text)
    {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void tappingAnAppLaunchesIt() throws Exception
    {
        install("com.example.mail", "Mail");
        HomeScreenActivity home = showHome("<config><application name=\"Mail\" package=\"com.example.mail\" activity=\"\"/></config>");
        View entry = find(home.findViewById(R.id.app_table), "Mail");
        while (!entry.hasOnClickListeners() && entry.getParent() instanceof View)
            entry = (View) entry.getParent();
        entry.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.mail", started.getComponent() != null ? started.getComponent().getPackageName() : started.getPackage());
    }

    @Test
    public void preferencesOpenOnlyInAdminMode() throws Exception
    {
        HomeScreenActivity home = showHome("<config/>");
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.prefs_menu));
        assertEquals(null, shadow.getNextStartedActivity());
        home.appManager.setAdminMode(true);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.prefs_menu));
        assertEquals(EHSPrefsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoLaunchEntriesStartAfterTheirDelay() throws Exception
    {
        install("com.example.scan", "Scanner");
        HomeScreenActivity home = showHome("<config><auto_launch name=\"Scanner\" package=\"com.example.scan\" activity=\"\" delay=\"10\"/></config>");
        new QueueDrainTask(home).doInBackground();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.scan", started.getComponent() != null ? started.getComponent().getPackageName() : started.getPackage());
    }

    // the OK button of the admin password dialog, with the entry typed in; its task checks it off the main
    // thread, as the app runs it (the notice it then posts after a login is left: it asks for its inflater by a
    // hidden name, ToolsActivity.java:1293)
    static void enterAdminPassword(ToolsActivity tools, String entry)
    {
        EditText input = new EditText(tools);
        input.setText(entry);
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread background = new Thread(task);
            background.start();
            try { background.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
        });
        new ToolsInputClickListener(tools, input).onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Admin login and logout, from the password dialog on (the tools entry that opens it is matched through
     * hidden keys, ToolsActivity.java:369-375). Without a password in the configuration only an empty entry is
     * right; with one, an empty entry is refused. (A stored token is checked through a digest whose name is
     * hidden, CryptoUtils.java:20, so the right password cannot enter here.)
     */
    @Test
    public void adminLoginChecksThePasswordOfTheConfiguration() throws Exception
    {
        HomeScreenActivity home = showHome("<config/>");
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        enterAdminPassword(tools, "wrong");
        assertFalse(home.appManager.getStopping());
        enterAdminPassword(tools, "");
        assertTrue(home.appManager.getStopping());
        new AdminLogoutTask(tools, null).doInBackground();
        assertFalse(home.appManager.getStopping());

        home = showHome("<config><current_text2>c2VjcmV0</current_text2></config>");
        // onCreate's applyConfig hands the password to the app (HomeScreenActivity.java:1990), then stops at 2212 here
        home.appManager.setStatusMessage(home.config.currentText2);
        enterAdminPassword(tools, "");
        assertFalse(home.appManager.getStopping());
    }

    /**
     * The user options screen, opened from the preferences in admin mode, returns to the home screen after the
     * configured inactivity: both screens finish and admin mode ends. The preferences screen stops in onCreate
     * here (findPreference of a hidden key is null, EHSPrefsActivity.java:551) after it has registered itself;
     * its instance and configuration are set as its onCreate and onResume set them.
     */
    @Test
    public void userOptionsReturnHomeAfterTheInactivityTimeout() throws Exception
    {
        HomeScreenActivity home = showHome("<config><inactivity_timeout>5</inactivity_timeout></config>");
        home.appManager.setAdminMode(true);
        EHSPrefsActivity prefs = Robolectric.buildActivity(EHSPrefsActivity.class).get();
        EHSPrefsActivity.instance = prefs;
        EHSPrefsActivity.currentActivity = prefs;
        prefs.appLister = new AppLister(prefs);
        EHSUserOptionsPrefsActivity options = Robolectric.buildActivity(EHSUserOptionsPrefsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(options.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(options.isFinishing());
        assertTrue(prefs.isFinishing());
        assertFalse(home.appManager.getStopping());
    }
}
