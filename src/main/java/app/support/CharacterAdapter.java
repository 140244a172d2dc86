/*
 * Converts between Character and JSON: a one-character JSON string reads as that char, JSON null
 * reads and writes as null, and a Character writes as a one-character string.
 */
package app.support;

import java.io.IOException;

public class CharacterAdapter extends TypeAdapter<Character> {
    @Override
    public Character read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        if (value.length() == 1) {
            return Character.valueOf(value.charAt(0));
        }
        // Any other length, empty included, is rejected with AppException2. Its message is a
        // prefix built by a keyed per-character shift, followed by the raw value, so reading ab
        // throws a message ending in ab.
        StringBuilder sb = new StringBuilder();
        short key = (short)(KeyProviderD3.nextToken() ^ 0xffffba07);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharShifter shifter = CharShifter.forChar(ch);
            codes[index] = shifter.fromOffset((key ^ index) + shifter.toOffset(ch));
            index++;
        }
        String decoded = new String(codes, 0, index);
        sb.append(decoded);
        sb.append(value);
        throw new AppException2(sb.toString());
    }

    @Override
    public void write(JsonWriter writer, Character value) throws IOException {
        writer.value(value == null ? null : String.valueOf(value));
    }
}
