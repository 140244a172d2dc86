package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SeedCounter {
    public static int next() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }
}
