/*
 * Iterates over the map behind a NodeEntrySet and returns each linked node from nextNode as a
 * Map.Entry.
 */
package app.support;

import java.util.Map;

public class EntryIterator extends LinkedNodeIterator {

    public EntryIterator(NodeEntrySet entrySet) {
        super(entrySet.map);

    }

    @Override
    public Map.Entry next() {
        return nextNode();
    }
}
