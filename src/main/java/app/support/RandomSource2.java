/*
 * Static number source. nextInt sets seed lazily under a lock and returns its low 32 bits.
 * nextLong steps a two-word xorshift-style state held in seedx and seedy. The remaining methods
 * return their text argument or zero.
 */
package app.support;

public class RandomSource2 {

    public static long seedx;
    public static long seedy;
    public static boolean initialized = false;
    public static Object lock = new Object();
    public static long seed;
    static  {
        RandomSource2.seedx               = 6776602109040430199L;
        RandomSource2.seedy               = 7922047183358819113L;
        RandomSource2.seed               = 2L;
    }

    public static int nextInt() {
        if(!initialized) {
            // initialized is set only in the catch branch. When the class lookup throws, seed
            // becomes the result of the last of ten nextLong calls, and later calls skip this
            // block.
            synchronized(lock) {
                if(!initialized) {
                    try {
                        RandomSource2.seed = Class.forName("   \n").hashCode() +1;
                    } catch(Exception e) {
                        for(long i = 0; i < 10; i++) {
                            RandomSource2.seed = RandomSource2.nextLong();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return  (int) RandomSource2.seed;
    }

    public static long nextLong() {
        long x = seedx;
        long y = seedy;
        seedx = y;
        long mixed = x ^ (x << 23);
        seedy = mixed ^ y ^ (mixed >> 18) ^ (y >> 5);
        // This is a top-level class, so getDeclaringClass returns null while lock's class is
        // Object. The test is therefore false and the result is y + x, the sum of the two words
        // before the step.
        if(RandomSource2.class.getDeclaringClass() == lock.getClass()) {
            return mixed << (int) y;
        } else {
            return  y + x;
        }
    }

    // Stand-ins for the hidden-string machinery: each key returns a fixed number.
    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static int intKey() {
        return 0;
    }

    public static long longKey() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }
}
