/*
 * Rebuilds an ItemListParcel from a Parcel by reading id-tagged fields up to the object's end
 * position, starting from defaults so that absent fields keep them.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerStart = ParcelReader.readObjectHeader(parcel);
        PollRequest resolution = ItemListParcel.DEFAULT_VALUE;
        List suggestions = ItemListParcel.EMPTY_ITEMS;
        String message = null;
        // The value from readObjectHeader serves as the end bound for this object's fields, which
        // may appear in any order.
        while (parcel.dataPosition() < headerStart) {
            int fieldHeader = ParcelReader.readFieldHeader(parcel);
            int fieldType = ParcelReader.getFieldId(fieldHeader);
            switch (fieldType) {
                case 1:
                    resolution = ParcelReader
                            .readParcelable(parcel, fieldHeader, PollRequest.CREATOR);
                    break;
                case 2:
                    suggestions = ParcelReader
                            .readTypedList(parcel, fieldHeader, ResourceKey.CREATOR);
                    break;
                case 3:
                    message = ParcelReader.readString(parcel, fieldHeader);
                    break;
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        ParcelReader.endHeader(parcel, headerStart);
        return new ItemListParcel(resolution, suggestions, message);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as ItemListParcel, the class that createFromParcel builds.
        return new ItemListParcel[size];
    }
}
