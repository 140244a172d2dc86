/*
 * Casts an untyped object to MediaBrowser.MediaItem and returns its flags or description; any
 * other type throws ClassCastException.
 */
package app.support;

import android.media.browse.MediaBrowser;

public class MediaItemUtils {

    public static int getFlags2(Object mediaItem) {
        return ((MediaBrowser.MediaItem)mediaItem).getFlags();
    }
    public static Object getDescription4(Object mediaItem) {
        return ((MediaBrowser.MediaItem)mediaItem).getDescription();
    }

}
