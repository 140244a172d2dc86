/*
 * Base for loggers that send log data to one LogBackend fixed at construction. Subclasses supply
 * the fluent API for each level through atLevel, and atSevere is a shortcut for the SEVERE level.
 * isLoggable and getBackendName ask the backend directly. log hands data to the backend; if that
 * throws a RuntimeException, it asks the backend to report the failure, and if reporting also
 * fails, it prints the problem to standard error instead of throwing it.
 */
package app.support;

import com.google.errorprone.annotations.CheckReturnValue;

import java.util.logging.Level;

@CheckReturnValue
public abstract class AbstractLogger2<API extends Chainable<API>> {
  public final LogBackend backend;

  /**
   * Rejects a null backend, so every later method can use backend without a check; the failure
   * message is built code point by code point from a key taken from RandomSource2.
   */
  public AbstractLogger2(LogBackend backend) {
    // Decode the obfuscated null-check message
    short key = (short) (RandomSource2.nextInt() ^ 0xffffbcd4);
    int[] codes = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int index = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // Each code is shifted down by three times the key plus its position, then rebuilt through
      // the codec chosen for that code point.
      codes[index] = codec.fromCode(codec.toCode(codePoint) - (key + key + key + index));
      index++;
    }
    Preconditions2.requireNonNull(backend, new String(codes, 0, index));
    this.backend = backend;
  }

  /**
   * Returns a fluent logging API appropriate for the given log level.
   */
  public abstract API atLevel(Level level);

  public final API atSevere() {
    return atLevel(Level.SEVERE);
  }

  public String getBackendName() {
    return backend.backendName();
  }

  public final boolean isLoggable(Level level) {
    return backend.isEnabled(level);
  }

  public final LogBackend getBackend() {
    return backend;
  }

  public final void log(LogRecordSource data) {
    // Decode the obfuscated null-check message
    short key = (short) (LogKeySource.nextInt() ^ 0xffff9878);
    int[] codes = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int index = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // Unlike the constructor, the shift here is the key once plus the position.
      codes[index] = codec.fromCode(codec.toCode(codePoint) - (key + index));
      index++;
    }
    Preconditions2.requireNonNull(data, new String(codes, 0, index));
    // A RuntimeException from logEvent never reaches the caller; it goes to logFailure along with
    // the data that caused it.
    try {
      this.backend.logEvent(data);
    } catch (RuntimeException failure) {
      try {
        this.backend.logFailure(failure, data);
      } catch (ProcessingException problem) {
        // A ProcessingException from logFailure propagates to the caller, while any other
        // RuntimeException from it is printed and swallowed.
        throw problem;
      } catch (RuntimeException failure2) {
        // Decode the obfuscated error prefix
        short errorKey = (short) (KeyProviderA.getKey() ^ 0x4e29);
        int[] errorCodes = new int["".length()];
        CodePointIterator errorIterator = new CodePointIterator("");
        int errorIndex = 0;
        while (errorIterator.hasNext()) {
          int codePoint = errorIterator.next();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          // Here the offset is added rather than subtracted: three times the key plus the
          // position.
          errorCodes[errorIndex] = codec.fromCode(errorKey + errorKey + errorKey + errorIndex + codec.toCode(codePoint));
          errorIndex++;
        }
        // Writes the built prefix and the exception message, then the full stack trace, to
        // System.err.
        System.err.println(new String(errorCodes, 0, errorIndex) + failure2.getMessage());
        failure2.printStackTrace(System.err);
      }
    }
  }
}
