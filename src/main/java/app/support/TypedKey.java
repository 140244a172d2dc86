/*
 * Pairs a name with a Class so values can be checked and cast to that type, and records whether
 * the key may repeat. of() creates a key that does not repeat, and the constructor checks the name
 * and the type before the key can be used. Equality and hashing are those of Object, so two keys
 * with the same name and type are still different keys. toString joins the class name, the key
 * name and the type name with built separators.
 */
package app.support;

public class TypedKey<T> {
    public final String name;
    public final Class<T> type;
    public final boolean repeatable;

    public static <T> TypedKey<T> of(String name, Class<T> type) {
        return new TypedKey<>(name, type, false);
    }

    public TypedKey(String name, Class<T> type, boolean repeatable) {
        // The name is checked before any field is set, so a rejected name throws before the key is
        // built.
        Preconditions2.requireJavaIdentifier(name);
        this.name = name;
        short messageKey = (short) (SeededRandom.nextInt() ^ 0xffff98c8);
        short messageShift = (short) (SeededRandom.nextInt() ^ 0xffffb9ad);
        int[] messageChars = new int["".length()];
        StringCursor messageCursor = new StringCursor("");
        int index = 0;
        while (messageCursor.hasNext()) {
            int cp = messageCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(cp);
            // Subtracts messageKey plus the position, then messageShift; key 5 and shift 1 at
            // position 2 subtract 8.
            messageChars[index] = handler.mapIn(handler.mapOut(cp) - (messageKey + index) - messageShift);
            index++;
        }
        // type must not be null; the built text is used as the failure message.
        Preconditions2.requireNonNull(type, new String(messageChars, 0, index));
        this.type = type;
        this.repeatable = repeatable;
    }

    public final String getName() {
        return this.name;
    }

    public final T castValue(Object value) {
        // Class.cast passes null through and throws ClassCastException for a value of another
        // type; for example, a key for Integer rejects a String.
        return (T) this.type.cast(value);
    }

    public final boolean isRepeatable() {
        return this.repeatable;
    }

    public void writeTo(Object obj, FluentSetter fluentSetter) {
        fluentSetter.withValue(getName(), obj);
    }

    @Override
    public final int hashCode() {
        // Final and identity-based: subclasses cannot change it, and equal names do not make two
        // keys equal.
        return super.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(TypedKey.class.getName())
                .append(ZipCrcChecker.decodeAddShift("", (short) (SeededRandom.nextInt() ^ 0xffffa8f4), (short) (SeededRandom.nextInt() ^ 0xffffd436)))
                .append(name);

    	short key = (short) (ConstKeyV.nextInt() ^ 0xffffd7e4);
        int[] byteArray = new int["".length()];
        int byteVal = 0;
        StringCursor chunk = new StringCursor("");
        while (chunk.hasNext()) {
            int nextByte = chunk.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(nextByte);
            int tmpByteVal = handler.mapOut(nextByte);
            short[] keyToUse = KeyTable.keys;
            // Addition binds before XOR, so the table entry is XORed with 2*key + position and the
            // result is added to the code point.
            int output = (keyToUse[byteVal % keyToUse.length] ^ key + key + byteVal) + tmpByteVal;
            int charVal = handler.mapIn(output);
            byteArray[byteVal] = charVal;
            byteVal += 1;
        }
        builder.append(new String(byteArray, 0, byteVal)).append(type.getName());

        short shift2Val = (short) (SeededRandom2.nextInt() ^ 0xfffff414);
        short shift3Val = (short) (SeededRandom2.nextInt() ^ 0xffff91c3);
        int[] byteArray2 = new int["".length()];
        int byteVal2 = 0;
        
        StringCursor chunk2 = new StringCursor("");
        while (chunk2.hasNext()) {
            int nextByte2 = chunk2.nextChar();
            CharacterHandler handler2 = CharacterHandler.forCode(nextByte2);
            int tmpByteVal2 = handler2.mapOut(nextByte2);

            // Multiplication binds before XOR: position 3 with shift3Val 2 and shift2Val 1
            // subtracts 6 ^ 1 = 7.
            int output2 = tmpByteVal2 - (byteVal2 * shift3Val ^ shift2Val);
            int charVal2 = handler2.mapIn(output2);
            byteArray2[byteVal2] = charVal2;
            byteVal2 += 1;
        }

		return builder.append(new String(byteArray2, 0, byteVal2)).toString();
    }
}
