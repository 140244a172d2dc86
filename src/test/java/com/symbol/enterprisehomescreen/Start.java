package com.symbol.enterprisehomescreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of the README's start command, nothing more: starts one component under Robolectric
 * as the device would (default: the launcher activity), lets the main looper run and prints what the
 * screen then shows. Not a test: run it with
 * {@code mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dcomponent=class] [-Daction=action] [-Dextras=key=value,...]}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    /** Thrown instead of ending the JVM when the app calls System.exit, as a device would end the process. */
    private static final class ProcessExit extends SecurityException
    {
        ProcessExit(int status)
        {
            super("process exited with status " + status);
        }
    }

    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("component", "com.symbol.enterprisehomescreen.HomeScreenActivity");
        Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN)).setClassName(app, name);
        for (String pair : System.getProperty("extras", "").split(","))
        {
            if (pair.contains("="))
            {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Class<?> type = Class.forName(name);
        System.setSecurityManager(new SecurityManager()
        {
            @Override
            public void checkExit(int status)
            {
                throw new ProcessExit(status);
            }

            @Override
            public void checkPermission(Permission permission)
            {
            }
        });
        Activity activity = null;
        try
        {
            if (Activity.class.isAssignableFrom(type))
            {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type.asSubclass(Activity.class), intent);
                activity = controller.get();
                controller.setup();
            }
            else if (Service.class.isAssignableFrom(type))
            {
                Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
            }
            else
            {
                ((BroadcastReceiver) type.getDeclaredConstructor().newInstance()).onReceive(app, intent);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        catch (ProcessExit exit)
        {
            System.out.println(exit.getMessage());
        }
        finally
        {
            System.setSecurityManager(null);
        }
        if (activity != null && activity.isFinishing())
        {
            System.out.println("activity finished: " + name);
        }
        else if (activity != null)
        {
            System.out.println("screen of " + name + ":");
            print(activity.getWindow().getDecorView(), "  ");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
        {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null)
        {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null)
        {
            System.out.println("next activity: " + next);
        }
        next = shadowOf(app).getNextStartedService();
        if (next != null)
        {
            System.out.println("next service: " + next);
        }
    }

    private static void print(View view, String indent)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String description = view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + description + (view.isEnabled() ? "" : " (disabled)"));
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
