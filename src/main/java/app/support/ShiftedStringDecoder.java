package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class ShiftedStringDecoder {
    public static String decodeStringShifted(String text, short arg1) {
        return text;
    }
}
