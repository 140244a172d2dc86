package app.support;

import android.media.session.MediaSession;

public class MediaTokenChecker {
    public static Object requireMediaToken(Object token) {
        if (token instanceof MediaSession.Token) {
            return token;
        }
        short base = (short) (RandomSource2.nextInt() ^ 0xffffe51e);
        short offset = (short) (RandomSource2.nextInt() ^ 0xffffffa7);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            decoded[length] = codec.toCodePoint(base + length + codec.toValue(codePoint) - offset);
            length++;
        }
        String message = new String(decoded, 0, length);
        throw new IllegalArgumentException(message);
    }
}
