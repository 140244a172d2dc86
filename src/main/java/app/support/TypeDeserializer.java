package app.support;

import java.lang.reflect.Type;

/**
 * Single-method contract that turns a JsonValue into a T of the given type and reports failure as
 * WrappedException.
 */
public interface TypeDeserializer<T> {

    T deserialize(final JsonValue element, final Type typeOfT, final DeserializationContext context) throws WrappedException;

}
