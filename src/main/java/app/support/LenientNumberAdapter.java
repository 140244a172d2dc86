/*
 * Reads a JSON number with nextNumber and rethrows a NumberFormatException as AppException2; JSON
 * null reads as null, and writing passes the Number straight to the writer.
 */
package app.support;

import java.io.IOException;

public class LenientNumberAdapter extends TypeAdapter<Number> {

    @Override public Number read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        try {
            return in.nextNumber();
        } catch (NumberFormatException e) {
            throw new AppException2(e);
        }
    }

    @Override public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
