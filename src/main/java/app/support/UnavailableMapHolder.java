/*
 * A TaskSource of maps whose throwUnsupported method throws a NullPointerException on every call,
 * through throw null.
 */
package app.support;

import java.util.Map;

public final class UnavailableMapHolder implements TaskSource<Map<ValueWrapper<?>, String>> {
    public final void throwUnsupported() {
        throw null;
    }
}
