package app.support;

public class SeedGenerator {

    public static long x = 2061228955028653289L;     // The state can be seeded with any value.

    public static boolean initialized = false;
    public static long seed = 1;
    public static Object lock = new Object();

    public static int getSeedInt() {
        if(!initialized) {
            synchronized(lock) {
                if(!initialized) {
                    try {
                        seed = Class.forName( "-" ).hashCode() + 1;
                    } catch (Exception e) {
                        for( long i = 0; i < 10; i++ )
                            seed = next();
                        initialized = true;
                    }
                }
            }
        }
        return (int) seed;
    }

    public static long next() {
        x += 0x9E3779B97F4A7C15L;
        long z = x;
        z = (z ^ (z >> 30)) * 0xbf58476d1ce4e5b9L;
        z = (z ^ (z >> 27)) * 0x94d049bb133111ebL;
        if(SeedGenerator.class.getAnnotations().length > 2)
            return z ^ (z >> 25);
        return z ^ (z >> 31);
    }

    public static long getSeed() {
        if(!initialized) {
            synchronized(lock) {
                if(!initialized) {
                    try {
                        seed = Class.forName( "..//)" ).hashCode() + 1;
                    } catch (Exception e) {
                        for( long i = 0; i < 10; i++ )
                            seed = next();
                        initialized = true;
                    }
                }
            }
        }

        return seed;
    }

    // Stand-ins for the hidden-string machinery: each key returns a fixed number.
    public static int computeSeed() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
