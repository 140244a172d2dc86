package core;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class OffsetCipher {
    public static String decodeString(String text, short arg1) {
        return text;
    }

    public static String decodeStringAlt(String text, short arg1) {
        return text;
    }

    public static String decodeWithOffsets(String text, short arg1, short arg2) {
        return text;
    }
}
