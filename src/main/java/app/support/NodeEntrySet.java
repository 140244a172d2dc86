/*
 * Presents the entries of a RedBlackTreeMap as a live Set view: size, lookup, removal and clearing
 * all delegate to the backing map, so removals here change the map.
 */
package app.support;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class NodeEntrySet extends AbstractSet {
    /**
     * Backing map.
     */
    public final RedBlackTreeMap map;

    /**
     * Constructor of Entry set
     */
    public NodeEntrySet(RedBlackTreeMap map) {
        this.map = map;
    }

    @Override public int size() {
        return map.size;
    }

    @Override public Iterator iterator() {
        return new EntryIterator(this);
    }

    @Override public boolean contains(Object o) {
        // An object counts only if it is a Map.Entry that getEntryForPair resolves to a node.
        return o instanceof Map.Entry &&
                map.getEntryForPair((Map.Entry) o) != null;
    }

    @Override public boolean remove(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }

        AvlNode node = map.getEntryForPair((Map.Entry) o);
        if (node == null) {
            return false;
        }
        map.deleteEntry(node, true);
        return true;
    }

    @Override public void clear() {
        map.clear();
    }
}
