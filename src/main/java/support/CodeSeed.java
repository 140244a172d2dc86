package support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class CodeSeed {
    public static int seed() {
        return 0;
    }
}
