/*
 * Declares byte-array transforms, one limited to a segment given by offset and length, plus an
 * integer hash over a byte array.
 */
package app.support;

public interface CipherOps {
    byte[] transform(byte[] bytes) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    byte[] decryptSegment(byte[] bytes, int offset, int length) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int computeHash(byte[] bytes);
}
