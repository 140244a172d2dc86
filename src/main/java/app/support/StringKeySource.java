package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class StringKeySource {
    public static int nextKey() {
        return 0;
    }
}
