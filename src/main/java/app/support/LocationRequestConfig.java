/*
 * Holds the settings of a location request: priority, update intervals, maximum wait, expiry,
 * update count and minimum displacement. The setters check their inputs and return this so calls
 * can be chained. setInterval also derives the fastest interval until setFastestInterval has been
 * called. toString builds a bracketed summary that leaves out fields still at their "no limit"
 * values, and writeToParcel writes all eight fields under numbered ids.
 */
package app.support;

import support.SingleKeyDecoder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

public final class LocationRequestConfig extends ParcelableBase implements ParcelableItem {
    public static final Parcelable.Creator<LocationRequestConfig> CREATOR = new ConfigCreator();
    /**
     * Long.MAX_VALUE is the "no expiry" value, and toString leaves out the expiry line while it
     * holds.
     */
    public long expirationTime;
    public long fastestInterval;
    public boolean fastestIntervalExplicit;
    public long interval;
    public long maxWaitTime;
    public int numUpdates;
    public int priority;
    public float smallestDisplacement;

    /**
     * The defaults are priority 102, an interval of 3600000 ms and a fastest interval of 600000
     * ms. 600000 is 3600000 / 6, the same ratio setInterval derives.
     */
    public LocationRequestConfig() {
        this.priority = 102;
        this.interval = 3600000L;
        this.fastestInterval = 600000L;
        this.fastestIntervalExplicit = false;
        this.expirationTime = Long.MAX_VALUE;
        // Integer.MAX_VALUE means an unlimited number of updates.
        this.numUpdates = Integer.MAX_VALUE;
        this.smallestDisplacement = 0.0f;
        this.maxWaitTime = 0L;
    }

    /**
     * The arguments are, in order, priority, interval, fastest interval, explicit flag,
     * expiration, update count, displacement and maximum wait. Unlike the setters, this
     * constructor checks none of them.
     */
    public LocationRequestConfig(int i, long j, long j2, boolean z, long j3, int i2, float f, long j4) {
        this.priority = i;
        this.interval = j;
        this.fastestInterval = j2;
        this.fastestIntervalExplicit = z;
        this.expirationTime = j3;
        this.numUpdates = i2;
        this.smallestDisplacement = f;
        this.maxWaitTime = j4;
    }

