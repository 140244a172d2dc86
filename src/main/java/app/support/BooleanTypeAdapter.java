/*
 * Reads a JSON boolean leniently: a null token is consumed and gives null, and a string is parsed
 * with Boolean.parseBoolean, so only a case-insensitive "true" yields true. Any other token goes
 * through nextBoolean. Writing emits the value directly.
 */
package app.support;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader jsonReader) throws IOException {
        boolean nextBoolean;
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else if (peek == JsonToken.STRING) {
            nextBoolean = Boolean.parseBoolean(jsonReader.nextString());
        } else {
            nextBoolean = jsonReader.nextBoolean();
        }
        return Boolean.valueOf(nextBoolean);
    }

    @Override
    public void write(JsonWriter jsonWriter, Boolean bool) throws IOException {
        jsonWriter.value(bool);
    }
}
