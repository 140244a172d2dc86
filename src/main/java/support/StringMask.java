package support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringMask {
    public static String strip(String text, short arg1) {
        return text;
    }

    public static String unmask(String text, short arg1, short arg2) {
        return text;
    }
}
