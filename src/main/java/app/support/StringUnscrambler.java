package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringUnscrambler {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decodeReversed(String text, short arg1) {
        return text;
    }

    public static String decodeShifted(String text, short arg1) {
        return text;
    }

    public static String unscramble(String text, short arg1, short arg2) {
        return text;
    }
}
