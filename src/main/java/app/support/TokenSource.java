package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class TokenSource {
    public static int next() {
        return 0;
    }
}
