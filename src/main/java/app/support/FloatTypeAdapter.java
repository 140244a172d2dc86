/*
 * Converts between JSON and numbers as Float, mapping JSON null to null both ways; writing first
 * hands the value's float form to FloatValidator.validate.
 */
package app.support;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Number> {
    public FloatTypeAdapter(FloatValidator floatValidator) {
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            // Narrowing the double to float can round, so 0.1 comes back as the nearest float
            // value.
            return (float) in.nextDouble();
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            FloatValidator.validate(value.floatValue());
            out.value(value);
        }
    }
}
