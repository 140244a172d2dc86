package app.support;

public final class PairKey {
    public final ValueWrapper<?> first;
    public final ClientKey2 second;

    public PairKey(final ValueWrapper arg0, final ClientKey2 arg1, final StateNotifier arg2) {
        this(arg0, arg1);
    }

    public PairKey(final ValueWrapper<?> obj, final ClientKey2 clientKey2) {
        this.first = obj;
        this.second = clientKey2;
    }

    public static ValueWrapper getFirst(final PairKey pairKey) {
        return pairKey.first;
    }

    public static ClientKey2 getSecond(final PairKey pairKey) {
        return pairKey.second;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean equal;
        if (o != null && o instanceof PairKey) {
            final PairKey pairKey = (PairKey)o;
            equal = (ObjectUtils.equal(this.first, pairKey.first) && ObjectUtils.equal(this.second, pairKey.second));
        }
        else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(this.first, this.second);
    }

    @Override
    public final String toString() {
        final ObjectDescriber wrap = ObjectUtils.wrap(this);
        final ValueWrapper<?> first = this.first;
        wrap.addField(TextDecoder.decode("rm\u0003", (short)(RandomSource5.nextInt() ^ 0xFFFFB0F4)), first);
        final ClientKey2 second = this.second;
        final short seed = (short)(RandomSource5.nextInt() ^ 0xFFFFF93A);
        final short step = (short)(RandomSource5.nextInt() ^ 0xFFFFC152);
        final int[] array = new int["T k`5\u0010 ".length()];
        final StringCursor stringCursor = new StringCursor("T k`5\u0010 ");
        int count = 0;
        while (stringCursor.hasNext()) {
            final int nextChar = stringCursor.nextChar();
            final CharacterHandler forCode = CharacterHandler.forCode(nextChar);
            final int mapOut = forCode.mapOut(nextChar);
            final short[] table = ConstantTable.table;
            array[count] = forCode.mapIn((table[count % table.length] ^ seed + seed + count * step) + mapOut);
            count++;
        }
        wrap.addField(new String(array, 0, count), second);
        return wrap.toString();
    }
}
