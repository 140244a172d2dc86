package app.support;

import com.google.errorprone.annotations.CheckReturnValue;

/**
 * Static utility methods pertaining to {@link StackTraceElement} instances.
 *
 */
@CheckReturnValue
public final class StackTraces {
  // May be null, in which case the throwable's own stack trace is used.
  public static final StackTraceAccessor stackTraceSource = StackTraceAccessor.createInstance();

  /**
   * Finds the first stack trace element after the frames of the target class, scanning from the
   * given index. Returns null if there is none.
   */
  public static StackTraceElement findCaller(
      Class<?> targetClass, Throwable throwable, int numSkippedCallers) {
    short targetKey = (short) (RandomSource.nextSeed() ^ 0x16e6);
    short targetOffset = (short) (RandomSource.nextSeed() ^ 0x768);
    int[] targetNameChars = new int["".length()];
    CodePointIterator targetNameIterator = new CodePointIterator("");
    int targetNameLength = 0;
    while (targetNameIterator.hasNext()) {
      int codePoint = targetNameIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      targetNameChars[targetNameLength] =
          codec.encode(codec.decode(codePoint) - (targetKey + targetNameLength) - targetOffset);
      targetNameLength++;
    }
    Preconditions2.requireNonNull(targetClass, new String(targetNameChars, 0, targetNameLength));
    short throwableKey = (short) (StringKeySource.nextKey() ^ 0xffffaac6);
    short throwableOffset = (short) (StringKeySource.nextKey() ^ 0xffffa8a6);
    int[] throwableNameChars = new int["".length()];
    CodePointIterator throwableNameIterator = new CodePointIterator("");
    int throwableNameLength = 0;
    while (throwableNameIterator.hasNext()) {
      int codePoint = throwableNameIterator.next();
      CodePointCodec codec = CodePointCodec.of(codePoint);
      throwableNameChars[throwableNameLength] =
          codec.encode(throwableKey + throwableNameLength + codec.decode(codePoint) + throwableOffset);
      throwableNameLength++;
    }
    Preconditions2.requireNonNull(throwable, new String(throwableNameChars, 0, throwableNameLength));
    if (numSkippedCallers < 0) {
      short messageKey = (short) (RandomSource.nextSeed() ^ 0x747e);
      int[] messageChars = new int["".length()];
      CodePointIterator messageIterator = new CodePointIterator("");
      int messageLength = 0;
      while (messageIterator.hasNext()) {
        int codePoint = messageIterator.next();
        CodePointCodec codec = CodePointCodec.of(codePoint);
        int decoded = codec.decode(codePoint);
        short[] table = DecodeTable.KEYS;
        messageChars[messageLength] =
            codec.encode((table[messageLength % table.length] ^ messageKey + messageKey + messageLength) + decoded);
        messageLength++;
      }
      throw new IllegalArgumentException(
          new String(messageChars, 0, messageLength) + numSkippedCallers);
    }

    StackTraceElement[] fullStackTrace =
        stackTraceSource == null ? throwable.getStackTrace() : null;
    boolean found = false;
    for (int i = numSkippedCallers; true; i++) {
      try {
        StackTraceElement callerElem =
            stackTraceSource != null
                ? stackTraceSource.getStackTraceElement(throwable, i)
                : fullStackTrace[i];
        if (targetClass.getName().equals(callerElem.getClassName())) {
          found = true;
        } else if (found) {
          return callerElem;
        }
      } catch (Exception e) {
        break;
      }
    }
    return null;
  }

  /**
   * Finds all caller stack trace elements after the frames of the target class.
   *
   * <p>If {@code limit <= 0} all caller traces till the end of the stacktrace will be returned in
   * the snapshot. Otherwise at most {@code limit} traces will be returned.
   */
  public static StackTraceElement[] findCallers(Class<?> targetClass, Throwable throwable, int limit) {
    Preconditions2.requireNonNull(targetClass, StringDecoder.decodeKeyed("",
        (short) (StringKeySource.nextKey() ^ 0xffff8704), (short) (StringKeySource.nextKey() ^ 0xfffffb80)));
    Preconditions2.requireNonNull(throwable, CryptoUtil.decodeString("", (short) (DecodeKeySource.nextKey() ^ 0x4e87)));
    if (limit <= 0 && limit != -1) {
      throw new IllegalArgumentException(StringDecoder.decodeShifted("", (short) (RandomSource.nextSeed() ^ 0xb5f),
          (short) (RandomSource.nextSeed() ^ 0x37b1)) + limit);
    }

    int i = 0;
    boolean found = false;
    StackTraceElement[] fullStackTrace = stackTraceSource == null ? throwable.getStackTrace() : null;
    int depth = stackTraceSource != null ? stackTraceSource.getStackTraceDepth(throwable) : fullStackTrace.length;
    for (; i < depth; i++) {
      StackTraceElement callerElem =
          stackTraceSource != null
              ? stackTraceSource.getStackTraceElement(throwable, i)
              : fullStackTrace[i];
      if (targetClass.getName().equals(callerElem.getClassName())) {
        found = true;
      } else if (found) {
        int startIndex = i;
        int remainingTraces = depth - startIndex;
        int numTraces = limit <= 0 || limit >= remainingTraces ? remainingTraces : limit;
        StackTraceElement[] boundedWrites = new StackTraceElement[numTraces];
        boundedWrites[0] = callerElem;
        for (i = 1; i < numTraces; i++) {
          boundedWrites[i] =
              stackTraceSource != null
                  ? stackTraceSource.getStackTraceElement(throwable, startIndex + i)
                  : fullStackTrace[startIndex + i];
        }
        return boundedWrites;
      }
    }
    return new StackTraceElement[0];
  }
}
