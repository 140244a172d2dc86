package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SeedBeta {
    public static int get() {
        return 0;
    }
}
