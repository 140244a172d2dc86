package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class PadSeed {
    public static int value() {
        return 0;
    }

    public static int get() {
        return 0;
    }
}
