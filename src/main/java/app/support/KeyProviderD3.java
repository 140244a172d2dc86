package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class KeyProviderD3 {
    public static int nextToken() {
        return 0;
    }
}
