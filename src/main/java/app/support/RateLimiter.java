/*
 * Per-key rate limiting for repeated calls, with a count-based check that passes every n-th call
 * and a time-based check that enforces a minimum interval and counts calls skipped since the last
 * pass.
 */
package app.support;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class RateLimiter {
    public static final LogSiteCache registry = new LogSiteCache();
    public final AtomicLong invocationCount = new AtomicLong();
    public final AtomicLong lastTimestampNanos = new AtomicLong();
    public final AtomicInteger skippedCount = new AtomicInteger();

    public static RateLimiter forKey(Object logSiteKey) {
        return registry.getOrCreate(logSiteKey);
    }

    public boolean allowEveryN(int n) {
        // n must not be 0, because the modulo would throw ArithmeticException; with n = 3, calls 0
        // through 5 pass at 0 and 3.
        return this.invocationCount.getAndIncrement() % ((long) n) == 0;
    }

    public boolean tryAcquire(long timestampNanos, Interval logInterval) {
        long nowNanos = this.lastTimestampNanos.get();
        long intervalNanos = Interval.getNanosOf(logInterval) + nowNanos;
        // The first call passes because the stored time is 0. Later calls need a timestamp of at
        // least last plus interval, so with last 1000 and interval 500, 1400 is rejected and 1500
        // accepted. Losing the compareAndSet race counts as a skip.
        if (intervalNanos < 0 || !(timestampNanos >= intervalNanos || nowNanos == 0) || !this.lastTimestampNanos.compareAndSet(nowNanos, timestampNanos)) {
            this.skippedCount.incrementAndGet();
            return false;
        }
        // The skip count is reported and reset only on a pass.
        Interval.assignSkipCount(logInterval, this.skippedCount.getAndSet(0));
        return true;
    }
}
