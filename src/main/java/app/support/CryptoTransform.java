/*
 * Block transform contract: encrypt and decrypt read an input array from an offset and write an
 * output array from an offset, each returning an int, alongside a block size query and a reset.
 */
package app.support;

public interface CryptoTransform {
    int decrypt(byte[]  input, int inputOffset, byte[]  output, int outputOffset)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int getBlockSize();

    int encrypt(byte[]  input, int inputOffset, byte[]  output, int outputOffset)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;


    void reset()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
