/*
 * Reads and writes Number values for a JSON type adapter, mapping JSON null to Java null in both
 * directions.
 */
package app.support;

import java.io.IOException;

public class NumberTypeAdapter4 extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader reader) throws IOException {
        // The null token must be consumed with nextNull, or the reader would stay positioned on
        // it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextNumber();
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            // Writes the number's toString text through the String overload of value.
            writer.value(value.toString());
        }
    }
}
