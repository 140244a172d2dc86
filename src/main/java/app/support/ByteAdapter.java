/*
 * Reads JSON numbers as bytes and writes any Number back as a plain JSON value.
 */
package app.support;

import java.io.IOException;

public class ByteAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader reader) throws IOException {
        // A JSON null is consumed and returned as null instead of being read as an int.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        try {
            // The int is narrowed by a cast, so values outside the byte range wrap: 300 becomes
            // 44.
            return (byte) reader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonDataException(e);
        }
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
        writer.value(value);
    }
}
