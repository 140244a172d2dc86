/*
 * Wraps one StackTraceElement as a ResultBase. The line number maps to getCode, the file name to
 * getDetails, the class name to getMessage and the method name to getSummary. Equality and hashing
 * delegate to the wrapped element, so two frames built from equal elements compare equal and hash
 * alike.
 */
package app.support;

import com.google.errorprone.annotations.CheckReturnValue;

@CheckReturnValue
public final class StackFrame extends ResultBase {
    public final StackTraceElement element;

    public StackFrame(StackTraceElement element) {
        // Decodes the message used by the null check
        short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa2e9);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            short[] key = KeyTable.values;
            // Each code point is combined with a key entry, the seed and its index; i % key.length
            // makes the key table repeat when the input is longer than the table.
            decoded[i] = codec.encode((key[i % key.length] ^ seed + seed + i) + value);
            i++;
        }
        // A null element fails here, before the field is assigned, so element is non-null in every
        // constructed frame.
        Preconditions2.requireNonNull(element, new String(decoded, 0, i));
        this.element = element;
    }

    @Override  
    public int getCode() {
        // StackTraceElement reports an unknown line as a negative number, such as -2 for a native
        // method, and this clamps it to 0.
        return Math.max(this.element.getLineNumber(), 0);
    }

    @Override  
    public String getDetails() {
        // The result may be null when the frame carries no file name.
        return this.element.getFileName();
    }

    @Override  
    public String getMessage() {
        return this.element.getClassName();
    }

    @Override  
    public String getSummary() {
        return this.element.getMethodName();
    }

    @Override  
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without touching the
        // element.
        if(other instanceof StackFrame) {
            return this.element.equals(((StackFrame)other).element);
        }
        return false;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        return this.element.hashCode();
    }
}
