/*
 * A factory that serves every type assignable to baseType, wrapping each request in a new
 * CheckedTypeAdapter that receives this factory and the concrete requested class; unrelated types
 * get null. Its toString assembles text built at runtime around the name of baseType and the
 * adapter.
 */
package app.support;

public class SubtypeAdapterFactory implements RequestFactory2 {
    public final Class baseType;
    public final TypeAdapter typeAdapter;

    public SubtypeAdapterFactory(Class baseType, TypeAdapter typeAdapter) {
        this.baseType = baseType;
        this.typeAdapter = typeAdapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> createRequest(Serializer serializer, TypeToken<T> type) {
        Class<? super T> requestedType = type.getRawType();
        // isAssignableFrom accepts baseType itself and all of its subtypes, and each matching call
        // builds a separate CheckedTypeAdapter.
        return !this.baseType.isAssignableFrom(requestedType)
                ? null
                : new CheckedTypeAdapter(this, requestedType);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each character is mapped out, lowered by three times the key plus its index, and mapped
        // back in.
        short key = (short) (RandomSource2.nextInt() ^ 0xfffffc37);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;

        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            chars[length] = handler.mapIn(handler.mapOut(code) - (key + key + key + length));
            ++length;
        }

        builder.append(new String(chars, 0, length))
                .append(this.baseType.getName())
                .append(AppHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff152)))
                .append(this.typeAdapter);
        // The trailing piece adds three times the second key plus the index instead of
        // subtracting.
        short secondKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa19b);
        int[] secondChars = new int["".length()];
        StringCursor secondCursor = new StringCursor("");
        int secondLength = 0;

        while (secondCursor.hasNext()) {
            int code = secondCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            secondChars[secondLength] = handler.mapIn(secondKey + secondKey + secondKey + secondLength + handler.mapOut(code));
            ++secondLength;
        }

        return builder.append(new String(secondChars, 0, secondLength))
                .toString();
    }
}
