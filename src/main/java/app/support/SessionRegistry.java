/*
 * Two parallel lists pair each session with the options bundle at the same index. findSession
 * scans the options and returns the session at the first index whose bundle matches, or null when
 * none does. Code that adds entries through the getters must keep both lists the same length and
 * order.
 */
package app.support;

import android.os.Bundle;

import androidx.media.MediaBrowserCompatUtils;

import java.util.ArrayList;
import java.util.List;

public class SessionRegistry {
    public final List<BrowserServiceBase> sessions;
    public final List<Bundle> options;

    public SessionRegistry() {
        sessions = new ArrayList<BrowserServiceBase>();
        options = new ArrayList<Bundle>();
    }

    public List<Bundle> getOptions() {
        return options;
    }
    public List<BrowserServiceBase> getSessions() {
        return sessions;
    }

    public BrowserServiceBase findSession(Bundle bundle) {
        for (int i = 0; i < options.size(); i++) {
            if (MediaBrowserCompatUtils.areSameOptions(options.get(i), bundle)) {
                return sessions.get(i);
            }
        }
        return null;
    }
}
