/*
 * Turns off Java language access checks on the given reflected member, so callers can use it.
 */
package app.support;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends ReflectionAccessor {

   @Override
   public void makeAccessible(AccessibleObject obj) {
      obj.setAccessible(true);
   }

}
