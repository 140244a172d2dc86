/*
 * A type adapter factory that returns one fixed delegate when the requested raw type is exactly
 * rawType or otherType, and null for any other type. Its toString joins strings built at runtime
 * with both type names and the delegate.
 */
package app.support;

public class SingleTypeAdapterFactory2 implements RequestFactory2 {
    public final Class rawType;
    public final Class otherType;
    /**
     * The same delegate instance serves both types, so it has to handle values of either one.
     */
    public final TypeAdapter delegate;

    public SingleTypeAdapterFactory2(Class rawType, Class otherType, TypeAdapter delegate) {
        this.rawType = rawType;
        this.otherType = otherType;
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> createRequest(Serializer serializer, TypeToken<T> type) {
        Class<? super T> requestedType = type.getRawType();
        // Matching uses Class reference equality, so a subclass of rawType, for example, gets
        // null.
        return requestedType != this.rawType && requestedType != this.otherType ? null : this.delegate;
    }

    @Override
    public String toString() {
        // The first text piece comes from ZipCrcChecker.decodeSubShift with two derived keys and
        // is followed by the name of rawType.
        StringBuilder builder = new StringBuilder()
                .append(ZipCrcChecker.decodeSubShift("", (short) (KeyProviderA.getKey() ^ 0x60fc),
                        (short) (KeyProviderA.getKey() ^ 0x2192)))
                .append(this.rawType.getName());
        // Each character is mapped out, raised by the key plus its index, and mapped back in; the
        // resulting piece sits between the two type names.
        short key = (short) (KeyProviderA.getKey() ^ 0x6c56);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;

        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            chars[length] = handler.mapIn(key + length + handler.mapOut(code));
            ++length;
        }

        builder.append(new String(chars, 0, length))
                .append(this.otherType.getName());
        // This piece subtracts the key XOR the index instead of adding, and it comes right before
        // the delegate.
        short secondKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff9972);
        int[] secondChars = new int["".length()];
        StringCursor secondCursor = new StringCursor("");
        int secondLength = 0;

        while (secondCursor.hasNext()) {
            int code = secondCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            secondChars[secondLength] = handler.mapIn(handler.mapOut(code) - (secondKey ^ secondLength));
            ++secondLength;
        }

        return builder.append(new String(secondChars, 0, secondLength))
                .append(this.delegate)
                .append(ReflectionHelper.decodeStringA("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa30e)))
                .toString();
    }
}
