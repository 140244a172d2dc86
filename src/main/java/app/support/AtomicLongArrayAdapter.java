/*
 * Converts an AtomicLongArray to and from a JSON array, handing each element to the wrapped
 * element adapter. write emits the slots in index order. read first collects the elements into a
 * list, because the array's length is only known once the closing bracket is reached.
 */
package app.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 adapt an atomic long array to its json representation
 */
public class AtomicLongArrayAdapter extends TypeAdapter<AtomicLongArray> {
    public AtomicLongArrayAdapter(final TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    } 
    @Override
    public void write(final JsonWriter out, final AtomicLongArray value) throws IOException {
        out.beginArray();
        for (int i = 0, length = value.length(); i < length; i++) {
            this.elementAdapter.write(out, Long.valueOf(value.get(i)));
        } 
        out.endArray();
    } 
    @Override
    public AtomicLongArray read(final JsonReader in) throws IOException {
        final List<Long> list = new ArrayList<Long>();
        in.beginArray();
        while (in.hasNext()) {
            // The element adapter's result must be a Number, or the cast throws
            // ClassCastException; longValue drops any fractional part.
            final long value = ((Number) elementAdapter.read(in)).longValue();
            list.add(value);
        } 
        in.endArray();
        final int length = list.size();
        final AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; ++i) {
            array.set(i, list.get(i));
        } 
        return array;
    } 
    public final TypeAdapter elementAdapter;
}
