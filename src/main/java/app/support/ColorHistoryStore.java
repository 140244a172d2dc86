/*
 * Keeps a recent-colour history in private SharedPreferences as a string set. The save side drops
 * duplicates and writes under a key built character by character at runtime; the load side reads a
 * set back and hands out a mutable list, empty when nothing has been stored.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ColorHistoryStore {

    public static void saveRecentColors(Context context, List<String> hexColors) {
        SharedPreferences prefs = context.getSharedPreferences(CryptoUtil.decodeStringWithKey("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffe0ad), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa1ef)), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Copying into a HashSet drops duplicate hex strings and loses the caller's order, so
        // callers can't rely on the saved order.
        Set<String> uniqueHistory = new HashSet<>(hexColors);
        short keyBase = (short) (ConstKeyV.value() ^ 0xffffd781);
        short keyShift = (short) (ConstKeyV.value() ^ 0xffffe2ad);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        // Builds the preference key one code point at a time, shifting each by keyBase plus its
        // index minus keyShift; count ends as the number of code points written.
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[count] = shifter.fromOffset(keyBase + count + shifter.toOffset(codePoint) - keyShift);
            count++;
        }
        // putStringSet replaces any set already stored under this key, so each save overwrites the
        // whole history rather than appending to it.
        editor.putStringSet(new String(codes, 0, count), uniqueHistory);
        // apply() commits asynchronously, so a load made right after this call may still see the
        // earlier value.
        editor.apply();
    }

    public static List<String> loadRecentColors(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CryptoUtil.decodeString("", (short) (KeyProviderA.nextKey() ^ 0x5b4e)), Context.MODE_PRIVATE);
        Set<String> historySet = prefs.getStringSet(StringDecoder.decodeShifted("", (short) (SeededRandom.nextInt() ^ 0xffff8c2c), (short) (SeededRandom.nextInt() ^ 0xffffc533)), null);
        // With no stored set, an empty ArrayList is returned instead of null, so callers can
        // iterate without a null check.
        if (historySet == null) {
            return new ArrayList<>();
        }
        // The copy is a new list the caller may change without touching the preferences; its order
        // follows the set's iteration order.
        return new ArrayList<>(historySet);
    }
}
