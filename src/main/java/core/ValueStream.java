package core;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class ValueStream {
    public static int nextValue() {
        return 0;
    }
}
