/*
 * Reads and writes BigInteger values as JSON. Reading returns null for a JSON null and otherwise
 * parses the next token as a string, wrapping any parse failure in AppException2.
 */
package app.support;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter
        extends ValueAdapter<BigInteger> {
    @Override
    public BigInteger read(JsonInput jsonReader)
    throws IOException {
        // The null token is consumed with skipValue so the reader moves past it.
        if (jsonReader.peek() == JsonTokenKind.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            BigInteger result;
            try {
                String text = jsonReader.nextString();
                // Text such as "12345678901234567890" parses exactly, while "1.5" throws
                // NumberFormatException.
                result = new BigInteger(text);
            } catch (NumberFormatException e) {
                throw new AppException2(e);
            }
            return result;
        }
    }

    @Override
    public void write(JsonOutput jsonWriter,
                      BigInteger bigInteger)
    throws IOException {
        jsonWriter.value(bigInteger);
    }
}
