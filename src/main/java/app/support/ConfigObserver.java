package app.support;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Re-reads the stored flag whenever the observed content changes, and reports it the first time it is found set.
 */
public final class ConfigObserver extends ContentObserver {
    public ConfigObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        SettingsStore.cachedFlag = SettingsStore.queryFlag(SettingsStore.context);
        if (!SettingsStore.enabled && SettingsStore.cachedFlag) {
            SettingsStore.enabled = true;
            SettingsStore.listener = new AppLister(SettingsStore.context);
            SettingsStore.reportEvent(SettingsStore.context, EhsApplication.appVersion, SettingsStore.tertiaryKey,
                    SettingsStore.pickKey(SettingsStore.listener.settings.isEnabled()));
        }
    }
}
