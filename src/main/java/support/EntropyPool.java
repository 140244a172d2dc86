package support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class EntropyPool {
    public static int nextValue() {
        return 0;
    }
}
