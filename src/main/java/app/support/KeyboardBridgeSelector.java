/*
 * Chooses, once at construction, a KeyEventHandler that suits the running API level for a
 * MediaSessionHolder, then forwards key events to it. A null holder or a null event is rejected
 * with an IllegalArgumentException whose message is built by a code point loop.
 */
package app.support;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.view.KeyEvent;

import java.util.HashSet;

public final class KeyboardBridgeSelector {

    public final KeyEventHandler impl;

    public KeyboardBridgeSelector(Context context,
                                  MediaSessionHolder token) throws RemoteException {
        new HashSet<>();
        if (token != null) {
            // Levels are tested from highest to lowest: 24 and up uses NougatKeyboardBridge, 23
            // uses ContextBackedClient, 21 to 22 use MediaControllerHelper, and older levels use
            // MediaKeyForwarder. For example, API 22 fails the first two tests and takes the
            // third.
            if (Build.VERSION.SDK_INT >= 24) {
                impl = new NougatKeyboardBridge(context, token);
            } else if (Build.VERSION.SDK_INT >= 23) {
                impl = new ContextBackedClient(context, token);
            } else if (Build.VERSION.SDK_INT >= 21) {
                impl = new MediaControllerHelper(context, token);
            } else {
                impl = new MediaKeyForwarder(token);
            }
        } else {
            // Decode the obfuscated error message
            short key = (short) (RandomSource2.nextInt() ^ 0xffffab73);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int code = codec.toCode(codePoint);
                short[] table = XorKeys.TABLE;
                // The table entry cycles with index % length. Because + binds tighter than ^, the
                // term is table[i] XOR (key + key + index); for example, entry 5 with key 1 at
                // index 0 gives 5 ^ 2 = 7.
                codes[index] = codec.fromCode((table[index % table.length] ^ key + key + index) + code);
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null) {
            // Returns whatever the chosen handler reports for the event.
            return impl.handleKeyEvent(event);
        } else {
            // Decode the obfuscated error message
            short key = (short) (SeededRandom.nextInt() ^ 0xffffa990);
            short step = (short) (SeededRandom.nextInt() ^ 0xffffb104);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // As in the constructor, the multiplication happens before the XOR.
                codes[index] = codec.fromCode(codec.toCode(codePoint) - (index * step ^ key));
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }
    }
}
