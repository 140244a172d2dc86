/*
 * Rebuilds a LocationRequestConfig from a Parcel: ParcelReader.validateObjectHeader gives the end
 * position x, and the loop reads one field header at a time until the data position reaches x.
 * Field ids 1 to 8 fill priority, interval, shortest interval, explicit flag, max wait time,
 * number of updates, smallest displacement and expiry; unknown ids are skipped rather than
 * failing, and any field not present keeps its default. ensureAtEnd then checks the position
 * against x.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int x = ParcelReader.validateObjectHeader(parcel);
        // Defaults when a field is absent: priority 102, interval 3600000, shortest interval
        // 600000, no explicit interval, Long.MAX_VALUE wait, Integer.MAX_VALUE updates, zero
        // displacement and expiry.
        int priority = 102;
        long interval = 3600000L;
        long shortestInterval = 600000L;
        boolean explicitInterval = false;
        long maxWaitTime = Long.MAX_VALUE;
        int numUpdates = Integer.MAX_VALUE;
        float smallestDisplacement = 0F;
        long expireIn = 0;

        while (parcel.dataPosition() < x) {
            int y = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(y)) {
                case 1:
                    priority = ParcelReader.readInt(parcel, y);
                    break;
                case 2:
                    interval = ParcelReader.readLong(parcel, y);
                    break;
                case 3:
                    shortestInterval = ParcelReader.readLong(parcel, y);
                    break;
                case 4:
                    explicitInterval = ParcelReader.readBoolean(parcel, y);
                    break;
                case 5:
                    maxWaitTime = ParcelReader.readLong(parcel, y);
                    break;
                case 6:
                    numUpdates = ParcelReader.readInt(parcel, y);
                    break;
                case 7:
                    smallestDisplacement = ParcelReader.readFloat(parcel, y);
                    break;
                case 8:
                    expireIn = ParcelReader.readLong(parcel, y);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, y);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, x);
        return new LocationRequestConfig(priority, interval, shortestInterval, explicitInterval, maxWaitTime, numUpdates, smallestDisplacement, expireIn);
    }

    /**
     * Returns a typed LocationRequestConfig array of the requested size, all entries null.
     */
    public final Object[] newArray(int size) {
        return new LocationRequestConfig[size];
    }
}
