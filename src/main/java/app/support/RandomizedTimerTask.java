package app.support;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RandomizedTimerTask extends TimerTask {

  public static int interval;
  public static final Random random = null;
  public static final int baseValue = 0;

  // Stores the period, half of it and a new Random in static fields looked up by name.
  static {
    int result = 0x255bf82c ^ 0xf0bcba4 ^ 0x2a5033b4;
    String resultClassName = AppHelper.decodeStringAlt("", (short) (RandomSource2.nextInt() ^ (0x49abca0f ^ 0xb6543025)));
    int resultOffsetMask = RandomSource.nextSeed() ^ 0xcfe26306;
    short resultKey = (short) (KeyProviderA.nextKey() ^ (0x1d2ded0 ^ 0x47d4f64c ^ 0x460628bf));
    short resultOffset = (short) (KeyProviderA.nextKey() ^ resultOffsetMask);
    int[] resultFieldChars = new int["".length()];
    CodePointIterator resultFieldIterator = new CodePointIterator("");
    int resultFieldLength = 0;
    while (resultFieldIterator.hasNext()) {
      int codePoint = resultFieldIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      resultFieldChars[resultFieldLength] =
          codec.encode(codec.decode(codePoint) - (resultKey + resultFieldLength) + resultOffset);
      resultFieldLength++;
    }
    String resultFieldName = new String(resultFieldChars, 0, resultFieldLength);
    Integer boxedResult = result;
    try {
      Class<?> clazz = Class.forName(resultClassName);
      Field classField = null;

      if (classField == null) {
        classField = clazz.getDeclaredField(resultFieldName);
      }

      classField.setAccessible(true);
      classField.set(null, boxedResult);

    } catch (Throwable t) {
      // ignored
    }

    int min = result / 2;
    short minClassKey = (short) (DecodeKeySource.nextKey() ^ (0xb1f776d ^ 0x1b46f6ab ^ 0x1059f08d));
    short minClassStep = (short) (DecodeKeySource.nextKey() ^ (0x994b8c2 ^ 0x994a04a));
    int[] minClassChars = new int["".length()];
    CodePointIterator minClassIterator = new CodePointIterator("");
    int minClassLength = 0;
    while (minClassIterator.hasNext()) {
      int codePoint = minClassIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      minClassChars[minClassLength] =
          codec.encode((minClassLength * minClassStep ^ minClassKey) + codec.decode(codePoint));
      minClassLength++;
    }
    String minClassName = new String(minClassChars, 0, minClassLength);
    short minFieldKey = (short) (RandomSource2.nextInt() ^ (0x7be5c030 ^ 0x59178d60 ^ 0xdd0dd893));
    int[] minFieldChars = new int["".length()];
    CodePointIterator minFieldIterator = new CodePointIterator("");
    int minFieldLength = 0;
    while (minFieldIterator.hasNext()) {
      int codePoint = minFieldIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      minFieldChars[minFieldLength] = codec.encode(minFieldKey + minFieldLength + codec.decode(codePoint));
      minFieldLength++;
    }
    String minFieldName = new String(minFieldChars, 0, minFieldLength);
    Integer boxedMin = min;
    try {
      Class<?> clazz = Class.forName(minClassName);
      Field classField = null;

      if (classField == null) {
        classField = clazz.getDeclaredField(minFieldName);
      }

      classField.setAccessible(true);
      classField.set(null, boxedMin);
    } catch (Throwable t) {
      // ignored
    }

    Random generator = new Random();
    short randomClassKey = (short) (FieldKeySource.nextKey() ^ (0x2fb4c2bc ^ 0xd04b0acf));
    int[] randomClassChars = new int["".length()];
    CodePointIterator randomClassIterator = new CodePointIterator("");
    int randomClassLength = 0;
    while (randomClassIterator.hasNext()) {
      int codePoint = randomClassIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      randomClassChars[randomClassLength] =
          codec.encode(codec.decode(codePoint) - (randomClassKey ^ randomClassLength));
      randomClassLength++;
    }
    String randomClassName = new String(randomClassChars, 0, randomClassLength);
    short randomFieldKey = (short) (RandomSource.nextSeed() ^ (0x10cdc0c7 ^ 0x10cdf08a));
    int[] randomFieldChars = new int["".length()];
    CodePointIterator randomFieldIterator = new CodePointIterator("");
    int randomFieldLength = 0;
    while (randomFieldIterator.hasNext()) {
      int codePoint = randomFieldIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      randomFieldChars[randomFieldLength] = codec.encode(
          codec.decode(codePoint) - (randomFieldKey + randomFieldKey + randomFieldKey + randomFieldLength));
      randomFieldLength++;
    }
    String randomFieldName = new String(randomFieldChars, 0, randomFieldLength);
    try {
      Class<?> clazz = Class.forName(randomClassName);
      Field classField = null;

      if (classField == null) {
        classField = clazz.getDeclaredField(randomFieldName);
      }

      classField.setAccessible(true);
      classField.set(null, generator);

    } catch (Throwable t) {
      // ignored
    }
  }

  /** Returns the next delay in milliseconds, built from a base value and a random bound read by name. */
  public static long nextDelay() {
    short baseClassKey = (short) (DecodeKeySource.nextKey() ^ (0x156e7617 ^ 0x156e311c));
    int[] baseClassChars = new int["".length()];
    CodePointIterator baseClassIterator = new CodePointIterator("");
    int baseClassLength = 0;
    while (baseClassIterator.hasNext()) {
      int codePoint = baseClassIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      baseClassChars[baseClassLength] = codec.encode(codec.decode(codePoint) - (baseClassKey + baseClassLength));
      baseClassLength++;
    }
    String baseClassName = new String(baseClassChars, 0, baseClassLength);
    short baseFieldKey = (short) (RandomSource2.nextInt() ^ (0x64d57b67 ^ 0x9b2ad9e4));
    int[] baseFieldChars = new int["".length()];
    CodePointIterator baseFieldIterator = new CodePointIterator("");
    int baseFieldLength = 0;
    while (baseFieldIterator.hasNext()) {
      int codePoint = baseFieldIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      baseFieldChars[baseFieldLength] =
          codec.encode(baseFieldKey + baseFieldKey + baseFieldKey + baseFieldLength + codec.decode(codePoint));
      baseFieldLength++;
    }
    String baseFieldName = new String(baseFieldChars, 0, baseFieldLength);
    Object baseObject = null;
    try {
      Class<?> clazz = Class.forName(baseClassName);
      Field classField = null;

      if (classField == null) {
        classField = clazz.getDeclaredField(baseFieldName);
      }

      classField.setAccessible(true);
      baseObject = classField.get(null);
    } catch (Throwable t) {
      // ignored
    }
    int base = (Integer) baseObject;

    short randomClassKey = (short) (KeyProviderA.nextKey() ^ (0x72dd5836 ^ 0x72dd62a1));
    int[] randomClassChars = new int["".length()];
    CodePointIterator randomClassIterator = new CodePointIterator("");
    int randomClassLength = 0;
    while (randomClassIterator.hasNext()) {
      int codePoint = randomClassIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      int decoded = codec.decode(codePoint);
      short[] table = DecodeTable.KEYS;
      randomClassChars[randomClassLength] =
          codec.encode(decoded - (table[randomClassLength % table.length] ^ randomClassKey + randomClassLength));
      randomClassLength++;
    }
    String randomClassName = new String(randomClassChars, 0, randomClassLength);
    short randomFieldKey = (short) (DecodeKeySource.nextKey() ^ (0x51895ac2 ^ 0x161af98e ^ 0x4793e13c));
    short randomFieldOffset = (short) (DecodeKeySource.nextKey() ^ (0x40a75b58 ^ 0x40a70767));
    int[] randomFieldChars = new int["".length()];
    CodePointIterator randomFieldIterator = new CodePointIterator("");
    int randomFieldLength = 0;
    while (randomFieldIterator.hasNext()) {
      int codePoint = randomFieldIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      randomFieldChars[randomFieldLength] =
          codec.encode(codec.decode(codePoint) - (randomFieldKey + randomFieldLength) - randomFieldOffset);
      randomFieldLength++;
    }
    String randomFieldName = new String(randomFieldChars, 0, randomFieldLength);
    Object randomObject = null;
    try {
      Class<?> clazz = Class.forName(randomClassName);
      Field classField = null;

      if (classField == null) {
        classField = clazz.getDeclaredField(randomFieldName);
      }

      classField.setAccessible(true);
      randomObject = classField.get(null);
    } catch (Throwable t) {
      // ignored
    }
    Random generator = (Random) randomObject;

    short boundClassKey = (short) (StringKeySource.nextKey() ^ (0x7107cf22 ^ 0x8ef87897));
    short boundClassOffset = (short) (StringKeySource.nextKey() ^ (0x5ed87d4d ^ 0x1a6fee92 ^ 0xbb482fa8));
    int[] boundClassChars = new int["".length()];
    CodePointIterator boundClassIterator = new CodePointIterator("");
    int boundClassLength = 0;
    while (boundClassIterator.hasNext()) {
      int codePoint = boundClassIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      boundClassChars[boundClassLength] =
          codec.encode(boundClassKey + boundClassLength + codec.decode(codePoint) + boundClassOffset);
      boundClassLength++;
    }
    String boundClassName = new String(boundClassChars, 0, boundClassLength);
    String boundFieldName = IntegrityChecker.decodeTextTable("", (short) (RandomSource2.nextInt() ^ (0x76ecd173 ^ 0x89133344)));
    Object boundObject = null;
    try {
      Class<?> clazz = Class.forName(boundClassName);
      Field classField = null;

      if (classField == null) {
        classField = clazz.getDeclaredField(boundFieldName);
      }

      classField.setAccessible(true);
      boundObject = classField.get(null);
    } catch (Throwable t) {
      // ignored
    }
    return (base + generator.nextInt(((Integer) boundObject).intValue()))
        * (0xff56358b6dab990L ^ 0x53b120d066576058L ^ 0x5c444388d08dda20L);
  }

  public static void prepare() {
  }

  @Override
  public void run() {
    prepare();
    long nextDelay = nextDelay();
    Timer t = new Timer();
    t.schedule(new RandomizedTimerTask(), nextDelay);
  }
}
