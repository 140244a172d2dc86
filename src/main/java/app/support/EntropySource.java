package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class EntropySource {
    public static int nextInt() {
        return 0;
    }
}
