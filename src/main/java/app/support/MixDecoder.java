package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class MixDecoder {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decodePair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeShift(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeXorMix(String text, short arg1, short arg2) {
        return text;
    }
}
