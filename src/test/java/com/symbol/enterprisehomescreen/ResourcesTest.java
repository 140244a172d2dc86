package com.symbol.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.ResourceIds;

/**
 * Every layout and preference screen the code loads inflates, and the numeric resource ids the code
 * uses as literals resolve to the resources they stand for.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest
{
    /** A plain preference screen host. */
    public static class PrefsHost extends PreferenceActivity
    {
    }

    @Test
    public void layoutsInflate()
    {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        for (int id : new int[] { R.layout.main, R.layout.tools, R.layout.preferences, R.layout.custom_action_bar,
                R.layout.activity_dummy_waiting, R.layout.activity_mx_not_ready, R.layout.custom_singleselection_view,
                R.layout.dialog_about_box, R.layout.dialog_admin_notify_settings_change,
                R.layout.dialog_disable_app_list, R.layout.dialog_file_browser,
                R.layout.disable_app_list_item, R.layout.listview_status, R.layout.overlay_layout,
                R.layout.overlay_transparent_layout, R.layout.pin_shortcut_confirm, R.layout.progress_bar,
                R.layout.title_dynamic_elements, R.layout.activity_single_quick_view,
                R.layout.activity_single_quick_view_small_display, R.layout.dialog_color_picker })
        {
            try
            {
                LayoutInflater.from(context).inflate(id, null);
            }
            catch (RuntimeException e)
            {
                failed.add(context.getResources().getResourceEntryName(id) + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void preferenceScreensInflate()
    {
        PreferenceActivity activity = Robolectric.buildActivity(PrefsHost.class).setup().get();
        for (int id : new int[] { R.xml.admin_lock_out_prefs, R.xml.battery_prefs, R.xml.ehs_prefs,
                R.xml.ehs_user_options_prefs, R.xml.pin_shortcuts_prefs, R.xml.screen_blanking_prefs,
                R.xml.title_bar_icon_prefs, R.xml.wireless_info_hide_prefs, R.xml.wireless_prefs })
        {
            activity.addPreferencesFromResource(id);
        }
    }

    @Test
    public void idsResolve()
    {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.symbol.enterprisehomescreen:layout/main", context.getResources().getResourceName(R.layout.main));
        assertEquals("com.symbol.enterprisehomescreen:string/common_google_play_services_unknown_issue",
                context.getResources().getResourceName(ResourceIds.RES_ID));
    }
}
