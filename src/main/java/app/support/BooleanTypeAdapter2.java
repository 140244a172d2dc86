package app.support;

import java.io.IOException;

/**
 * Type adapter which reads booleans from JSON and writes them as string values.
 */

public class BooleanTypeAdapter2 extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(final JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return Boolean.valueOf(reader.nextString());
    }

    @Override
    public void write(final JsonWriter writer, final Boolean value) throws IOException {
        writer.value(value == null ? Utils.decodeValue("DLDE", (short) (MersenneTwister.nextInt() ^ 0x73dd)) : value.toString());
    }
}
