package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class PathCodec {
    public static String decodePath(String text, short arg1, short arg2) {
        return text;
    }
}
