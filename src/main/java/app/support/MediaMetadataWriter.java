/*
 * Writes a platform MediaMetadata, passed as a plain Object, into a parcel. Any other type fails
 * with ClassCastException.
 */
package app.support;

import android.media.MediaMetadata;
import android.os.Parcel;

public class MediaMetadataWriter {

   public static void writeMetadata(Object metadata, Parcel dest, int flags) {
      ((MediaMetadata) metadata).writeToParcel(dest, flags);

   }
}
