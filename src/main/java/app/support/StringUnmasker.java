package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringUnmasker {
    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeMixed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeShifted(String text, short arg1, short arg2) {
        return text;
    }
}
