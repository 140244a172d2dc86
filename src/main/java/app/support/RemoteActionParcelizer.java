/*
 * Exposes the static read and write of RemoteActionCompatParcelizer under this class, so a
 * RemoteActionCompat can be read from or written to a VersionedParcel here; both methods pass
 * their arguments unchanged to the superclass statics.
 */
package app.support;

import androidx.core.app.RemoteActionCompat;
import androidx.core.app.RemoteActionCompatParcelizer;
import androidx.versionedparcelable.VersionedParcel;

/** Utility class for transferring androidx.core.app.RemoteActionCompat. */
public final class RemoteActionParcelizer extends RemoteActionCompatParcelizer {
    /** Read from a VersionedParcel*/
    public static androidx.core.app.RemoteActionCompat read(
            VersionedParcel parcel) {
        return RemoteActionCompatParcelizer.read(parcel);
    }

    /** Write to a VersionedParcel*/
    public static void write(androidx.core.app.RemoteActionCompat obj,
                             VersionedParcel parcel) {
        RemoteActionCompatParcelizer.write(obj, parcel);
    }
}
