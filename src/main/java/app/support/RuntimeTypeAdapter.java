package app.support;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapts values whose runtime type may differ from their declaration type.
 *
 * @param <T> the base type
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
  public final FloatValidator gson;
  public final TypeAdapter<T> delegate;
  public final Type declaredType;

  public RuntimeTypeAdapter(FloatValidator gson, TypeAdapter<T> delegate, Type declaredType) {
    this.gson = gson;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter out, T value) throws IOException {
    TypeAdapter chosen = delegate;
    Type runtimeType = resolveType(declaredType, value);
    if (runtimeType != declaredType) {
      chosen = gson.getAdapter(TypeToken.of(runtimeType));
      // Prefer a non-reflective adapter for the declared type over a reflective one for the runtime type
      if (chosen instanceof ReflectiveAdapter && !(delegate instanceof ReflectiveAdapter)) {
        chosen = delegate;
      }
    }
    chosen.write(out, value);
  }

  /**
   * Finds a compatible runtime type if it is more specific
   */
  private Type resolveType(Type type, Object value) {
    if (value == null) return type;
    // For Object, type variables and classes, use the value's own type
    if (type == Object.class || type instanceof TypeVariable || type instanceof Class) {
      return value.getClass();
    }
    return type;
  }

  @Override
  public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }
}
