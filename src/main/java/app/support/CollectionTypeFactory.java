package app.support;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeFactory implements AdapterFactory {
    public final ObjectConstructorRegistry constructorConstructor;

    public CollectionTypeFactory(ObjectConstructorRegistry constructorConstructor) {
        super();
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> createRequest(Serializer gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<Collection> cls = Collection.class;
        Class<? super T> rawType = typeToken.getRawType();
        if (!cls.isAssignableFrom(rawType)) {
            return null;
        }
        Type elementType = TypeUtils.getCollectionElementType(type, rawType);
        return new CollectionAdapter(gson, elementType, gson.getAdapter(TypeToken.of(elementType)), this.constructorConstructor.get(typeToken));
    }
}
