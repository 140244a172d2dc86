package app.support;

import java.util.LinkedHashSet;

/**
 * Factory for creating a new {@link LinkedHashSet}
 */
public class LinkedSetFactory implements ValueSupplier {

    /**
     * @param constructor   the owning constructor registry
     */
    public LinkedSetFactory(ObjectConstructorRegistry constructor) {
        super();
        // nothing to do
    }

    /**
     * @see ValueSupplier#get()
     */
	@Override
    public Object get() {
        return new LinkedHashSet<>();
    }
}
