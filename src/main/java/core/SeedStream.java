package core;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SeedStream {
    public static int nextSeed() {
        return 0;
    }
}
