package support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class TextMask {
    public static String unmask(String text, short arg1) {
        return text;
    }
}
