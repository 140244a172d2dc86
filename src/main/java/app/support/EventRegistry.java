/*
 * Holds static listener lists and service factories, and its static initializer builds four tag
 * strings by per-character key arithmetic. The third tag becomes the shared ApiKey descriptor,
 * bound to factoryMap and listeners, and the fourth builds an ApiKey bound to defaultMap and
 * lifecycleListeners. Field initializers run before the static block in textual order, so every
 * factory and list is already set when the block reads it.
 */
package app.support;

import com.google.android.gms.common.api.Scope;

public final class EventRegistry {
    public static final ListenerList<SignInClient2> listeners = new ListenerList<>();
    public static final ListenerList<SignInClient2> lifecycleListeners = new ListenerList<>();
    public static final ServiceFactory<SignInClient2, SettingsSnapshot> factoryMap = new ServiceClientFactory();
    public static final ServiceFactory<SignInClient2, Object> defaultMap = new SettingsFactory();
    public static final ApiKey<SettingsSnapshot> descriptor;

    static {
        // The cast keeps only the low 16 bits of the XOR result, so key and step wrap into the
        // short range.
        short firstKey = (short) (SeededRandom.nextInt() ^ 0xffffd9a9);
        short firstStep = (short) (SeededRandom.nextInt() ^ 0xffffe9e1);
        // Output arrays are sized to the source length because each input code point yields
        // exactly one output code point.
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Since * binds before ^, the subtracted offset is (position * step) XOR key; for
            // example position 2, step 3, key 5 gives 6 XOR 5 = 3.
            firstCodes[firstLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (firstLength * firstStep ^ firstKey));
            firstLength++;
        }
        String firstTag = new String(firstCodes, 0, firstLength);
        new Scope(firstTag);
        short secondKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffb5c0);
        int[] secondCodes = new int["".length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Here the subtracted offset is twice the key plus the position.
            secondCodes[secondLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (secondKey + secondKey + secondLength));
            secondLength++;
        }
        String secondTag = new String(secondCodes, 0, secondLength);
        new Scope(secondTag);
        // Raw-typed locals capture the fields that are already initialized above, for use in the
        // descriptor.
        ServiceFactory factory = factoryMap;
        ListenerList listenerList = listeners;
        short thirdKey = (short) (RandomSource.nextSeed() ^ 0x49cc);
        short thirdStep = (short) (RandomSource.nextSeed() ^ 0x653a);
        int[] thirdCodes = new int["".length()];
        CodePointReader thirdReader = new CodePointReader("");
        int thirdLength = 0;
        while (thirdReader.hasNext()) {
            int codePoint = thirdReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.values;
            // Because + binds tighter than ^, the added offset is the table entry XOR (2 * key +
            // position * step), and position modulo the table length keeps the index inside the
            // table.
            thirdCodes[thirdLength] = mapper.fromIndex((table[thirdLength % table.length] ^ thirdKey + thirdKey + thirdLength * thirdStep) + index);
            thirdLength++;
        }
        String thirdTag = new String(thirdCodes, 0, thirdLength);
        // The descriptor pairs the third tag with the factory and listener list captured just
        // above.
        descriptor = new ApiKey<>(thirdTag, factory, listenerList);
        ServiceFactory defaultFactory = defaultMap;
        ListenerList lifecycleList = lifecycleListeners;
        short fourthKey = (short) (RandomSource2.nextInt() ^ 0xffffaf78);
        short fourthStep = (short) (RandomSource2.nextInt() ^ 0xffffd759);
        int[] fourthCodes = new int["".length()];
        CodePointReader fourthReader = new CodePointReader("");
        int fourthLength = 0;
        while (fourthReader.hasNext()) {
            int codePoint = fourthReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.values;
            // The subtracted offset is the table entry XOR (position * step + key), with the table
            // index wrapping by modulo.
            fourthCodes[fourthLength] = mapper.fromIndex(index - (table[fourthLength % table.length] ^ fourthLength * fourthStep + fourthKey));
            fourthLength++;
        }
        String fourthTag = new String(fourthCodes, 0, fourthLength);
        new ApiKey<>(fourthTag, defaultFactory, lifecycleList);
    }
}
