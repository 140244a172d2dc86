/*
 * Supplies a new, empty TreeMap on each getValue call; the registry argument is ignored.
 */
package app.support;

import java.util.TreeMap;

public class TreeMapFactory implements ValueSupplier {
    public TreeMapFactory(ConstructorRegistry registry) {}

    @Override
    public Object getValue() {
        return new TreeMap();
    }
}
