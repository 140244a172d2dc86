package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class TextSeed {
    public static int getSeedInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
