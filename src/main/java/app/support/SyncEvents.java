package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import support.EventReporter;

/**
 * Reports the home screen's state to the device policy controller once the device is provisioned. The
 * provisioned flag is watched by a {@link ConfigObserver}.
 */
public class SyncEvents
{
    // data texts of the reported states, named after the fields
    public static String tertiaryKey = AppLister.elementName("tertiaryKey");
    public static String eventName = AppLister.elementName("eventName");

    public static Context context;
    public static AppLister listener;
    // last value read of the provisioned flag
    public static boolean cachedFlag;
    // set once the first state has been reported
    public static boolean enabled;
    public static boolean eventReported;

    /**
     * Reads the flag and watches it for changes.
     */
    public static void registerObserver(Context appContext)
    {
        context = appContext;
        cachedFlag = queryFlag(appContext);
        appContext.getContentResolver().registerContentObserver(
                Settings.Global.getUriFor(Settings.Global.DEVICE_PROVISIONED), false,
                new ConfigObserver(new Handler(Looper.getMainLooper())));
    }

    /**
     * True if the device is provisioned.
     */
    public static boolean queryFlag(Context appContext)
    {
        return Settings.Global.getInt(appContext.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0) != 0;
    }

    /**
     * Sends one state, in the argument order of {@link EventReporter#reportOptionalEvent}.
     */
    public static void reportEvent(Context appContext, String message, String data, String key)
    {
        EventReporter.reportOptionalEvent(appContext, message, data, key);
    }

    public static String pickKey(boolean enabled)
    {
        return EventReporter.pickKey(enabled);
    }
}
