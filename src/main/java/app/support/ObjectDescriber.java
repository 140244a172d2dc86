/*
 * Builds a toString-style description of a target object. Each addField call appends one entry of
 * name, separator and value, and returns this for chaining. toString joins the entries in
 * insertion order between the target's simple class name and braces, with a separator between
 * entries but none after the last.
 */
package app.support;

import support.SeedHolder;
import java.util.ArrayList;
import java.util.List;

public final class ObjectDescriber {

    public final Object target;

    public final List<String> entries;

    public ObjectDescriber(Object target) {
        this.target = Checks.checkNotNull(target);
        this.entries = new ArrayList<>();
    }

    /**
     * The value goes through string concatenation, so a null value shows as the text null.
     */
    public ObjectDescriber addField(String name, Object value) {
        entries.add(Checks.checkNotNull(name)
                + ShiftDecoder.decodeShifted("", (short) (RandomSource2.nextInt() ^ 0xffffc77f), (short) (RandomSource2.nextInt() ^ 0xfffff9a0))
                + value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(100);
        builder.append(target.getClass().getSimpleName()).append('{');
        final int n = entries.size();
        for (int i = 0; i < n; i++) {
            builder.append(entries.get(i));
            if (i < n - 1) {
                builder.append(TextDecoder.decodeTextTable("", (short) (SeedHolder.getSeedInt() ^ 0xffff9095)));
            }
        }
        return builder.append('}').toString();
    }
}
