/*
 * Reads JSON numbers as Double and writes Number values, with JSON null mapping to Java null in
 * both directions; the FloatValidator given to the constructor is not stored.
 */
package app.support;

import java.io.IOException;

public class NumberTypeAdapter2 extends TypeAdapter<Number> {

    public NumberTypeAdapter2(final FloatValidator floatValidator) {
        super();
    }

    @Override
    public Double read(final JsonReader reader) throws IOException {
        final JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextDouble();
    }

    @Override
    public void write(final JsonWriter writer, final Number n) throws IOException {
        if (n == null) {
            writer.nullValue();
        }
        else {
            // The double form is passed to FloatValidator before writing, but the original Number
            // is what gets written.
            FloatValidator.checkValidFloatingPoint(n.doubleValue());
            writer.value(n);
        }
    }
}
