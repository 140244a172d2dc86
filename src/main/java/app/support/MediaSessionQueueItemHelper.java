package app.support;

import android.media.session.MediaSession;

/**
 * Helpers for {@link MediaSession.QueueItem}.
 */
public class MediaSessionQueueItemHelper {
    public static Object getDescription3(Object queueItem) {
        return ((MediaSession.QueueItem) queueItem).getDescription();
    }

    public static long getQueueId2(Object queueItem) {
        return ((MediaSession.QueueItem) queueItem).getQueueId();
    }
}
