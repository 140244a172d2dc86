package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class KeyedStringDecoder {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decode(String text, short arg1, short arg2) {
        return text;
    }
}
