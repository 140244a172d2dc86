package app.support;

import java.util.concurrent.TimeUnit;

/**
 * A duration in a time unit, with an optional skip count.
 */
public final class Interval {
    public int skipCount;
    public TimeUnit unit;
    public int duration;

    /**
     * Sets the skip count. It is not considered by {@link #equals(Object)}.
     * @param i the skip count
     */
    private void setSkipCount(int i) {
        this.skipCount = i;
    }

    /**
     * Get the value of the interval in nanoseconds.
     * @return the interval as nanos
     */
    private long getNanos() {
        return unit.toNanos(duration);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(duration);
        buf.append(' ');
        buf.append(unit);
        if (skipCount > 0) {
            buf.append(IntegrityChecker.decodeText("", (short) (KeyProviderA.nextKey() ^ 0x3f77)));
            buf.append(skipCount);
            buf.append(']');
        }
        return buf.toString();
    }

    @Override
    public int hashCode() {
        int hash = 37 * duration;
        hash ^= unit.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Interval) {
            Interval other = (Interval) o;
            return duration == other.duration & unit == other.unit;
        }
        return false;
    }

    // static accessors for the private members
    public static void assignSkipCount(Interval interval, int newValue) {
        interval.setSkipCount(newValue);
    }

    public static long getNanosOf(Interval interval) {
        return interval.getNanos();
    }
}
