package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class ConstKeyV {
    public static int get() {
        return 0;
    }

    public static int getConstant() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
