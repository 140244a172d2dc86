package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class KeyedText {
    public static String decode(String text, short arg1) {
        return text;
    }
}
