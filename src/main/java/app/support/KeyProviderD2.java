package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class KeyProviderD2 {
    public static int getKey() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }
}
