package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class CountSeeds {
    public static int nextInt() {
        return 0;
    }
}
