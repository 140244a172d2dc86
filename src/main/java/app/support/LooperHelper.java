/*
 * Returns the calling thread's Looper, passing Checks.checkState the result of testing whether the
 * thread has one.
 */
package app.support;

import android.os.Looper;

public final class LooperHelper {
    public static Looper ensureLooper() {
        boolean hasLooper;
        if (Looper.myLooper() != null) {
            hasLooper = true;
        } else {
            hasLooper = false;
        }
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff8c73);
        short factor = (short) (SeedGenerator.getSeedInt() ^ 0xfffff8fc);
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            int value = mapper.toIndex(codePoint);
            short[] keys = KeyTable.keys;
            codes[index] = mapper.fromIndex((keys[index % keys.length] ^ key + key + index * factor) + value);
            index++;
        }
        // The message text is built on every call, before checkState runs, whether or not the
        // check passes.
        Checks.checkState(hasLooper, new String(codes, 0, index));
        return Looper.myLooper();
    }
}
