package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class MixKeySource {
    public static int key() {
        return 0;
    }
}
