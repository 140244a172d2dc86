package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SeedSource {
    public static int get() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int nextInt() {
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

    public static int currentSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }
}
