/*
 * Immutable parcelable value with major and minor numbers and a start/end pair of longs. equals
 * compares all four fields and requires exactly this class, and hashCode mixes the same four
 * values. toString assembles labelled values. writeToParcel stores the four fields under ids 1 to
 * 4 inside a header block, which CREATOR reads back.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionRange extends ParcelableBase {
    public static final Parcelable.Creator<VersionRange> CREATOR = new VersionRangeCreator();
    public final long end;
    public final int major;
    public final int minor;
    public final long start;

    /**
     * No order between start and end is enforced.
     */
    public VersionRange(int major, int minor, long start, long end) {
        this.major = major;
        this.minor = minor;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other class compare unequal; otherwise all four fields must
        // match exactly.
        if (obj != null && VersionRange.class == obj.getClass()) {
            VersionRange rel = (VersionRange) obj;
            return this.major == rel.major && this.minor == rel.minor && this.start == rel.start && this.end == rel.end;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so objects that are equal give equal
        // hashes; the argument order only has to stay the same from call to call.
        return ObjectUtils.hash(Integer.valueOf(this.minor), Integer.valueOf(this.major), Long.valueOf(this.end), Long.valueOf(this.start));
    }

    @Override
    public final String toString() {
        // each label is decoded code point by code point
        short prefixKey = (short) (HashSeed.getValue() ^ 0xffffb7e8);
        int[] prefixCodePoints = new int["".length()];
        CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixCount = 0;
        while (prefixIterator.hasNext()) {
            int codePoint = prefixIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            prefixCodePoints[prefixCount] = mapper.fromValue(mapper.toValue(codePoint) - (prefixKey + prefixKey + prefixCount));
            prefixCount++;
        }
        StringBuilder builder = new StringBuilder(new String(prefixCodePoints, 0, prefixCount));
        short majorKey = (short) (SaltProvider.getSalt() ^ 0xcfe);
        short majorStep = (short) (SaltProvider.getSalt() ^ 0x6b9d);
        int[] majorCodePoints = new int["".length()];
        CodePointIterator majorIterator = new CodePointIterator("");
        int majorCount = 0;
        while (majorIterator.hasNext()) {
            int codePoint = majorIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            majorCodePoints[majorCount] = mapper.fromValue((keys[majorCount % keys.length] ^ majorKey + majorKey + majorCount * majorStep) + value);
            majorCount++;
        }
        // The output order is major, minor, end and then start, each value following its label
        // text.
        builder.append(new String(majorCodePoints, 0, majorCount)).append(this.major)
                .append(app.support.CryptoUtil.decodeStringWithKey("", (short) (RandomSource.nextSeed() ^ 0xffffb140), (short) (RandomSource.nextSeed() ^ 0xffffff50)))
                .append(this.minor)
                .append(app.support.StringDecoder.decodeMasked("", (short) (RandomSource.nextSeed() ^ 0xffffd849), (short) (RandomSource.nextSeed() ^ 0xffffdb33)))
                .append(this.end);
        short startKey = (short) (KeyProviderA.get() ^ 0x2b9b);
        int[] startCodePoints = new int["".length()];
        CodePointIterator startIterator = new CodePointIterator("");
        int startCount = 0;
        while (startIterator.hasNext()) {
            int codePoint = startIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            startCodePoints[startCount] = mapper.fromValue((startKey ^ startCount) + mapper.toValue(codePoint));
            startCount++;
        }
        return builder.append(new String(startCodePoints, 0, startCount)).append(this.start).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 to 4 map to major, minor, start and end; CREATOR must read the same ids, and
        // renumbering or reordering them breaks parcels already written.
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.major);
        ParcelWriter.writeInt(dest, 2, this.minor);
        ParcelWriter.writeLong(dest, 3, this.start);
        ParcelWriter.writeLong(dest, 4, this.end);
        ParcelWriter.finishHeader(dest, header);
    }
}
