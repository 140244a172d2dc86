package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class ShiftSource {
    public static int get() {
        return 0;
    }

    public static int intKey() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int key() {
        return 0;
    }
}
