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
        SyncEvents.cachedFlag = SyncEvents.queryFlag(SyncEvents.context);
        if (!SyncEvents.enabled && SyncEvents.cachedFlag) {
            SyncEvents.enabled = true;
            SyncEvents.listener = new AppLister(SyncEvents.context);
            SyncEvents.reportEvent(SyncEvents.context, EhsApplication.appVersion, SyncEvents.tertiaryKey,
                    SyncEvents.pickKey(SyncEvents.listener.settings.keyFlag));
        }
    }
}