    /**
     * Zero is allowed and only negative values are rejected. The exception message is the
     * assembled text followed by the rejected value.
     */
    public static void checkInterval(long j) {
        if (j < 0) {
            StringBuilder stringBuilder = new StringBuilder(38);
            // decode the obfuscated error text
            short key = (short) (KeyBase.get() ^ 0x59c3);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                codePoints[index] = mapper.fromValue(key + key + key + index + mapper.toValue(ch));
                index++;
            }
            throw new IllegalArgumentException(stringBuilder.append(new String(codePoints, 0, index)).append(j).toString());
        }
    }

    public final LocationRequestConfig setPriority(int i) {
        // Only the codes 100, 102, 104 and 105 are accepted. The loop sets the flag on a match and
        // does not stop early.
        int[] r1 = {100, 102, 104, 105};
        boolean z = false;
        for (int i1 : r1) {
            if (i1 == i) {
                z = true;
            }
        }
        if (!z) {
            StringBuilder stringBuilder = new StringBuilder(28);
            // decode the obfuscated error text
            short key = (short) (KeySeed.get() ^ 0x396);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                int value = mapper.toValue(ch);
                short[] table = ConstantTable.table;
                // The table entry is XORed with key + index, and that result is subtracted from
                // the mapped value.
                codePoints[index] = mapper.fromValue(value - (table[index % table.length] ^ key + index));
                index++;
            }
            throw new IllegalArgumentException(stringBuilder.append(new String(codePoints, 0, index)).append(i).toString());
        }
        // priority is assigned only after validation, so a rejected code leaves the old value in
        // place.
        this.priority = i;
        return this;
    }

    public final LocationRequestConfig setInterval(long j) {
        checkInterval(j);
        this.interval = j;
        // Unless setFastestInterval was called, the fastest interval follows the new interval at
        // one sixth, truncated. For example, 3600000 gives 600000 and 1000 gives 166.
        if (!this.fastestIntervalExplicit) {
            this.fastestInterval = (long) (j / 6.0d);
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationRequestConfig)) {
            return false;
        }
        LocationRequestConfig locationRequestConfig = (LocationRequestConfig) obj;
        // All eight fields are compared. Max wait is compared through getMaxWaitTime, the
        // effective value, and the displacement floats are compared with ==.
        return this.priority == locationRequestConfig.priority && this.interval == locationRequestConfig.interval && this.fastestInterval == locationRequestConfig.fastestInterval && this.fastestIntervalExplicit == locationRequestConfig.fastestIntervalExplicit && this.expirationTime == locationRequestConfig.expirationTime && this.numUpdates == locationRequestConfig.numUpdates && this.smallestDisplacement == locationRequestConfig.smallestDisplacement && getMaxWaitTime() == locationRequestConfig.getMaxWaitTime();
    }

    @Override
    public final int hashCode() {
        // Only priority, interval, displacement and the raw maxWaitTime feed the hash.
        return ObjectUtils.hash(Integer.valueOf(this.priority), Long.valueOf(this.interval), Float.valueOf(this.smallestDisplacement), Long.valueOf(this.maxWaitTime));
    }

    public final LocationRequestConfig setFastestInterval(long j) {
        checkInterval(j);
        // Setting the flag stops later setInterval calls from overwriting this value.
        this.fastestIntervalExplicit = true;
        this.fastestInterval = j;
        return this;
    }

    /**
     * The effective max wait is never below the interval. For example, a maxWaitTime of 0 with an
     * interval of 3600000 returns 3600000.
     */
    public final long getMaxWaitTime() {
        long j = this.maxWaitTime;
        long j2 = this.interval;
        return j < j2 ? j2 : j;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("", (short) (KeyOffset.get() ^ 0xf74), (short) (KeyOffset.get() ^ 0x3c53)));
        int i = this.priority;
        String priorityName;
        // The nested conditions give codes 100, 102, 104 and 105 each their own text, and any
        // other code gets a fallback text.
        if (i != 100) {
            priorityName = i != 102
                    ? i != 104
                    ? i != 105 ? PairKeyDecoder.decodeText("", (short) (KeySeed.get() ^ 0x52fd), (short) (KeySeed.get() ^ 0x4348))
                    : SingleKeyDecoder.decode("", (short) (KeySalt.get() ^ 0xffffcc8c))
                    : DualKeyDecoder.decode("",
                    (short) (KeyShift.get() ^ 0xffffb2c0), (short) (KeyShift.get() ^ 0xffffdb2a))
                    : ShortKeyDecoder.decode("",
                    (short) (KeySeed.get() ^ 0x50b9));
        } else {
            short key = (short) (KeyOffset.get() ^ 0x1b4e);
            short step = (short) (KeyOffset.get() ^ 0xdfa);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                int value = mapper.toValue(ch);
                short[] table = ConstantTable.table;
                codePoints[index] = mapper.fromValue((table[index % table.length] ^ key + key + index * step) + value);
                index++;
            }
            priorityName = new String(codePoints, 0, index);
        }
        stringBuilder.append(priorityName);
        int i2 = this.priority;
        // text appended after each numeric value
        short suffixKey = (short) (KeySeed.get() ^ 0x5846);
        short suffixStep = (short) (KeySeed.get() ^ 0x2c73);
        int[] suffixPoints = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int suffixLength = 0;
        while (suffixCursor.hasNext()) {
            int ch = suffixCursor.next();
            CharMapper mapper = CharMapper.of(ch);
            int value = mapper.toValue(ch);
            short[] table = ConstantTable.table;
            suffixPoints[suffixLength] = mapper.fromValue(value - (table[suffixLength % table.length] ^ suffixLength * suffixStep + suffixKey));
            suffixLength++;
        }
        String suffix = new String(suffixPoints, 0, suffixLength);
        // The interval is left out for priority 105.
        if (i2 != 105) {
            short key = (short) (KeyBase.get() ^ 0x1e15);
            short offset = (short) (KeyBase.get() ^ 0x30fa);
            int[] labelPoints = new int["".length()];
            CharCursor labelCursor = new CharCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int ch = labelCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                labelPoints[labelLength] = mapper.fromValue(key + labelLength + mapper.toValue(ch) - offset);
                labelLength++;
            }
            stringBuilder.append(new String(labelPoints, 0, labelLength));
            stringBuilder.append(this.interval);
            stringBuilder.append(suffix);
        }
        short fastestKey = (short) (KeySalt.get() ^ 0xffffafd8);
        int[] fastestPoints = new int["".length()];
        CharCursor fastestCursor = new CharCursor("");
        int fastestLength = 0;
        while (fastestCursor.hasNext()) {
            int ch = fastestCursor.next();
            CharMapper mapper = CharMapper.of(ch);
            fastestPoints[fastestLength] = mapper.fromValue((fastestKey ^ fastestLength) + mapper.toValue(ch));
            fastestLength++;
        }
        stringBuilder.append(new String(fastestPoints, 0, fastestLength));
        stringBuilder.append(this.fastestInterval);
        stringBuilder.append(suffix);
        // Max wait is shown only when the raw value exceeds the interval, the case where
        // getMaxWaitTime does not clamp it.
        if (this.maxWaitTime > this.interval) {
            short key = (short) (KeyPivot.get() ^ 0xffffaf3d);
            int[] labelPoints = new int["".length()];
            CharCursor labelCursor = new CharCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int ch = labelCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                labelPoints[labelLength] = mapper.fromValue(key + key + labelLength + mapper.toValue(ch));
                labelLength++;
            }
            stringBuilder.append(new String(labelPoints, 0, labelLength));
            stringBuilder.append(this.maxWaitTime);
            stringBuilder.append(suffix);
        }
        // Displacement is shown only when it is positive.
        if (this.smallestDisplacement > 0.0f) {
            stringBuilder.append(PairKeyDecoder.decode("",
                    (short) (KeyMask.get() ^ 0xffffde62), (short) (KeyMask.get() ^ 0xfffff7ba)));
            stringBuilder.append(this.smallestDisplacement);
            stringBuilder.append(PairKeyDecoder.decodeChars("\n", (short) (KeyShift.get() ^ 0xffffc622), (short) (KeyShift.get() ^ 0xffff8da7)));
        }
        long j10 = this.expirationTime;
        if (j10 != Long.MAX_VALUE) {
            // Expiration is read as an elapsedRealtime instant and shown as milliseconds
            // remaining. For example, an expiration of 10000 with a clock of 4000 prints 6000, and
            // a time already passed prints a negative number.
            long elapsedRealtime = j10 - SystemClock.elapsedRealtime();
            short key = (short) (KeyMask.get() ^ 0xfffff1e7);
            int[] labelPoints = new int["".length()];
            CharCursor labelCursor = new CharCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int ch = labelCursor.next();
                CharMapper mapper = CharMapper.of(ch);
                labelPoints[labelLength] = mapper.fromValue(key + labelLength + mapper.toValue(ch));
                labelLength++;
            }
            stringBuilder.append(new String(labelPoints, 0, labelLength));
            stringBuilder.append(elapsedRealtime);
            stringBuilder.append(suffix);
        }
        // The update count is shown only when it is limited.
        if (this.numUpdates != Integer.MAX_VALUE) {
            stringBuilder.append(SingleKeyDecoder.decodeText("", (short) (KeyPivot.get() ^ 0xffff9fc6)));
            stringBuilder.append(this.numUpdates);
        }
        return stringBuilder.append(']').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is written under a fixed id from 1 to 8 between beginHeader and finishHeader.
        // The reader must use the same ids and types.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.priority);
        ParcelWriter.writeLong(parcel, 2, this.interval);
        ParcelWriter.writeLong(parcel, 3, this.fastestInterval);
        ParcelWriter.writeBoolean(parcel, 4, this.fastestIntervalExplicit);
        ParcelWriter.writeLong(parcel, 5, this.expirationTime);
        ParcelWriter.writeInt(parcel, 6, this.numUpdates);
        ParcelWriter.writeFloat(parcel, 7, this.smallestDisplacement);
        ParcelWriter.writeLong(parcel, 8, this.maxWaitTime);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
