package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class MaskSeed {
    public static int get() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
