/*
 * Declares two abstract operations: appendTo, which takes a StringBuilder, a string and two ints,
 * and write, which takes a FlagResolver and may throw ErrorFormatException.
 */
package app.support;

public abstract class ValueWriter {
    public abstract void appendTo(StringBuilder stringBuilder, String str, int i, int i2);

    public abstract <T> void write(FlagResolver<T> flagResolver) throws ErrorFormatException;
}
