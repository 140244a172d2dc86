package app.support;

import com.google.errorprone.annotations.CheckReturnValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@CheckReturnValue
public final class StackTraceAccessor {
  public final Object javaLangAccess;
  public final Method getElementMethod;
  public final Method getDepthMethod;

  public static StackTraceAccessor createInstance() {
    short accessClassKey = (short) (StackKeyProvider.nextInt() ^ 0xffffe1b8);
    short accessClassOffset = (short) (StackKeyProvider.nextInt() ^ 0xffffc836);
    int[] accessClassCodes = new int["".length()];
    CodePointReader accessClassReader = new CodePointReader("");
    int accessClassLength = 0;
    while (accessClassReader.hasNext()) {
      int codePoint = accessClassReader.next();
      CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
      accessClassCodes[accessClassLength] = handler.mapIn(handler.mapOut(codePoint) - (accessClassKey + accessClassLength) + accessClassOffset);
      accessClassLength++;
    }
    String accessClassName = new String(accessClassCodes, 0, accessClassLength);

    short factoryClassKey = (short) (RandomSource2.nextInt() ^ 0xffffac8c);
    short factoryClassStep = (short) (RandomSource2.nextInt() ^ 0xffffbf98);
    int[] factoryClassCodes = new int["".length()];
    CodePointReader factoryClassReader = new CodePointReader("");
    int factoryClassLength = 0;
    while (factoryClassReader.hasNext()) {
      int codePoint = factoryClassReader.next();
      CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
      factoryClassCodes[factoryClassLength] = handler.mapIn((factoryClassLength * factoryClassStep ^ factoryClassKey) + handler.mapOut(codePoint));
      factoryClassLength++;
    }
    String factoryClassName = new String(factoryClassCodes, 0, factoryClassLength);

    Class<?> factoryClass;
    try {
      factoryClass = Class.forName(factoryClassName);
    } catch (ThreadDeath e) {
      throw e;
    } catch (Throwable e) {
      return null;
    }

    String factoryMethodName = StringDecoder.unmask("", (short) (MersenneTwister.nextInt() ^ 0x66fb));
    Object access;
    Class<?> accessClass;
    try {
      access = factoryClass.getMethod(factoryMethodName).invoke(null);
      accessClass = Class.forName(accessClassName);
    } catch (ThreadDeath e) {
      throw e;
    } catch (Throwable e) {
      return null;
    }

    short elementMethodKey = (short) (SharedKeyProvider.nextInt() ^ 0x342c);
    int[] elementMethodCodes = new int["".length()];
    CodePointReader elementMethodReader = new CodePointReader("");
    int elementMethodLength = 0;
    while (elementMethodReader.hasNext()) {
      int codePoint = elementMethodReader.next();
      CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
      elementMethodCodes[elementMethodLength] = handler.mapIn(handler.mapOut(codePoint) - (elementMethodKey ^ elementMethodLength));
      elementMethodLength++;
    }
    String elementMethodName = new String(elementMethodCodes, 0, elementMethodLength);

    Method getElementMethodLocal;
    Class<?> depthClass;
    try {
      getElementMethodLocal = accessClass.getMethod(elementMethodName, Throwable.class, int.class);
      depthClass = Class.forName(accessClassName);
    } catch (ThreadDeath e) {
      throw e;
    } catch (Throwable e) {
      return null;
    }

    String depthMethodName = StringCipher.decode("", (short) (StackKeyProvider.nextInt() ^ 0xfffff837));
    try {
      Method getDepthMethodLocal = depthClass.getMethod(depthMethodName, Throwable.class);

      // run self-test
      StackTraceElement element = (StackTraceElement) getElementMethodLocal.invoke(access, new Throwable(), 0);
      ((Integer) getDepthMethodLocal.invoke(access, new Throwable())).intValue();

      return new StackTraceAccessor(access, getElementMethodLocal, getDepthMethodLocal);
    } catch (ThreadDeath e) {
      throw e;
    } catch (Throwable e) {
      return null;
    }
  }

  public StackTraceAccessor(Object javaLangAccess, Method getElementMethod, Method getDepthMethod) {
    this.javaLangAccess = javaLangAccess;
    this.getElementMethod = getElementMethod;
    this.getDepthMethod = getDepthMethod;
  }

  public StackTraceElement getStackTraceElement(Throwable t, int i) {
    try {
      return (StackTraceElement) getElementMethod.invoke(javaLangAccess, t, i);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw new RuntimeException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  public int getStackTraceDepth(Throwable t) {
    try {
      return (int) getDepthMethod.invoke(javaLangAccess, t);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw new RuntimeException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
