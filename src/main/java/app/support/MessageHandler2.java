/*
 * A handler running on the given looper that passes connection messages to ConnectionManager. A
 * what of 1 reconnects after a disconnect, and a what of 2 connects only if the manager has
 * started. Any other code is logged as a warning, using a tag and text prefix built at call time
 * from seeded generator values.
 */
package app.support;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class MessageHandler2 extends LooperHandler {
    public final ConnectionManager owner;

    public MessageHandler2(ConnectionManager connectionManager, Looper looper) {
        super(looper);
        this.owner = connectionManager;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ConnectionManager.connectAfterDisconnect(this.owner);
                return;
            case 2:
                ConnectionManager.runConnectIfStarted(this.owner);
                return;
            default:
                StringBuilder builder = new StringBuilder(31);
                // The seed is cast to short, so only the low 16 bits of the generator value XOR
                // 0x66e7 remain. Between mapOut and mapIn, each code point then loses three times
                // the seed plus its position.
                short seed = (short) (MersenneTwister.nextInt() ^ 0x66e7);
                int[] dekData = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ptVal = reader.next();
                    CharacterHandler op = CharacterHandler.forCode(ptVal);
                    dekData[index] = op.mapIn(op.mapOut(ptVal) - (seed + seed + seed + index));
                    index++;
                }
                // The logged text ends with message.what, so the warning shows which unexpected
                // code arrived.
                String text = builder.append(new String(dekData, 0, index)).append(message.what).toString();
                short tagSeed = (short) (MaskSource.nextInt() ^ 0xffffc279);
                int[] dekData_tag = new int["".length()];
                CodePointReader reader_tag = new CodePointReader("");
                int index_tag = 0;
                while (reader_tag.hasNext()) {
                    int ptVal = reader_tag.next();
                    CharacterHandler op = CharacterHandler.forCode(ptVal);
                    // The tag is built the same way, but each code point loses only tagSeed plus
                    // its position.
                    dekData_tag[index_tag] = op.mapIn(op.mapOut(ptVal) - (tagSeed + index_tag));
                    index_tag++;
                }
                Log.w(new String(dekData_tag, 0, index_tag), text);
                return;
        }
    }
}
