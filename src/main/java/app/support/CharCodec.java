package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged; it maps each code point to itself.
public class CharCodec extends CharacterHandler {
    private static final CharCodec IDENTITY = new CharCodec();

    public static CharCodec forCode(int value) {
        return IDENTITY;
    }

    public int getKind() {
        return 0;
    }

    public boolean accepts(int value) {
        return true;
    }

    public int mapIn(int value) {
        return value;
    }

    public int mapOut(int value) {
        return value;
    }

    public static String decodeIndexed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeMessage(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeMixed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeOffset(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeRotated(String text, short arg1, short arg2) {
        return text;
    }

    public static CharCodec forChar(int value) {
        return IDENTITY;
    }

    public static CharCodec forCodePoint(int value) {
        return IDENTITY;
    }

    public static CharCodec of(int value) {
        return IDENTITY;
    }
}
