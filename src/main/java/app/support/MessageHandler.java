/*
 * Collects JSON text carried in incoming messages and hands it to a TextAppendable. Each message's
 * bundle string is parsed as JSON and one field is read as its type. When that type matches any of
 * five accepted values, ignoring case, the raw JSON text is appended to buffer. After every
 * message, unless the type equals key, the buffer goes to the listener and a fresh one replaces
 * it, so messages typed key keep accumulating until some other message arrives.
 */
package app.support;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

public class MessageHandler extends Handler {
    public static final String TAG = MessageHandler.class.getCanonicalName();
    /**
     * Replaced rather than cleared after each hand-off, so the builder given to the listener is
     * not modified here afterwards.
     */
    public StringBuilder buffer = new StringBuilder();
    /**
     * May be null, and then nothing is handed off and buffer keeps growing.
     */
    public TextAppendable listener;

    public MessageHandler(Looper looper, TextAppendable listener) {
        super(looper);
        this.listener = listener;
    }

    /**
     * Runs on the thread of the looper passed to the constructor.
     */
    @Override
    public void handleMessage(Message message) {
        // decode the type for which the buffer is kept back from the listener
        short keyOffset = (short) (SeedCounter.nextInt() ^ 0x7f6);
        int[] keyCodes = new int["".length()];
        CodePointReader keyReader = new CodePointReader("");
        int keyLength = 0;
        while (keyReader.hasNext()) {
            int codePoint = keyReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            keyCodes[keyLength] = codec.encode(keyOffset + keyOffset + keyOffset + keyLength + codec.decode(codePoint));
            keyLength++;
        }
        String key = new String(keyCodes, 0, keyLength);
        // Stays null when the bundle entry or type field is missing or cannot be parsed, and a
        // null type always allows the hand-off in finally.
        String response = null;
        try {
            Bundle bundle = message.getData();
            String sa = bundle.getString(AppHelper.decodeStringWithKey(
                    "",
                    (short) (ConstKeyV.nextInt() ^ 0xffffe68b)));
            // A missing entry or text that is not JSON throws here and lands in the catch below,
            // skipping every append.
            JSONObject jObject = new JSONObject(sa);
            // getString throws JSONException when the field is absent, which also leaves response
            // null.
            response = jObject.getString(ReflectionHelper.decodeWithOffsets(
                    "",
                    (short) (SeededRandom.nextInt() ^ 0xffffa93b),
                    (short) (SeededRandom.nextInt() ^ 0xffff9da3)));

            if (ZipCrcChecker.decodeAddShift(
                    "",
                    (short) (RandomSource2.nextInt() ^ 0xffffbaf9),
                    (short) (RandomSource2.nextInt() ^ 0xffffe0eb)).equalsIgnoreCase(response)) {
                // The whole JSON text is appended, not only the type field; the five branches
                // differ only in the type value they match.
                buffer.append(sa);
            } else if (IntegrityChecker.decodeTextTable(
                    "",
                    (short) (SeedGenerator.nextInt() ^ 0xffffab41)).equalsIgnoreCase(response)) {
                buffer.append(sa);
            } else if (StringDecoder.decodeKeyed(
                    "",
                    (short) (RandomSource.nextSeed() ^ 0x35de),
                    (short) (RandomSource.nextSeed() ^ 0x2a58)).equalsIgnoreCase(response)) {
                buffer.append(sa);
            } else {
                // decode the fourth accepted type
                short offset = (short) (SeedMixer.nextInt() ^ 0xffff9703);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[length] = codec.encode(codec.decode(codePoint) - (offset + offset + length));
                    length++;
                }
                if (new String(codes, 0, length).equalsIgnoreCase(response)) {
                    buffer.append(sa);
                } else {
                    // decode the fifth accepted type
                    short base = (short) (SeededRandom.nextInt() ^ 0xffffd53b);
                    short step = (short) (SeededRandom.nextInt() ^ 0xffffcbc7);
                    int[] mixedCodes = new int["".length()];
                    CodePointReader mixedReader = new CodePointReader("");
                    int mixedLength = 0;
                    while (mixedReader.hasNext()) {
                        int codePoint = mixedReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.decode(codePoint);
                        short[] table = KeyTable.KEY;
                        mixedCodes[mixedLength] = codec.encode((table[mixedLength % table.length] ^ base + base + mixedLength * step) + value);
                        mixedLength++;
                    }
                    // A type that matches none of the five is not buffered, though it still allows
                    // the hand-off below.
                    if (new String(mixedCodes, 0, mixedLength).equalsIgnoreCase(response)) {
                        buffer.append(sa);
                    }
                }
            }

        } catch (Exception e) {
            // decode the log message prefix
            short base = (short) (MersenneTwister.nextInt() ^ 0x6348);
            short step = (short) (MersenneTwister.nextInt() ^ 0x7887);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = KeyTable.KEY;
                codes[length] = codec.encode(value - (table[length % table.length] ^ length * step + base));
                length++;
            }
            // A failure is only logged at debug level with the exception message; the message is
            // not processed again.
            Log.d(TAG, new String(codes, 0, length) + e.getMessage());
        } finally {
            // Runs after success and failure alike. Example, with key also among the accepted
            // types: for messages typed A, A, B where A equals key and B is accepted, the first
            // two only append, and the third appends and then passes all three texts to the
            // listener at once.
            if (!key.equalsIgnoreCase(response) && listener != null) {
                listener.appendTo(buffer);
                buffer = new StringBuilder();
            }
        }
    }
}
