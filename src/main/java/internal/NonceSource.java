package internal;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class NonceSource {
    public static int get() {
        return 0;
    }
}
