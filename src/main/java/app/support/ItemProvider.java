package app.support;

import java.util.Collections;
import java.util.List;

public class ItemProvider<T extends ClientType, O> {
    public ItemProvider() {
    }

    public int getMaxItems() {
        return Integer.MAX_VALUE;
    }

    public List<Scope> getActions(O object) {
        return Collections.emptyList();
    }
}
