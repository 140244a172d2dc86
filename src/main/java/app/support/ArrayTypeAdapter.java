/*
 * Converts between JSON arrays and Java arrays of one fixed component type, passing each element
 * to a RuntimeTypeAdapter that wraps the supplied component adapter. read collects the elements
 * into a list first, because the count is unknown until the array closes, and then copies them
 * into a reflectively created array. write walks the array through java.lang.reflect.Array and
 * writes each element in turn.
 */
package app.support;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {

    public static final AdapterFactory FACTORY = new ArrayTypeAdapterFactory();
    public final Class<E> componentType;
    public final TypeAdapter<E> elementAdapter;

    public ArrayTypeAdapter(FloatValidator gson, TypeAdapter<E> componentTypeAdapter, Class<E> cls) {
        this.elementAdapter = new RuntimeTypeAdapter<E>(gson, componentTypeAdapter, cls);
        this.componentType = cls;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields a null array rather than an empty one; an empty JSON array [] yields
        // a zero-length array.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        List<Object> arrayList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            arrayList.add(this.elementAdapter.read(jsonReader));
        }
        jsonReader.endArray();
        int size = arrayList.size();
        // Array.newInstance builds an array of the exact runtime component type: three String
        // elements give a String[3], not an Object[].
        Object newInstance = Array.newInstance(this.componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(newInstance, i, arrayList.get(i));
        }
        return newInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.write(jsonWriter, (E) Array.get(obj, i));
        }
        jsonWriter.endArray();
    }
}
