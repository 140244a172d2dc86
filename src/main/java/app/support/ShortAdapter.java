/*
 * JSON type adapter for short values that reads an int token or a JSON null and writes any Number
 * unchanged.
 */
package app.support;

import java.io.IOException;

public class ShortAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() != JsonToken.NULL) {
            try {
                // Narrowing wraps instead of failing, so 40000 becomes -25536.
                return Short.valueOf((short) jsonReader.nextInt());
            } catch (NumberFormatException e) {
                throw new AppException2(e);
            }
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        jsonWriter.value(number);
    }
}
