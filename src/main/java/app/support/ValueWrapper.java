/*
 * Wraps a client key so that each wrapper is a distinct map key: the only constructor marks it
 * unique with no options and fixes its hash to its identity hash.
 */
package app.support;

public final class ValueWrapper<O extends MarkerInterface> {
    public final boolean unique;
    public final ClientKey<O> serviceKey;
    public final O options;
    public final int hash;

    public ValueWrapper(ClientKey<O> serviceKey) {
        this.unique = true;
        this.serviceKey = serviceKey;
        this.options = null;
        this.hash = System.identityHashCode(this);
    }

    public static <O extends MarkerInterface> ValueWrapper<O> wrap(ClientKey<O> serviceKey) {
        return new ValueWrapper<>(serviceKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueWrapper)) {
            return false;
        }
        ValueWrapper valueWrapper = (ValueWrapper) obj;
        // Field-based equality needs both wrappers to be non-unique, and since the shown
        // constructor always sets unique, equals reduces to identity.
        if (!this.unique && !valueWrapper.unique) {
            return ObjectHelper.equal(this.serviceKey, valueWrapper.serviceKey) && ObjectHelper.equal(this.options, valueWrapper.options);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The identity hash stays consistent with identity-based equality.
        return this.hash;
    }

    public final String describe() {
        return this.serviceKey.getName();
    }
}
