/*
 * Forwards key events to a media session reached through a binder proxy. The constructor turns the
 * holder's object into an IMediaSession, and handleKeyEvent sends each non-null event through it.
 * A RemoteException is logged with a built tag and message and is not rethrown. A null event
 * throws IllegalArgumentException. Every path that returns gives false.
 */
package app.support;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.session.IMediaSession;
import android.util.Log;
import android.view.KeyEvent;

public class MediaKeyForwarder implements KeyEventHandler {
    public IMediaSession session;

    public MediaKeyForwarder(MediaSessionHolder holder) {
        // The holder's object is cast to IBinder, so any other type throws ClassCastException
        // here.
        this.session = IMediaSession.Stub.asInterface((IBinder) holder.getObject());
    }

    @Override // app.support.KeyEventHandler
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        if (keyEvent != null) {
            try {
                this.session.sendMediaButton(keyEvent);
                // Returns false even after a successful send, the same as the failure path.
                return false;
            } catch (RemoteException e) {
                short tagKey = (short) (RandomSource.nextSeed() ^ 0xd66);
                short tagStep = (short) (RandomSource.nextSeed() ^ 0x6b52);
                int[] tagChars = new int["".length()];
                StringCursor tagCursor = new StringCursor("");
                int tagIndex = 0;
                while (tagCursor.hasNext()) {
                    int cp = tagCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(cp);
                    // Multiplication binds before XOR: with tagStep 3 and tagKey 5, position 2
                    // subtracts 6 ^ 5 = 3.
                    tagChars[tagIndex] = handler.mapIn(handler.mapOut(cp) - (tagIndex * tagStep ^ tagKey));
                    tagIndex++;
                }
                String tag = new String(tagChars, 0, tagIndex);
                short messageKey = (short) (RandomSource.nextSeed() ^ 0x1983);
                int[] messageChars = new int["".length()];
                StringCursor messageCursor = new StringCursor("");
                int messageIndex = 0;
                while (messageCursor.hasNext()) {
                    int cp = messageCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(cp);
                    // Subtracts twice messageKey plus the position; key 2 at position 1 subtracts
                    // 5.
                    messageChars[messageIndex] = handler.mapIn(handler.mapOut(cp) - (messageKey + messageKey + messageIndex));
                    messageIndex++;
                }
                Log.e(tag, new String(messageChars, 0, messageIndex), e);
                return false;
            }
        }
        // The short cast keeps only the low 16 bits of the XOR, so the upper half of the constant
        // has no effect.
        short errorKey = (short) (SeedGenerator.getSeedInt() ^ 0xfffff5a0);
        short errorStep = (short) (SeedGenerator.getSeedInt() ^ 0xffffb1b5);
        int[] errorChars = new int["".length()];
        StringCursor errorCursor = new StringCursor("");
        int errorIndex = 0;
        while (errorCursor.hasNext()) {
            int cp = errorCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(cp);
            int encoded = handler.mapOut(cp);
            short[] keys = KeyTable.keys;
            // Addition binds before XOR, so the table entry is XORed with 2*errorKey +
            // index*errorStep and the result is added; entry 1, key 2, index 1 and step 3 give 1 ^
            // 7 = 6.
            errorChars[errorIndex] = handler.mapIn((keys[errorIndex % keys.length] ^ errorKey + errorKey + errorIndex * errorStep) + encoded);
            errorIndex++;
        }
        // Reached only when keyEvent is null.
        throw new IllegalArgumentException(new String(errorChars, 0, errorIndex));
    }
}
