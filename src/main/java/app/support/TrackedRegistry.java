/*
 * Holds weakly referenced TrackedResource entries and offers static factories that check their
 * arguments before building keys or resources. The set is backed by a WeakHashMap, so an entry
 * drops out once nothing else references it. releaseAll releases every entry still present and
 * then empties the set. track null-checks owner and listener and rejects an empty listener before
 * returning a ClientKey. trackOn null-checks owner, looper and listener and returns a
 * TrackedResource. Neither factory adds its result to tracked.
 */
package app.support;

import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class TrackedRegistry {

    /**
     * Membership follows TrackedResource's equals and hashCode, as WeakHashMap uses them; the set
     * has no synchronization of its own.
     */
    public final Set<TrackedResource<?>> tracked = Collections.newSetFromMap(new WeakHashMap<>());


    /**
     Checks the arguments and returns a key for the given object and name.

     @param owner
     Should not be null.
     @param listener
     Should be neither null nor empty.
     */
    public static <L> ClientKey<L> track(L owner, String listener) {
        // Each check's message is built by a loop from seed values before that check runs, so the
        // message is built even when the argument is valid.
        short ownerKey = (short) (RandomSource.nextSeed() ^ 0x20d5);
        int[] ownerCodes = new int["".length()];
        StringCursor ownerCursor = new StringCursor("");
        int i = 0;
        while (ownerCursor.hasNext()) {
            int ch = ownerCursor.next();
            CharCodec codec = CharCodec.of(ch);
            ownerCodes[i] = codec.toChar(ownerKey + ownerKey + i + codec.toCode(ch));
            i++;
        }
        Checks.checkNotNull(owner, new String(ownerCodes, 0, i));
        short nullKey = (short) (MersenneTwister.nextInt() ^ 0x23ce);
        short nullOffset = (short) (MersenneTwister.nextInt() ^ 0x5c4c);
        int[] nullCodes = new int["".length()];
        StringCursor nullCursor = new StringCursor("");
        int j = 0;
        while (nullCursor.hasNext()) {
            int ch = nullCursor.next();
            CharCodec codec = CharCodec.of(ch);
            nullCodes[j] = codec.toChar(codec.toCode(ch) - (nullKey + j) + nullOffset);
            j++;
        }
        // The null check comes first, so checkNotEmpty never receives a null listener.
        Checks.checkNotNull(listener, new String(nullCodes, 0, j));
        short emptyKey = (short) (RandomSource2.nextInt() ^ 0xfffffc1c);
        short emptyStep = (short) (RandomSource2.nextInt() ^ 0xffffd975);
        int[] emptyCodes = new int["".length()];
        StringCursor emptyCursor = new StringCursor("");
        int k = 0;
        while (emptyCursor.hasNext()) {
            int ch = emptyCursor.next();
            CharCodec codec = CharCodec.of(ch);
            emptyCodes[k] = codec.toChar((k * emptyStep ^ emptyKey) + codec.toCode(ch));
            k++;
        }
        Checks.checkNotEmpty(listener, new String(emptyCodes, 0, k));
        return new ClientKey<>(owner, listener);
    }

    /**
     Checks the arguments and wraps the given object together with its looper.

     @param owner
     Should not be null.
     @param looper
     Should not be null.
     @param listener
     Should not be null.
     */
    public static <L> TrackedResource<L> trackOn(L owner, Looper looper, String listener) {
        // Arguments are checked in the order owner, looper, listener; the first failure stops the
        // rest.
        Checks.checkNotNull(owner, CryptoUtil.decodeStringWithKey("",
                (short) (RandomSource2.nextInt() ^ 0xffffe56a), (short) (RandomSource2.nextInt() ^ 0xffff90c6)));
        Checks.checkNotNull(looper,
                StringDecoder.decodeOffset("", (short) (RandomSource2.nextInt() ^ 0xffffefec),
                (short) (RandomSource2.nextInt() ^ 0xffff8d45)));
        // The listener check's message is built by the loop from one seed value.
        short key = (short) (RandomSource.nextSeed() ^ 0x7de9);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            codes[i] = codec.toChar((key ^ i) + codec.toCode(ch));
            i++;
        }
        Checks.checkNotNull(listener, new String(codes, 0, i));
        // The constructor takes the looper first, unlike this method's parameter order.
        return new TrackedResource<>(looper, owner, listener);
    }

    /**
     Releases every tracked resource and forgets them.
     */
    public final void releaseAll() {
        for (TrackedResource<?> tr : tracked) {
            tr.release();
        }
        // Clearing only after the loop lets every entry be released before any is removed.
        tracked.clear();
    }
}
