/*
 * Base for converters between a type and JSON streams. nullSafe wraps this adapter in
 * NullSafeTypeAdapter.
 */
package app.support;

import java.io.IOException;

public abstract class TypeAdapter<T> {

    public abstract void write(JsonWriter out, T value) throws IOException;

    public abstract T read(JsonReader in) throws IOException;

    public final TypeAdapter<T> nullSafe() {
        return new NullSafeTypeAdapter<>(this);
    }

    /**
     * Writes the value into an in-memory JsonValueWriter and returns the resulting tree. An
     * IOException becomes an unchecked AppException.
     */
    public final JsonValue toBytes(T value) {
        try {
            JsonValueWriter writer = new JsonValueWriter();
            write(writer, value);
            return writer.toJsonValue();
        } catch (IOException e) {
            throw new AppException(e);
        }
    }
}
