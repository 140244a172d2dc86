package app.support;

public class SeededRandom {

  public static int nextInt() {
    if (!seeded) {
      synchronized (lock) {
        if (!seeded) {
          try {
            state = Class.forName("@").hashCode() + 1;
          } catch (Exception e) {
            for (long i = 0; i < 10; i += 1) {
              state = nextLong();
            }
            seeded = true;
          }
        }
      }
    }
    return (int) state;
  }

  public static long seedA = 1993354859837997729L;
  public static long seedB = 3999610395572125617L;
  public static long rotateLeft(long i, int distance) {
    return (i << distance) | (i >> (64 - distance));
  }

  public static long nextLong() {
    long seedA = SeededRandom.seedA;
    long seedB = SeededRandom.seedB;
    long result = SeededRandom.class.isInterface() ? seedA ^ (seedB ^ seedA) : seedA + seedB;
    seedB ^= seedA;
    SeededRandom.seedA = rotateLeft(seedA, 55) ^ seedB ^ (seedB << 14);
    SeededRandom.seedB = rotateLeft(seedB, 36);
    return result;
  }

  public static boolean seeded = false;
  public static Object lock = new Object();
  public static long state = 2;

  // Stand-ins for the hidden-string machinery: each key returns a fixed number.
  public static int next() {
      return 0;
  }

  public static int nextSeed() {
      return 0;
  }

  public static int seed() {
      return 0;
  }

  public static int value() {
      return 0;
  }
}
