package app.support;

public abstract class CharacterHandler {
    public static final CharacterHandler defaultHandler = new IndexMapper();
    public static final CharacterHandler firstHandler = new OffsetCodec();
    public static final CharacterHandler secondHandler = new SurrogateCodec();

    public static CharacterHandler forCode(int codePoint) {
        if (codePoint == 0) {
            return firstHandler;
        } else if (((MersenneTwister.nextInt() ^ 0x62008a8e) & codePoint) != 0) {
            return secondHandler;
        } else {
            return (codePoint & 0x780) == 0 ? defaultHandler : firstHandler;
        }
    }

    public abstract int getKind();

    public abstract boolean accepts(int codePoint);

    public abstract int mapIn(int value);

    public abstract int mapOut(int value);
}
