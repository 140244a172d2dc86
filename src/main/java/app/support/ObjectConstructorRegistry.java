package app.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

/**
 * Returns a function that can construct an instance of a requested type.
 */
public final class ObjectConstructorRegistry {
    public final Map<Type, TypeInstanceFactory<?>> instanceCreators;

    public ObjectConstructorRegistry(Map<Type, TypeInstanceFactory<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }


    public <T> ValueSupplier<T> get(TypeToken<T> typeToken) {
        final Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();

        // first try an instance creator

        @SuppressWarnings("unchecked") // types must agree
        final TypeInstanceFactory<T> typeCreator = (TypeInstanceFactory<T>) instanceCreators.get(type);
        if (typeCreator != null) {
            return new TypedInstanceProvider(this, typeCreator, type);
        }

        @SuppressWarnings("unchecked") // types must agree
        final TypeInstanceFactory<T> rawTypeCreator =
                (TypeInstanceFactory<T>) instanceCreators.get(rawType);
        if (rawTypeCreator != null) {
            return new TypeInstanceCreator(this, rawTypeCreator, type);
        }

        // Next try raw template construction for recognized supported types

        ValueSupplier<T> defaultConstructor = tryDefaultConstructor(rawType);
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        ValueSupplier<T> collectionOrMapCreator = collectionOrMapCreator(type, rawType);
        if (collectionOrMapCreator != null) {
            return collectionOrMapCreator;
        }

        return unsafeCreator(type, rawType);
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }

    private <T> ValueSupplier<T> tryDefaultConstructor(Class<? super T> rawType) {
        try {
            final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                this.accessor.makeAccessible(constructor);
            }
            return new ConstructorFactory(this, constructor);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private <T> ValueSupplier<T> collectionOrMapCreator(final Type type, Class<? super T> rawType) {
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return new TreeSetFactory(this);

            } else if (EnumSet.class.isAssignableFrom(rawType)) {

                return new EnumSetInstanceCreator(this, type);

            } else if (Set.class.isAssignableFrom(rawType)) {
                    return new LinkedSetFactory(this);

            } else if (Queue.class.isAssignableFrom(rawType)) {

                    return new ArrayDequeFactory(this);

            } else {
                return new ArrayListFactory(this);

            }


        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                return new SkipListMapFactory(this);

            }
            if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                return new ConcurrentMapFactory(this);

            }
            if (SortedMap.class.isAssignableFrom(rawType)) {
                return new TreeMapFactory(this);

            }
            if (!(type instanceof ParameterizedType)
                    || String.class.isAssignableFrom(
                    TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0])
                            .getRawType())) {
                return new StoreFactory(this);
            }
            return new MapFactory(this);

        }
        return null;
    }

    private <T> ValueSupplier<T> unsafeCreator(final Type type, final Class<? super T> rawType) {
        return new InstanceProvider(this, rawType, type);
    }
    
    public final ReflectionAccessor accessor = ReflectionAccessor.getInstance();
}
