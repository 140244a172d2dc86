/*
 * Live key view over a red-black tree map: size, membership, removal and clear all read or change
 * the backing map directly, and iteration uses a key iterator bound to this set.
 */
package app.support;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySet extends AbstractSet {
    public final RedBlackTreeMap backingMap;

    public MapKeySet(RedBlackTreeMap map) {
        super();
        this.backingMap = map;
    }

    public int size() {
        return backingMap.size;
    }

    public Iterator iterator() {
        return new KeySetIterator(this);
    }

    public boolean contains(Object o) {
        return backingMap.containsKey(o);
    }

    public boolean remove(Object k) {
        return (backingMap.removeEntry(k) != null);
    }

    public void clear() {
        backingMap.clear();
    }
}
