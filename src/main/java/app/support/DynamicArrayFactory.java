package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class DynamicArrayFactory {
    public static int intKey() {
        return 0;
    }
}
