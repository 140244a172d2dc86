/*
 * Keeps a sorted map from string keys to sorted value sets and exposes it as a value object.
 * Equality compares only the entries, while hashCode and toString are computed once and cached.
 * writeEntries feeds each key and value to a FluentSetter in key order, and toString reuses it
 * through ToStringHelper. A shared EMPTY instance wraps an unmodifiable empty TreeMap.
 */
package app.support;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SortedMultiValueMap {
    public static final SortedMultiValueMap EMPTY;
    /**
     * Both caches are filled on first use and never cleared, so they stay correct only while
     * entries is not changed after construction.
     */
    public Integer cachedHash = null;
    public String cachedString = null;
    public final SortedMap<String, SortedSet<Object>> entries;

    public static SortedMultiValueMap getEmpty() {
        return EMPTY;
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    public SortedMultiValueMap(SortedMap<String, SortedSet<Object>> sortedMap) {
        // Stores the caller's map without copying it.
        this.entries = sortedMap;
    }

    public void writeEntries(FluentSetter fluentSetter) {
        for (Map.Entry<String, SortedSet<Object>> entry : this.entries.entrySet()) {
            String key = entry.getKey();
            Set<Object> value = entry.getValue();
            // A key with an empty set still appears once, with a null value; for example, {a=[],
            // b=[1, 2]} emits (a, null), (b, 1), (b, 2).
            if (!value.isEmpty()) {
                for (Object obj : value) {
                    fluentSetter.withValue(key, obj);
                }
            } else {
                fluentSetter.withValue(key, null);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SortedMultiValueMap) {
            return ((SortedMultiValueMap) obj).entries.equals(this.entries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null marks the hash as not yet computed, so a real hash of 0 is still cached.
        if (this.cachedHash == null) {
            this.cachedHash = this.entries.hashCode();
        }
        return ((Integer) this.cachedHash).intValue();
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            StringBuilder sb = new StringBuilder();
            Object simpleTypes = ToStringHelper.simpleTypes;
            String prefix = TextDecoder.decodePair("", (short) (RandomSource.nextSeed() ^ 0x42dc), (short) (RandomSource.nextSeed() ^ 0x26dd));
            short suffixKey = (short) (SeededRandom2.nextInt() ^ 0xffffad1a);
            short suffixShift = (short) (SeededRandom2.nextInt() ^ 0xffffb839);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int i = 0;
            while (suffixCursor.hasNext()) {
                int cp = suffixCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(cp);
                suffixChars[i] = handler.mapIn(suffixKey + i + handler.mapOut(cp) - suffixShift);
                i++;
            }
            String suffix = new String(suffixChars, 0, i);
            // ToStringHelper writes into sb, so finish must run before sb is read.
            ToStringHelper toStringHelper = new ToStringHelper(prefix, suffix, sb);
            writeEntries(toStringHelper);
            toStringHelper.finish();
            this.cachedString = sb.toString();
        }
        return this.cachedString;
    }

    static {
        Collections.unmodifiableSortedSet(new TreeSet());
        // Nothing can be added through EMPTY's entries, because the map is read-only.
        EMPTY = new SortedMultiValueMap(Collections.unmodifiableSortedMap(new TreeMap()));
    }
}
