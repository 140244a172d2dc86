/*
 * Returns a new ObjectTypeAdapter only when the requested raw type is exactly Object; for any
 * other type, including subclasses of Object, it returns null.
 */
package app.support;

public class ObjectAdapterFactory implements RequestFactory2 {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> createRequest(Serializer serializer, TypeToken<T> type) {
        Class<? super T> requestedType = type.getRawType();
        if (requestedType == Object.class) {
            return (TypeAdapter<T>) new ObjectTypeAdapter(serializer);
        }
        return null;
    }
}
