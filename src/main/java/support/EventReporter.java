package support;

import android.content.Context;

import androidx.enterprise.feedback.KeyedAppState;
import androidx.enterprise.feedback.KeyedAppStatesReporter;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

import java.util.Collections;

/**
 * Reports setting changes as keyed app states to the device policy controller.
 */
public class EventReporter {

    /**
     * Sends one informational keyed app state.
     */
    public static void reportOptionalEvent(Context context, String message, String data, String key) {
        if (HomeScreenActivity.appStatesReporter == null) {
            HomeScreenActivity.appStatesReporter = KeyedAppStatesReporter.create(context);
        }
        KeyedAppState state = KeyedAppState.builder()
                .setKey(key)
                .setSeverity(KeyedAppState.SEVERITY_INFO)
                .setMessage(message)
                .setData(data)
                .build();
        HomeScreenActivity.appStatesReporter.setStates(Collections.singletonList(state), null);
    }

    /**
     * Key of the state for the given setting value.
     */
    public static String pickKey(boolean enabled) {
        return Boolean.toString(enabled);
    }
}
