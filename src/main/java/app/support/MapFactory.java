/*
 * Supplies a new LinkedHashMap on each getValue call, keeping entries in insertion order.
 */
package app.support;

import java.util.LinkedHashMap;

public class MapFactory implements ValueSupplier {

    public MapFactory(ObjectConstructorRegistry providerRegistry) {
    }

    @Override
    public Object getValue() {
        return new LinkedHashMap();
    }

}
