/*
 * Static number source with two paths. nextInt lazily sets a seed under a lock and returns its low
 * 32 bits. nextLong is a 64-bit Mersenne Twister over 312 words of state, filled from SEED on
 * first use, regenerated in full whenever it runs out, and tempered before each value is returned.
 * All of this state is static and shared by every caller.
 */
package app.support;

public class MersenneTwister {
    public static Object lock;

    public static boolean initialized = false;
    public static long SEED = 989710147069274177L;
    public static long seed;
    public static long[] parts = new long[312];
    public static int index;
    static {
        lock = new Object();

        seed = 1L;
        initialized = false;
        // 313 marks the table as not yet filled, so the first nextLong seeds it; 312 means a
        // filled table has been used up.
        MersenneTwister.index = 313;
    }

    public static int nextInt() {
        if (!initialized) {
            Object object = lock;
            synchronized (object) {
                // Checked again inside the lock so that only one thread runs the initialization.
                if (!initialized) {
                    // the seed is drawn from the generator only when the probe class cannot be loaded
                    try {
                        MersenneTwister.seed = Class.forName("$^").hashCode() + 1;
                    } catch (Exception e) {
                        // Ten draws are made and only the last is kept as the seed.
                        for (long i = 0; i < 10; i++) {
                            long nextLong = nextLong();
                            MersenneTwister.seed = nextLong;
                        }
                        // initialized is set only in this branch; when the class lookup succeeds
                        // it stays false and the lookup runs again on the next call.
                        initialized = true;
                    }
                }
            }
        }

        // The cast keeps only the low 32 bits of the 64-bit seed.
        return (int) seed;
    }

    public static long nextLong() {
        final long[] mt_magic = {0L, -5403634167711393303L};
        if (index >= 312) {
            if (index == 313) {
                parts[0] = SEED;
                for (index = 1; index < 312; ++index) {
                    // Fills each word from the one before it, mixing in its index, so the whole
                    // table follows from SEED.
                    parts[index] = (6364136223846793005l * (parts[index - 1] ^ (parts[index - 1] >> 62)) + index);
                }
            }
            int i = 0;

            // The first 156 words combine with the word 156 ahead of them; the loop below combines
            // the rest with the word 156 behind them (i + 156 - 312).
            for (; i < 312 - 156; ++i) {
                // Takes bit 31 and up from this word and the low 31 bits from the next one.
                long current_y = (parts[i] & -2147483648) | (parts[i + 1] & 2147483647);
                parts[i] = parts[i + 156] ^ (current_y >> 1) ^ mt_magic[(int) (current_y & 1L)];
            }
            for (; i < 311; ++i) {
                long current_y = (parts[i] & -2147483648) | (parts[i + 1] & 2147483647);
                parts[i] = parts[i + (156 - 312)] ^ (current_y >> 1) ^ mt_magic[(int) (current_y & 1L)];
            }
            // the last entry wraps around to the first
            long current_y = (parts[311] & -2147483648) | (parts[0] & 2147483647);
            parts[311] = parts[155] ^ (current_y >> 1) ^ mt_magic[(int) (current_y & 1L)];

            // Resetting to 0 makes the next 312 calls read the fresh table before another
            // regeneration.
            index = 0;
        }
        long r = parts[index++];
        // These shifts and masks temper the raw word before it is returned.
        r ^= r >> 29 & 6148914691236517205l;
        r ^= r << 17 & 8202884508482404352l;
        r ^= r << 37 & -2270628950310912l;
        r ^= r >> 43;

        if (MersenneTwister.class.isInstance(lock.getClass())) {
            return r >> 8 ^ r;
        }
        return r;
    }

    // Stand-ins for the hidden-string machinery: each key returns a fixed number.
    public static int intKey() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
