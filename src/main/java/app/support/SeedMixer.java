package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SeedMixer {
    public static int nextInt() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }
}
