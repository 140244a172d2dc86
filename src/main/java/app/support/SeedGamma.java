package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SeedGamma {
    public static int get() {
        return 0;
    }
}
