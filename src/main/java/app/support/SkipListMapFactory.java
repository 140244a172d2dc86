package app.support;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Value supplier that ignores its registry argument and returns a new, empty ConcurrentSkipListMap
 * on every call.
 */
public class SkipListMapFactory implements ValueSupplier {
    public SkipListMapFactory(ObjectConstructorRegistry objectConstructorRegistry) {
    }

    @Override
    public Object getValue() {
        return new ConcurrentSkipListMap();
    }
}
