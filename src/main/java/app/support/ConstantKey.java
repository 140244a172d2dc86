package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class ConstantKey {
    public static int nextInt() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
