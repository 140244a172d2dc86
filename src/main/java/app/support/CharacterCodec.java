package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class CharacterCodec {
    public static String decodeBitwiseA(String text, short arg1) {
        return text;
    }

    public static String decodePrimeMod(String text, short arg1) {
        return text;
    }
}
