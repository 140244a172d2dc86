/*
 * Default provider with no item limit and no actions: getMaxItems reports Integer.MAX_VALUE, and
 * getActions returns an empty Scope list for any object.
 */
package app.support;

import java.util.Collections;
import java.util.List;
import com.google.android.gms.common.api.Scope;

public class ItemProvider<T extends Marker7, O> {
    public ItemProvider() {
    }

    public int getMaxItems() {
        return Integer.MAX_VALUE;
    }

    /**
     * Returns the shared immutable empty list, so callers must not add to it.
     */
    public List<Scope> getActions(O object) {
        return Collections.emptyList();
    }
}
