/*
 * Describes one field of an object for Gson stream-based JSON: its JSON name, and whether it takes
 * part in serialization and in deserialization. Subclasses decide whether a given object's field
 * is written and do the actual reading from a JsonReader into the object and writing to a
 * JsonWriter.
 */
package app.support;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class FieldBinding {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;

    public FieldBinding(String name, boolean serialized, boolean deserialized) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    public abstract boolean shouldSerialize(Object obj) throws IOException, IllegalAccessException;

    public abstract void read(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException;

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException;
}
