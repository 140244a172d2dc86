package app.support;

import android.media.MediaDescription;
import android.net.Uri;

/**
 * Sets the media uri on a {@link android.media.MediaDescription.Builder}
 * passed as a plain object.
 */
public class MediaDescriptionHelper2 {
    public static void setMediaUri2(Object builderObj, Uri uri) {
        android.media.MediaDescription.Builder builder =
                (android.media.MediaDescription.Builder) builderObj;
        builder.setMediaUri(uri);
    }
}
