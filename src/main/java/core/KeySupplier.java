package core;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class KeySupplier {
    public static int nextKey() {
        return 0;
    }
}
