package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged; its key sources return a fixed number.
public class LookupB {
    public static String decodeOffset(String text, short arg1, short arg2) {
        return text;
    }

    public static int nextInt() {
        return 0;
    }
}
