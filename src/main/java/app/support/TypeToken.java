/*
 * Holds a generic Type together with its raw class and a cached hash. It is created either from an
 * explicit Type, which is canonicalized, or by anonymous subclassing, where the no-argument
 * constructor reads the type argument from the subclass's generic superclass. Two tokens are equal
 * when TypeUtils.equalsType matches their types, not only when they are the same object.
 */
package app.support;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    public static TypeToken<?> of(Type type) {
        return new TypeToken(type);
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken(type);
    }

    /**
     * Needs a subclass that supplies a type argument: new TypeToken<List<String>>() {} captures
     * List<String>.
     */
    public TypeToken() {
        this.type = captureSuperclassType(getClass());
        this.rawType = (Class<? super T>) TypeUtils.getRawClass(this.type);
        // The hash is computed once here, and hashCode returns it.
        this.hash = this.type.hashCode();
    }

    public TypeToken(final Type type) {
        // A null type is rejected before canonicalization.
        ArgumentChecks.checkNotNull(type);
        this.type = TypeUtils.canonicalize(type);
        this.rawType = (Class<? super T>) TypeUtils.getRawClass(this.type);
        this.hash = this.type.hashCode();
    }

    public static Type captureSuperclassType(final Class<?> clazz) {
        final Type superClass = clazz.getGenericSuperclass();
        // A plain Class superclass means no type argument was supplied. A direct new
        // TypeToken<String>() has Object as its superclass, so construction fails with a
        // RuntimeException.
        if (superClass instanceof Class<?>) {
            throw new RuntimeException(KeyDecoder.decode("", (short) (CipherBase.value() ^ 0x6dbc)));
        }
        // Takes the first actual type argument of the parameterized superclass and canonicalizes
        // it, as the Type constructor does.
        return TypeUtils.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(final Object object) {
        return object instanceof TypeToken
                && TypeUtils.equalsType(this.type, ((TypeToken) object).type);
    }

    @Override
    public final String toString() {
        return TypeUtils.typeName(this.type);
    }
}
