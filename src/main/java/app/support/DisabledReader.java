/*
 * A Reader whose read and close both throw AssertionError, so any use of it fails at once instead
 * of returning data.
 */
package app.support;

import java.io.IOException;
import java.io.Reader;

public class DisabledReader extends Reader {

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        throw new AssertionError();
    }

    @Override
    public void close() throws IOException {
        throw new AssertionError();
    }

}
