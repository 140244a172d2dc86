package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class ConstKeySource {
    public static int getKey() {
        return 0;
    }
}
