package app.support;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class InstanceCreatorFactory {

  public abstract <T> T createInstance(Class<T> rawType) throws Exception;

  public static InstanceCreatorFactory getInstanceCreator() {
    short creatorKey = (short) (SeededRandom.nextInt() ^ 0xffff8093);
    int[] creatorChars = new int["".length()];
    CodePointIterator creatorIterator = new CodePointIterator("");
    int creatorLength = 0;
    while (creatorIterator.hasNext()) {
      int codePoint = creatorIterator.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int value = codec.toValue(codePoint);
      short[] keys = KeyTable.values;
      creatorChars[creatorLength] = codec.toCodePoint(value - (keys[creatorLength % keys.length] ^ creatorKey + creatorLength));
      creatorLength++;
    }
    String creatorMethodName = new String(creatorChars, 0, creatorLength);
    String allocatorClassName = ReflectionHelper.processHandshake("", (short) (RandomSource.nextSeed() ^ 0x219f), (short) (RandomSource.nextSeed() ^ 0x7c71));

    // First try an allocator object held in a static field of a class looked up by name
    tryAllocator:
    {
      Class<?> allocatorClass;
      try {
        allocatorClass = Class.forName(allocatorClassName);
      } catch (Exception ignored) {
        break tryAllocator;
      }
      short fieldBase = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9faa);
      short fieldOffset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff81da);
      int[] fieldChars = new int["".length()];
      CodePointIterator fieldIterator = new CodePointIterator("");
      int fieldLength = 0;
      while (fieldIterator.hasNext()) {
        int codePoint = fieldIterator.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        fieldChars[fieldLength] = codec.toCodePoint(fieldBase + fieldLength + codec.toValue(codePoint) + fieldOffset);
        fieldLength++;
      }
      String fieldName = new String(fieldChars, 0, fieldLength);
      Object allocator;
      try {
        Field f = allocatorClass.getDeclaredField(fieldName);
        f.setAccessible(true);
        allocator = f.get(null);
      } catch (Exception ignored) {
        break tryAllocator;
      }
      short methodKey = (short) (SeededRandom.nextInt() ^ 0xffffe2d5);
      int[] methodChars = new int["".length()];
      CodePointIterator methodIterator = new CodePointIterator("");
      int methodLength = 0;
      while (methodIterator.hasNext()) {
        int codePoint = methodIterator.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        int value = codec.toValue(codePoint);
        short[] keys = KeyTable.values;
        methodChars[methodLength] = codec.toCodePoint((keys[methodLength % keys.length] ^ methodKey + methodKey + methodLength) + value);
        methodLength++;
      }
      String allocateMethodName = new String(methodChars, 0, methodLength);
      try {
        Method allocateMethod = allocatorClass.getMethod(allocateMethodName, Class.class);
        return new AllocatorCreator(allocateMethod, allocator);
      } catch (Exception ignored) {
        // fall back to the serialization based creators
      }
    }

    String idMethodName = StringDecoder.decodeShifted("", (short) (RandomSource.nextSeed() ^ 0x3361), (short) (RandomSource.nextSeed() ^ 0x40b2));
    try {
      Method idMethod = ObjectStreamClass.class.getDeclaredMethod(idMethodName, Class.class);
      idMethod.setAccessible(true);
      int instanceId = (Integer) idMethod.invoke(null, Object.class);
      Method creatorMethod = ObjectStreamClass.class.getDeclaredMethod(creatorMethodName, Class.class, int.class);
      creatorMethod.setAccessible(true);
      return new StreamClassCreator(creatorMethod, instanceId);
    } catch (Exception e) {
      try {
        Method creatorMethod = ObjectInputStream.class.getDeclaredMethod(creatorMethodName, Class.class, Class.class);
        creatorMethod.setAccessible(true);
        return new InputStreamCreator(creatorMethod);
      } catch (Exception e1) {
        // finally fall back to default
        return new DefaultCreator();
      }
    }
  }

  /**
   * Throws if the type is an interface or an abstract class, which cannot be instantiated.
   */
  public static void checkInstantiable(Class<?> rawType) {
    int modifiers = rawType.getModifiers();
    if (Modifier.isInterface(modifiers)) {
      short interfaceKey = (short) (KeyProviderA.nextInt() ^ 0x4812);
      int[] interfaceChars = new int["".length()];
      CodePointIterator interfaceIterator = new CodePointIterator("");
      int interfaceLength = 0;
      while (interfaceIterator.hasNext()) {
        int codePoint = interfaceIterator.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        interfaceChars[interfaceLength] = codec.toCodePoint(interfaceKey + interfaceKey + interfaceKey + interfaceLength + codec.toValue(codePoint));
        interfaceLength++;
      }
      String interfaceMessage = new StringBuilder().append(new String(interfaceChars, 0, interfaceLength)).append(rawType.getName()).toString();
      throw new UnsupportedOperationException(interfaceMessage);
    }
    if (Modifier.isAbstract(modifiers)) {
      short abstractKey = (short) (ConstKeyV.nextInt() ^ 0xffff9217);
      int[] abstractChars = new int["".length()];
      CodePointIterator abstractIterator = new CodePointIterator("");
      int abstractLength = 0;
      while (abstractIterator.hasNext()) {
        int codePoint = abstractIterator.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        abstractChars[abstractLength] = codec.toCodePoint(codec.toValue(codePoint) - (abstractKey + abstractLength));
        abstractLength++;
      }
      String abstractMessage = new StringBuilder().append(new String(abstractChars, 0, abstractLength)).append(rawType.getName()).toString();
      throw new UnsupportedOperationException(abstractMessage);
    }
  }
}
