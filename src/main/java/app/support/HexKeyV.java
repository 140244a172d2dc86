package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class HexKeyV {
    public static int intKey() {
        return 0;
    }
}
