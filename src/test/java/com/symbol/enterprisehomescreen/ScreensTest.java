package com.symbol.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.UserManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.support.BatteryStatusStore;
import app.support.EhsApplication;
import app.support.TitleBarIconManager;

/**
 * The app's screens, each started as the app starts it, do their job.
 *
 * Left out, as they cannot do their job over the hidden strings' empty stand-in literals:
 * BatteryInfo and SingleQuickViewActivity beyond its Wi-Fi graph (battery receiver registered for action "",
 * extras and preference keys ""), WirelessInfo (getSystemService("") is null: NPE in onResume),
 * EHSPrefsActivity (findPreference("") is null: NPE in onCreate), ScreenBlankingActivity (needs the
 * EHSPrefsActivity instance), PinShortcutConfirm (needs a LauncherApps.PinItemRequest).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
    private static Intent intentFor(Class<?> screen)
    {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The tools screen lists its tools; with no admin logged in, the primary user is offered the admin login. */
    @Test
    public void toolsListsTheAdminLogin()
    {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, intentFor(ToolsActivity.class)).setup().get();
        ListView list = tools.getListView();
        ListAdapter adapter = list.getAdapter();
        assertTrue("no tools listed", adapter.getCount() > 0);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            items.add(adapter.getItem(i));
        }
        assertTrue(items.toString(), items.contains(tools.getString(R.string.admin_login)));
        assertFalse(items.toString(), items.contains(tools.getString(R.string.admin_logout)));
    }

    /** The waiting screen stays while the user is locked and finishes once the user is unlocked. */
    @Test
    public void waitingScreenFinishesWhenTheUserIsUnlocked()
    {
        Application app = RuntimeEnvironment.getApplication();
        EhsApplication.settingsApplied = false;
        UserManager users = (UserManager) app.getSystemService(Context.USER_SERVICE);
        shadowOf(users).setUserUnlocked(false);

        ActivityController<DummyWaitingActivity> controller =
                Robolectric.buildActivity(DummyWaitingActivity.class, intentFor(DummyWaitingActivity.class)).setup();
        DummyWaitingActivity waiting = controller.get();
        assertFalse("finished while the user is locked", waiting.isFinishing());
        assertEquals(waiting, DummyWaitingActivity.current);

        shadowOf(users).setUserUnlocked(true);
        controller.pause().resume();
        assertTrue("still waiting after the user was unlocked", waiting.isFinishing());
    }

    /**
     * The quick view screen's Wi-Fi graph, drawn 300 x 400 px: after the three legend boxes come the bars, newest
     * first, standing on the axis at y 350; each dBm above -90 adds 310 / 55 px, and a weaker signal adds nothing.
     */
    @Test
    public void quickViewGraphsTheWifiSignals()
    {
        BatteryStatusStore.getInstance().setSignalLevel(-60);
        BatteryStatusStore.getInstance().setSignalLevel(-95);
        SingleQuickViewActivity quickView = Robolectric.buildActivity(SingleQuickViewActivity.class).create().get();
        quickView.wifiStatusView.layout(0, 0, 300, 400);
        List<RectF> boxes = new ArrayList<>();
        quickView.wifiStatusView.draw(new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888))
        {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint)
            {
                boxes.add(new RectF(rect));
            }
        });
        assertEquals(350f, boxes.get(3).top, 0f);
        assertEquals(350f, boxes.get(4).bottom, 0f);
        assertEquals(169f, boxes.get(4).height(), 0f);
    }

    /** A title bar icon 1.9 times as wide as high is shown 1.9 times as wide as the bar is high, not squeezed square. */
    @Test
    public void wideTitleBarIconKeepsItsShape() throws Exception
    {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, intentFor(ToolsActivity.class)).setup().get();
        File file = new File(tools.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            Bitmap.createBitmap(190, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView icon = tools.findViewById(R.id.actionbar_icon);
        TitleBarIconManager.getInstance().loadTitleBarIcon(icon, file.getPath(), tools);
        int height = tools.getResources().getDimensionPixelSize(R.dimen.titleBarIconHeight);
        assertEquals((int) (1.9f * height), icon.getLayoutParams().width);
    }
}
