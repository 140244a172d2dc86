/*
 * Abstract hook that consumes input from a Gson JsonReader, with one shared instance kept in a
 * mutable static field.
 */
package app.support;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

public abstract class JsonReaderAccess {
    public static JsonReaderAccess instance;

    public abstract void read(JsonReader jsonReader) throws IOException;
}
