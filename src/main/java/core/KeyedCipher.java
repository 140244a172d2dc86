package core;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class KeyedCipher {
    public static String decodeKeyed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeShifted(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringShifted(String text, short arg1, short arg2) {
        return text;
    }
}
