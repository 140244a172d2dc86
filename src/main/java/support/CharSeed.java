package support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class CharSeed {
    public static int seed() {
        return 0;
    }
}
