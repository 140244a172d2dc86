package app.support;

import java.util.TreeSet;

/**
 * Value supplier that ignores its registry argument and returns a new, empty TreeSet on every
 * call.
 */
public class TreeSetFactory implements ValueSupplier {
    public TreeSetFactory(ObjectConstructorRegistry objectConstructorRegistry) {
    }

    @Override
    public Object getValue() {
        return new TreeSet();
    }
}
