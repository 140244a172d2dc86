package app.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The admin password's key is derived by Sha1Digest from the password's bytes (CryptoUtils.decrypt).
 */
public class Sha1DigestTest
{
    /** A password whose length is no multiple of four still gives a 32-byte key. */
    @Test
    public void keyOfAFiveLetterPassword()
    {
        assertEquals(32, Sha1Digest.digest("admin".getBytes(), 32).length);
    }
}
