/*
 * Exposes IconCompatParcelizer's static read and write as readIcon and writeIcon. They convert an
 * IconCompat to and from a VersionedParcel with no added logic.
 */
package app.support;

import androidx.core.graphics.drawable.IconCompat;
import androidx.core.graphics.drawable.IconCompatParcelizer;
import androidx.versionedparcelable.VersionedParcel;

public final class IconCompatHelper extends IconCompatParcelizer {

    public static IconCompat readIcon(VersionedParcel parcel) {
        return IconCompatParcelizer.read(parcel);
    }

    public static void writeIcon(IconCompat iconCompat, VersionedParcel parcel){
        IconCompatParcelizer.write(iconCompat, parcel);
    }
}
