package core;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class CharCipher {
    public static String decodeString(String text, short arg1) {
        return text;
    }

    public static String decodeStringShifted(String text, short arg1) {
        return text;
    }
}
