/*
 * Converts between JsonValue trees and streams through TypeAdapterRegistry.EXTRA_ADAPTER, mapping
 * stream failures on reading to the app's exception types.
 */
package app.support;

import java.io.EOFException;
import java.io.IOException;

public final class JsonElements {

    public static JsonValue parse(JsonReader reader) throws WrappedException {
        // Records whether peek succeeded, which separates input with no content at all from input
        // that ends partway through a value.
        boolean parsed = false;
        try {
            reader.peek();
            parsed = true;
            return TypeAdapterRegistry.EXTRA_ADAPTER.read(reader);
        } catch (EOFException e) {
            // prazdny vstup znamena null hodnotu
            if (parsed) {
                throw new AppException2(e);
            }
            return SharedInstance.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new AppException2(e);
        } catch (IOException e2) {
            throw new AppException(e2);
        } catch (NumberFormatException e3) {
            throw new AppException2(e3);
        }
    }

    public static void write(JsonValue value, JsonWriter writer) throws IOException {
        TypeAdapterRegistry.EXTRA_ADAPTER.write(writer, value);
    }
}
