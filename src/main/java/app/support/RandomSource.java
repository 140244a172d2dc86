/*
 * Counter-based pseudo-random generator. nextWord turns a four-word counter into blocks of four
 * output words through ten rounds of multiply-and-XOR mixing. nextSeed derives a cached int seed
 * from ten 64-bit draws on first use. All state is static, and only nextSeed's setup takes a lock.
 */
package app.support;

public class RandomSource {
    public static long seedA = 2627701604038382146L;
    public static long seedB = 8087778440741396455L;
    public static long seedC = 665913748844489761L;
    public static long seedD = 5801029963319776074L;
    public static boolean initialized = false;
    public static long seed = 4L;
    public static Object lock = new Object();
    public static int[] counter = new int[]{(int) RandomSource.seedA, (int) RandomSource.seedB, (int) RandomSource.seedC, (int) RandomSource.seedD};
    public static int[] block = new int[4];
    /**
     * Starting at 4 makes the first nextWord call build a block.
     */
    public static int index = 4;

    public static int nextSeed() {
        if (!initialized) {
            // Checked again under lock so that concurrent first callers do not both run the setup.
            synchronized (lock) {
                if (!initialized) {
                    try {
                        seed = Class.forName("_=").hashCode() + 1;
                    } catch (Exception e) {
                        long j = 0;
                        while (((long) j) < 10) {
                            // Only the last of the ten values is kept, so this loop advances the
                            // stream by twenty words.
                            seed = nextLong();
                            j = (long) (j + 1);
                        }
                        initialized = true;
                    }
                }
            }
        }
        return (int) seed;
    }

    public static int multiplyHigh(int x, int y) {
        // Returns the high 32 bits of the signed 64-bit product; for example 65536 * 65536 = 2^32
        // gives 1.
        return (int) ((((long) x) * ((long) y)) >> 32);
    }

    public static int nextWord() {
        if (index > 3) {
            index = 0;
            // The current counter becomes the block input before the counter advances, so each
            // counter value feeds one block.
            System.arraycopy(counter, 0, block, 0, 4);
            // Adds one to the counter as a 128-bit number with counter[3] lowest, carrying into
            // the next word only when a word wraps to 0.
            counter[3] = counter[3] + 1;
            if (counter[3] == 0) {
                counter[2] = counter[2] + 1;
                if (counter[2] == 0) {
                    counter[1] = counter[1] + 1;
                    if (counter[1] == 0) {
                        int[] iArr = counter;
                        iArr[0] = iArr[0] + 1;
                    }
                }
            }
            scramble(block);
        }
        if (RandomSource.class.toString().equals("")) {
            return block[index];
        }
        return block[index++];
    }

    public static long nextLong() {
        // The first word becomes the high half, and the second is masked so its sign extension
        // cannot overwrite the high half.
        return (((long) nextWord()) << 32) | (((long) nextWord()) & 0xffffffffL);
    }

    public static void scramble(int[] seed) {
        int[] iArr = new int[]{1323038458, 1788940415};
        int[] iArr2 = new int[]{-845247145, -766435501};
        // Each round's keys are the base keys times the round number, wrapping on overflow.
        for (int i = 1; i <= 10; i++) {
            int[] iArr3 = new int[]{iArr[0] * i, iArr[1] * i};
            int[] iArr4 = new int[4];
            iArr4[0] = seed[1] * iArr2[0];
            iArr4[2] = seed[3] * iArr2[1];
            // Words 1 and 3 are multiplied; the high halves are XORed with a round key and a
            // neighbouring word, the low halves are kept, and all four are written back for the
            // next round.
            iArr4[3] = (multiplyHigh(seed[1], iArr2[0]) ^ iArr3[0]) ^ seed[0];
            iArr4[1] = (multiplyHigh(seed[3], iArr2[1]) ^ iArr3[1]) ^ seed[2];
            System.arraycopy(iArr4, 0, seed, 0, 4);
        }
    }

    // Stand-ins for the hidden-string machinery: each key returns a fixed number.
    public static int nextInt() {
        return 0;
    }

    public static int nextNonce() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
