/*
 * Reads a SyncEntry from a Parcel that holds one block of numbered fields. Each pass of the loop
 * reads a field header, picks the field by its id and reads the value with the matching
 * ParcelReader call. Unknown ids are skipped, so a parcel carrying extra field ids can still be
 * read. Fields that are absent from the parcel keep their defaults of null, 0 or 0L.
 */
package app.support;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.android.gms.common.api.Scope;

public final class SyncEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readBlockEnd returns the position where this block ends. The loop stops there rather
        // than at the end of the parcel, which leaves any data after the block for the caller.
        int endPosition = ParcelReader.readBlockEnd(parcel);
        int version = 0;
        String authTokenType = null;
        String committer = null;
        String committerEmail = null;
        String commitMessage = null;
        Uri commitUri = null;
        String projectName = null;
        long timestamp = 0;
        String revision = null;
        ArrayList contributorList = null;
        String mergeStatus = null;
        String description = null;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, because each
        // case simply assigns.
        while (parcel.dataPosition() < endPosition) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    authTokenType = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    committer = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    committerEmail = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    commitMessage = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    commitUri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    projectName = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    revision = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    // Field 10 is a typed list of Scope objects, read with Scope.CREATOR.
                    contributorList = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    mergeStatus = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    description = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishBlock(parcel, endPosition);
        // The arguments must follow the SyncEntry constructor's order, which here matches field
        // ids 1 to 12.
        return new SyncEntry(version, authTokenType, committer, committerEmail, commitMessage, commitUri, projectName, timestamp, revision, contributorList, mergeStatus, description);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed SyncEntry array even though the creator itself is raw, so a cast to
        // SyncEntry[] succeeds.
        return new SyncEntry[i];
    }
}
