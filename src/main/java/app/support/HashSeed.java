package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class HashSeed {
    public static int getValue() {
        return 0;
    }
}
