package app.support;

/**
 * Exception whose message is the status code, then a short text produced by a seeded character
 * mapping, then the status message. A null status message adds nothing.
 */
public class CodedException extends Exception {
  public CodedException(ServiceStatus status) {
    super(buildMessage(status));
  }

  private static String buildMessage(ServiceStatus status) {
    int code = status.getStatusCode();
    // Falling back to an empty string keeps the builder from appending the word null.
    String message = status.getStatusMessage() != null ? status.getStatusMessage() : "";
    StringBuilder sb = new StringBuilder(13 + String.valueOf(message).length());
    sb.append(code);

    int seedA = (short) (0x2ca8 ^ RandomSource.nextSeed());
    int seedB = (short) (0x6e5 ^ RandomSource.nextSeed());

    int[] buf = new int[">}".length()];
    int pos = 0;
    for (StringCursor cursor = new StringCursor(">}"); cursor.hasNext(); pos++) {
      int ch = cursor.nextChar();
      CharacterHandler h = CharacterHandler.forCode(ch);
      int obfuscated = h.mapOut(ch);
      buf[pos] = h.mapIn(obfuscated + (pos * seedB ^ seedA));
    }

    sb.append(new String(buf, 0, pos));
    sb.append(message);
    return sb.toString();
  }
}
