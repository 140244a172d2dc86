/*
 * Media scanner callback that writes one debug log line when a scan finishes. The line contains
 * the scanned path and the resulting Uri, each preceded by a text fragment assembled at run time
 * from code points. It is logged under ToolsActivity's log tag, and the ToolsActivity passed to
 * the constructor is not stored.
 */
package app.support;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(ToolsActivity ignore) {
        // Nothing to do
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        String tag = ToolsActivity.getLogTag();
        StringBuilder message = new StringBuilder();
        short key = (short) (CipherMask.value() ^ 0x48ff);
        short offset = (short) (CipherMask.value() ^ 0x5bbf);
        int[] prefixChars = new int["".length()];
        CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixCount = 0;
        while (prefixIterator.hasNext()) {
            int codePoint = prefixIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output code point is the source value plus key, offset and its own position, so
            // the result depends on the order of the characters.
            prefixChars[prefixCount] = codec.fromValue(key + prefixCount + codec.toValue(codePoint) + offset);
            prefixCount++;
        }
        StringBuilder withPath = message.append(new String(prefixChars, 0, prefixCount)).append(path);
        short separatorKey = (short) (CipherOffset.value() ^ 0xffffcb8b);
        int[] separatorChars = new int["".length()];
        CodePointIterator separatorIterator = new CodePointIterator("");
        int separatorCount = 0;
        while (separatorIterator.hasNext()) {
            int codePoint = separatorIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // The separator uses a different transform: the KeyTable entry for the position, XORed
            // with twice separatorKey plus the position, is added to each value.
            separatorChars[separatorCount] = codec.fromValue((keys[separatorCount % keys.length] ^ separatorKey + separatorKey + separatorCount) + value);
            separatorCount++;
        }
        // A null uri is appended as the text null, because StringBuilder.append accepts null.
        Log.d(tag, withPath.append(new String(separatorChars, 0, separatorCount)).append(uri).toString());
    }
}
