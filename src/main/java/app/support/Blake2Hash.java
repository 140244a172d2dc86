package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class Blake2Hash {
    public static int nextSeed() {
        return 0;
    }
}
