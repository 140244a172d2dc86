package support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SeedFactory {
    public static int nextInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
