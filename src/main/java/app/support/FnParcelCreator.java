/*
 * Rebuilds a ParcelableConfig from a Parcel written as tagged fields. readHeader returns the end
 * position, and each tag's field id selects which local to fill; unknown ids are skipped.
 * finishHeader is called with that end before construction.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class FnParcelCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readHeader(parcel);
        // Defaults apply when a field is absent: 1000 for field 4, zero for field 3, 1 for fields
        // 1 and 2, and null for the array.
        int j = 1000;
        long l = 0L;
        VersionRange aversionrange[] = null;
        int k = 1;
        int i2 = 1;
        while(parcel.dataPosition() < i)
        {
            int j1 = ParcelReader.readTag(parcel);
            switch(ParcelReader.getFieldId(j1))
            {
            case 1:
                k = ParcelReader.readInt(parcel, j1);
                break;

            case 2:
                i2 = ParcelReader.readInt(parcel, j1);
                break;

            case 3:
                l = ParcelReader.readLong(parcel, j1);
                break;

            case 4:
                j = ParcelReader.readInt(parcel, j1);
                break;

            case 5:
                aversionrange = ParcelReader.readArray(parcel, j1, VersionRange.CREATOR);
                break;

            default:
                ParcelReader.skipField(parcel, j1);
                break;
            }
        }

        ParcelReader.finishHeader(parcel, i);
        // Argument order differs from the field ids: field 4 comes first, then 1, 2, 3 and 5.
        return new ParcelableConfig(j, k, i2, l, aversionrange);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ParcelableConfig[i];
    }
}
