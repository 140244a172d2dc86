package app.support;

import android.content.Context;
import android.util.Log;

public final class AppContext {

    public static Context appContext;

    public static synchronized void install(Context applicationContext) {
        if (appContext == null) {
            if (applicationContext != null) {
                appContext = applicationContext.getApplicationContext();
            }
        } else {
            short tagKey = (short) (SeededRandom.nextInt() ^ 0xfffff69e);
            int[] tagChars = new int["".length()];
            CodePointIterator tagIterator = new CodePointIterator("");
            int tagLength = 0;
            while (tagIterator.hasNext()) {
                int codePoint = tagIterator.next();
                CodePointCodec codec = CodePointCodec.of(codePoint);
                tagChars[tagLength] = codec.encode(tagKey + tagLength + codec.decode(codePoint));
                tagLength++;
            }
            final String TAG = new String(tagChars, 0, tagLength);
            short messageKey = (short) (DecodeKeySource.nextKey() ^ 0x3ba0);
            int[] messageChars = new int["".length()];
            CodePointIterator messageIterator = new CodePointIterator("");
            int messageLength = 0;
            while (messageIterator.hasNext()) {
                int codePoint = messageIterator.next();
                CodePointCodec codec = CodePointCodec.of(codePoint);
                messageChars[messageLength] = codec.encode(codec.decode(codePoint) - (messageKey ^ messageLength));
                messageLength++;
            }
            Log.w(TAG, new String(messageChars, 0, messageLength));
        }
    }
}
