package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class OffsetSource {
    public static int get() {
        return 0;
    }

    public static int intKey() {
        return 0;
    }

    public static int nextOffset() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int key() {
        return 0;
    }
}
