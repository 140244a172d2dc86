/*
 * Type adapter for values declared as plain Object. read builds a tree of standard Java values
 * from whatever JSON token comes next, recursing into arrays and objects. write looks up the
 * adapter for the value's actual runtime class and delegates to it.
 */
package app.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    public static final AdapterFactory FACTORY = new ObjectAdapterFactory();

    public final FloatValidator gson;

    public ObjectTypeAdapter(FloatValidator gson2) {
        this.gson = gson2;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Token mapping: an array becomes an ArrayList, an object a RedBlackTreeMap keyed by
        // member name, a string a String, a number a Double, a boolean a Boolean, and null becomes
        // null.
        switch (jsonReader.peek()) {
            case BEGIN_ARRAY:
                List<Object> arrayList = new ArrayList<>();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(read(jsonReader));
                }
                jsonReader.endArray();
                return arrayList;
            case BEGIN_OBJECT:
                Map<String, Object> lCStringredBlackTreeMap = new RedBlackTreeMap<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Member values are read recursively with this same adapter, and a repeated
                    // member name replaces the earlier value through put.
                    lCStringredBlackTreeMap.put(jsonReader.nextName(), read(jsonReader));
                }
                jsonReader.endObject();
                return lCStringredBlackTreeMap;
            case STRING:
                return jsonReader.nextString();
            case NUMBER:
                // Every number is read as a Double, so 42 comes back as 42.0, and longs above 2^53
                // can lose precision.
                return jsonReader.nextDouble();
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                // Reached for tokens that cannot start a value, such as END_DOCUMENT or a member
                // name.
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        TypeAdapter typeAdapter = this.gson.getAdapter(obj.getClass());
        // If the runtime class resolves back to this adapter, as a bare new Object() does,
        // delegating would recurse forever, so an empty object {} is written instead.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            jsonWriter.beginObject();
            jsonWriter.endObject();
            return;
        }
        typeAdapter.write(jsonWriter, obj);
    }
}
