/*
 * Holds six typed keys, each pairing a name with the class of the values stored under it. All the
 * names are built in the static initializer, some by per-character loops over CharCodec indices
 * and some by decoder helpers, with keys drawn from the key providers. Class initialization
 * therefore runs every transform on first access to any field, and each final field is assigned
 * exactly once there.
 */
package app.support;

public final class TypeTokens
{
    public static final TypedKey<Throwable> throwableType;


    public static final TypedKey<Integer> integerType;


    public static final TypedKey<Interval> intervalType;


    public static final TypedKey<Boolean>  booleanType;


    public static final TypedKey<SortedMultiValueMap> sortedMultiValueMapType;


    public static final TypedKey<Payload> payloadType;


    // Key names are decoded when the class is initialized
    static {
        // Throwable key: each code point's CharCodec index is reduced by twice the key plus its
        // position, then mapped back to a code point.
        short throwableKey = (short) (KeyProviderA.nextInt() ^ 0x4177);
        int[] throwableCodes = new int["".length()];
        StringCursor throwableCursor = new StringCursor("");
        int throwableCount = 0;
        while (throwableCursor.hasNext()) {
            int codePoint = throwableCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            throwableCodes[throwableCount] = codec.fromIndex(codec.toIndex(codePoint) - (throwableKey + throwableKey + throwableCount));
            throwableCount++;
        }
        throwableType = TypedKey.of( new String(throwableCodes, 0, throwableCount), Throwable.class );

        // Integer key: each index is raised by a KeyTable entry, chosen by position modulo the
        // table length. Java precedence makes + and * bind tighter than ^, so the entry is XORed
        // with key + key + position * step.
        short integerKey = (short) (KeyProviderC.nextInt() ^ 0x71f2);
        short integerStep = (short) (KeyProviderC.nextInt() ^ 0x4038);
        int[] integerCodes = new int["".length()];
        StringCursor integerCursor = new StringCursor("");
        int integerCount = 0;
        while (integerCursor.hasNext()) {
            int codePoint = integerCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int index = codec.toIndex(codePoint);
            short[] table = KeyTable.values;
            integerCodes[integerCount] = codec.fromIndex((table[integerCount % table.length] ^ integerKey + integerKey + integerCount * integerStep) + index);
            integerCount++;
        }
        integerType = TypedKey.of( new String(integerCodes, 0, integerCount), Integer.class );

        // Interval key: subtracts the table entry XORed with position * step + key, the opposite
        // direction to the integer transform.
        short intervalKey = (short) (KeyProviderC.nextInt() ^ 0x38c5);
        short intervalStep = (short) (KeyProviderC.nextInt() ^ 0x3a9e);
        int[] intervalCodes = new int["".length()];
        StringCursor intervalCursor = new StringCursor("");
        int intervalCount = 0;
        while (intervalCursor.hasNext()) {
            int codePoint = intervalCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int index = codec.toIndex(codePoint);
            short[] table = KeyTable.values;
            intervalCodes[intervalCount] = codec.fromIndex(index - (table[intervalCount % table.length] ^ intervalCount * intervalStep + intervalKey));
            intervalCount++;
        }
        intervalType = TypedKey.of( new String(intervalCodes, 0, intervalCount), Interval.class );

        // The boolean and sorted-multi-value-map names come from shared decoder helpers rather
        // than inline loops.
        booleanType = TypedKey.of( StringDecoder.decodeStringOffset("", (short) (KeyProviderD.nextInt() ^ 0x63c0), (short) (KeyProviderD.nextInt() ^ 0x3203) ), Boolean.class );

        sortedMultiValueMapType = TypedKey.of( ReflectionHelper.decodeString("", (short) (KeyProviderA.nextInt() ^ 0x17c9)), SortedMultiValueMap.class );

        // Payload key: same shape as the throwable transform, but it adds twice the key plus the
        // position instead of subtracting.
        short payloadKey = (short) (KeyProviderA.nextInt() ^ 0x4840);
        int[] payloadCodes = new int["".length()];
        StringCursor payloadCursor = new StringCursor("");
        int payloadCount = 0;
        while (payloadCursor.hasNext()) {
            int codePoint = payloadCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            payloadCodes[payloadCount] = codec.fromIndex(payloadKey + payloadKey + payloadCount + codec.toIndex(codePoint));
            payloadCount++;
        }
        payloadType = TypedKey.of( new String(payloadCodes, 0, payloadCount), Payload.class );
    }
}
