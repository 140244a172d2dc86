/*
 * Holds a code, two deprecated ints, a long stamp and an array of VersionRange entries, and writes
 * them to a Parcel as id-tagged fields inside one header. CREATOR rebuilds instances from a
 * Parcel.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableConfig extends ParcelableBase implements ParcelableItem {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new FnParcelCreator();
    public int code;
    @Deprecated
    public int legacyFlags;
    @Deprecated
    public int legacyMask;
    public long stamp;
    public VersionRange[] entries;

    public ParcelableConfig(int code, int legacyFlags, int legacyMask, long stamp, VersionRange[] entries) {
        this.code = code;
        this.legacyFlags = legacyFlags;
        this.legacyMask = legacyMask;
        this.stamp = stamp;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class and compares entries with Arrays.equals, so separate arrays
        // with equal elements count as equal.
        if (obj != null && ParcelableConfig.class == obj.getClass()) {
            ParcelableConfig other = (ParcelableConfig) obj;
            return this.legacyFlags == other.legacyFlags && this.legacyMask == other.legacyMask && this.stamp == other.stamp && this.code == other.code && Arrays.equals(this.entries, other.entries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares.
        return ObjectUtils.hash(Integer.valueOf(this.code), Integer.valueOf(this.legacyFlags),
                Integer.valueOf(this.legacyMask), Long.valueOf(this.stamp), this.entries);
    }

    public final boolean isSmall() {
        // For example, 999 and any negative code give true, and 1000 gives false.
        return this.code < 1000;
    }

    @Override
    public final String toString() {
        // Only the isSmall flag is printed, between a decoded prefix and suffix.
        boolean isSmall = isSmall();
        StringBuilder sb = new StringBuilder(48);
        sb.append(ReflectionHelper.decodeStringB("", (short) (RandomSource2.nextInt() ^ 0xffffb732)));
        sb.append(isSmall);
        sb.append(AppHelper.decodeStringAlt("", (short) (RandomSource2.nextInt() ^ 0xffffba1d)));
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // endHeader needs the position returned here, so every field write must fall between the
        // two calls; the ids 1 to 5 let a reader match fields by id.
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.legacyFlags);
        ParcelWriter.writeInt(parcel, 2, this.legacyMask);
        ParcelWriter.writeLong(parcel, 3, this.stamp);
        ParcelWriter.writeInt(parcel, 4, this.code);
        ParcelWriter.writeTypedArray(parcel, 5, this.entries, i, false);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
