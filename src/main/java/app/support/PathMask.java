package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class PathMask {
    public static int value() {
        return 0;
    }
}
