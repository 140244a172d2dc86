/*
 * Writes field=value text into a caller-supplied StringBuilder: the first appendField adds a
 * separator if the buffer already holds text, then the prefix, and each later field adds one
 * space; finish adds the suffix only if a field was written. Boxed numbers and Booleans go in
 * bare, other values are quoted and passed through appendEscaped. withValue forwards to
 * appendField so the helper also works through FluentSetter.
 */
package app.support;

import java.util.HashSet;
import java.util.Set;

public class ToStringHelper implements FluentSetter {

    /**
     * Shared by every instance and refilled by each constructor; the set ignores duplicates, so
     * repeat construction adds nothing new. Character and String are not listed, so they are
     * quoted.
     */
    public static final Set<Class<?>> simpleTypes  = new HashSet<Class<?>>();
    public final        String        prefix;
    public final        String        suffix;
    public final        StringBuilder buffer;
    /**
     * False until the first field is written; decides between writing the prefix and writing a
     * space.
     */
    public              boolean       hasFields    = false;

    public ToStringHelper(String prefix, String suffix, StringBuilder buffer) {
        simpleTypes.add(Boolean.class);
        simpleTypes.add(Byte.class);
        simpleTypes.add(Short.class);
        simpleTypes.add(Integer.class);
        simpleTypes.add(Long.class);
        simpleTypes.add(Float.class);
        simpleTypes.add(Double.class);
        this.prefix = prefix;
        this.suffix = suffix;
        this.buffer = buffer;
    }

    public ToStringHelper appendField(String fieldName, Object value) {
        if (this.hasFields) {
            this.buffer.append(' ');
        } else {
            if (this.buffer.length() > 0) {
                // A newline is chosen when the buffer is over 1000 characters or already contains
                // the string from StringDecoder.decode, otherwise a space.
                this.buffer.append(this.buffer.length() > 1000 || this.buffer.indexOf(StringDecoder.decode("{", (short) (ConstKeyV.getKey() ^ 0xFFFFE25F))) != -1 ? '\n' : ' ');
            }
            this.buffer.append(this.prefix);
            this.hasFields = true;
        }
        this.buffer.append(fieldName).append('=');
        if (value == null) this.buffer.append(true);
        else if (simpleTypes.contains(value.getClass())) this.buffer.append(value);
        else {
            buffer.append('"');
            appendEscaped(this.buffer, value.toString());
            buffer.append('"');
        }
        return this;
    }

    @Override
    public FluentSetter withValue(String fieldName, Object value) {
        return this.appendField(fieldName, value);
    }

    public void finish() {
        if (this.hasFields) this.buffer.append(this.suffix);
    }

    /**
     * Copies s in runs between the characters indexOfSpecialChar finds, e.g. a, tab, b becomes a,
     * the string from decodeTextReverse, t, b.
     */
    public static void appendEscaped(final StringBuilder buf, final String s) {
        int firstSpecial = 0;

        while (true) {
            int next = indexOfSpecialChar(s, firstSpecial);
            
            if (next != -1) {
                // Write the text in between any special characters.
                buf.append(s, firstSpecial, next);
                // Advancing past the special character before the switch keeps the continue below
                // from finding it again.
                firstSpecial = next + 1;

                // Mapping of characters to escape.
                char escapedChar = s.charAt(next);
                switch (escapedChar) {
                case '\\':
                case '"':
                    break;
                case '\r':
                    escapedChar = 'r';
                    break;
                case '\n':
                    escapedChar = 'n';
                    break;
                case '\t':
                    escapedChar = 't';
                    break;
                default:
                    // Other control characters are replaced, not escaped.
                    buf.append('\ufffd');
                    // This skips the decodeTextReverse string; only control characters below space
                    // reach here, since indexOfSpecialChar returns nothing else.
                    continue;
                }

                buf.append(IntegrityChecker.decodeTextReverse("3", (short) (KeyProviderA.getKey() ^ 0x6CF3)));
                buf.append(escapedChar);
            } else {
                break;
            }
        }
        buf.append(s, firstSpecial, s.length());
    }

    /**
     * Returns the index of the first character at or after start that is below space, a quote or a
     * backslash, or -1; a start at or past the end gives -1.
     */
    public static int indexOfSpecialChar(String s, int start) {
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c < ' ') || (c == '"') || (c == '\\')) {
                return i;
            }
        }
        return -1;
    }
}
