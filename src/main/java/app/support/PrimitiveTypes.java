/*
 * Utility checks for reflected types: one tells whether a Type is a primitive Class, the other
 * maps a primitive class to its boxed counterpart.
 */
package app.support;

import java.lang.reflect.Type;

public final class PrimitiveTypes {
  public static boolean isPrimitive2(Type type) {
    // Parameterized and other non-Class types always give false.
    return type instanceof Class<?> && ((Class<?>)type).isPrimitive();
  }

  @SuppressWarnings("unchecked")
  public static <T> Class<T> wrapPrimitive(Class<T> type) {
    if (type == Integer.TYPE) {
      return (Class<T>) Integer.class;
    } else if (type == Float.TYPE) {
      return (Class<T>) Float.class;
    } else if (type == Byte.TYPE) {
      return (Class<T>) Byte.class;
    } else if (type == Double.TYPE) {
      return (Class<T>) Double.class;
    } else if (type == Long.TYPE) {
      return (Class<T>) Long.class;
    } else if (type == Character.TYPE) {
      return (Class<T>) Character.class;
    } else if (type == Boolean.TYPE) {
      return (Class<T>) Boolean.class;
    } else if (type == Short.TYPE) {
      return (Class<T>) Short.class;
    } else if (type == Void.TYPE) {
      return (Class<T>) Void.class;
    } else {
      // Non-primitive classes, such as Integer.class itself, come back unchanged.
      return type;
    }
  }
}
