package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringScrambler {
    public static String unscramble(String text, short arg1, short arg2) {
        return text;
    }

    public static String unscrambleMixed(String text, short arg1, short arg2) {
        return text;
    }

    public static String unscrambleRotated(String text, short arg1, short arg2) {
        return text;
    }
}
