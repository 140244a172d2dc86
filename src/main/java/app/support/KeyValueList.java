/*
 * Stores handle/value pairs in one flat array: the handle sits at index 2i, its value at 2i + 1,
 * and size counts pairs. Non-repeatable handles replace the existing value, while repeatable
 * handles add a new pair on every put. Lookup and removal compare handles with equals.
 * resolveHandle returns the first match, cast through the handle.
 */
package app.support;

import java.util.Arrays;

public final class KeyValueList extends ExecutionContext {
	public Object[] entries = new Object[8];
	public int size = 0;

	@Override
	public int countHandles() {
		return size;
	}

	@Override
	public TypedKey<?> getHandleAt(int index) {
		// Returns the handle of pair number index, stored at slot index * 2.
		if (index < size) return (TypedKey<?>) entries[index * 2];
		throw new IndexOutOfBoundsException();
	}

	@Override
	public Object getValueAt(int index) {
		if (index < size) return entries[index * 2 + 1];
		throw new IndexOutOfBoundsException();
	}

	/**
	 * Linear scan over the stored pairs. It returns the first matching pair number, or -1 if there
	 * is none.
	 */
	private int indexOf(TypedKey<?> handle) {
		for (int i=0; i < size; ++i) {
			if (entries[i*2].equals(handle)) 
				return i;
		}
		return -1;
	}

	@Override
	public <T> T resolveHandle(TypedKey<T> handle) {
		int i = indexOf(handle);
		return (i != -1) ? handle.castValue(entries[i*2 + 1]) : null;
	}

	public <T> void put(TypedKey<T> handle, T value) {
		boolean repeatable = handle.isRepeatable();
		String message = LabelDecoder.decodeKeyed("", (short) (SaltKey.value() ^ 0xffffb631),
				(short) (SaltKey.value() ^ 0xffffacee));
		// Only non-repeatable handles are looked up and overwritten in place; repeatable ones
		// always fall through and add a new pair.
		if (!repeatable) {
			int i = indexOf(handle);
			if (i != -1) {
				Preconditions2.requireNonNull(value, message);
				entries[i*2 + 1] = value;
				return;
			}
		}
		// Growth is checked before writing. For example, 8 slots hold 4 pairs, so the 5th put
		// doubles the array to 16 slots.
		if ((size + 1) * 2 > entries.length) {
			// double the capacity
			entries = Arrays.copyOf(entries, entries.length * 2);
		}
		// Both handle and value are passed to Preconditions2.requireNonNull before size is
		// incremented.
		Preconditions2.requireNonNull(handle, NameDecoder.decode("", (short) (StepKey.value() ^ 0x1b29)));
		entries[size * 2] = handle;
		Preconditions2.requireNonNull(value, message);
		entries[size * 2 + 1] = value;
		size++;
	}

	/**
	 * Removes every pair whose handle equals the given one by compacting later pairs forward. For
	 * [a,1,b,2,a,3] and handle a, b moves to slots 0 and 1, and size drops from 3 to 1. Slots 2 to
	 * 5 are then set to null.
	 */
	public void remove(TypedKey<?> handle) {
		int i = indexOf(handle);
		if (i >= 0) {
			int j = i * 2, e = j + 2, a = size * 2;
			for (; e < a; e += 2) {
				Object u = entries[e];
				if (!u.equals(handle)) {
					entries[j++] = u;
					entries[j++] = entries[e + 1];
				}
			}
			size -= (e - j) / 2;
			for (; j < e; j++) {
				entries[j] = null;
			}
		}
	}

	@Override
	public String toString() {
		short key = (short) (OffsetKey.value() ^ 0x17d6);
		int[] chars = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int n = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			GlyphMap map = GlyphMap.of(codePoint);
			chars[n] = map.fromIndex(map.toIndex(codePoint) - (key ^ n));
			n++;
		}
		// The text is a fixed opening, then each pair's handle and value with fixed separators,
		// then a fixed closing.
		StringBuilder b = new StringBuilder(new String(chars, 0, n));
		for (int p = 0; p < countHandles(); p++) {
			short key2 = (short) (OffsetKey.value() ^ 0x27f);
			int[] chars2 = new int["".length()];
			StringCursor cursor2 = new StringCursor("");
			int n2 = 0;
			while (cursor2.hasNext()) {
				int codePoint = cursor2.next();
				GlyphMap map = GlyphMap.of(codePoint);
				chars2[n2] = map.fromIndex(map.toIndex(codePoint) - (key2 + key2 + key2 + n2));
				n2++;
			}
			b.append(new String(chars2, 0, n2));
			b.append(getHandleAt(p));
			short key3 = (short) (ShiftKey.value() ^ 0xffffcf7b);
			int[] chars3 = new int["".length()];
			StringCursor cursor3 = new StringCursor("");
			int n3 = 0;
			while (cursor3.hasNext()) {
				int codePoint = cursor3.next();
				GlyphMap map = GlyphMap.of(codePoint);
				chars3[n3] = map.fromIndex(map.toIndex(codePoint) - (key3 + n3));
				n3++;
			}
			b.append(new String(chars3, 0, n3));
			b.append(getValueAt(p));
		}
		b.append(StringDecoder.decode("", (short) (TweakKey.value() ^ 0xffff91dc)));
		return b.toString();
	}
}
