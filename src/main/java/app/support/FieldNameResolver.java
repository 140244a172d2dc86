package app.support;

import java.lang.reflect.Field;

/** Strategy for translating fields into names. */
public interface FieldNameResolver {

  /**
   * Returns the name for the given class field.
   */
  String resolveName(Field field);

}
