package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class KeyCounter {
    public static int nextValue() {
        return 0;
    }
}
