package support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SeedValue {
    public static int seed() {
        return 0;
    }
}
