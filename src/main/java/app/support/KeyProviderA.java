package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged; its key sources return a fixed number.
public class KeyProviderA {
    public static String decodeA(String text, short arg1, short arg2) {
        return text;
    }

    public static int get() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int nextNonce() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
