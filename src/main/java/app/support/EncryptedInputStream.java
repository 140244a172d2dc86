/*
 * CipherInputStream whose available() reports the underlying stream's count, not the decrypted
 * bytes already buffered.
 */
package app.support;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class EncryptedInputStream extends CipherInputStream {
	public EncryptedInputStream(InputStream is, Cipher cipher) {
		super(is, cipher);
	}

	@Override
	public int available() throws IOException {
		return in.available();
	}
}
