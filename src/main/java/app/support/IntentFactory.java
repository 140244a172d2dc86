/*
 * Builds the Intents the app sends. One is a default action Intent limited to one package. Another
 * is a query Intent whose data URI always carries a type parameter and, optionally, a list query
 * parameter. The third has a data URI made with Uri.fromParts from the given device id. Every
 * action, package, URI and parameter name comes from decoded constants, and the decoding loops
 * differ only in how each character's code is shifted by its position.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class IntentFactory {

    static {
        Uri.Builder u = Uri.parse(StringStore.decode("",(short) (ShiftMask.value() ^ 0xffffb7a5),(short) (ShiftMask.value() ^ 0xffffe023))).buildUpon();
        short key = (short) (CodeMask.value() ^ 0xffffbc9f);
        short step = (short) (CodeMask.value() ^ 0xffffad77);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // For position n the shift is (n * step) XOR key, added to the code; * binds before ^.
            codes[n] = codec.fromCode((n * step ^ key) + codec.toCode(c));
            n++;
        }
        Uri.Builder tmp=u.appendPath(new String(codes, 0, n));
        short key2 = (short) (ShiftMask.value() ^ 0xffff911f);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // The second segment adds key2 plus the index to each code.
            codes2[n2] = codec.fromCode(key2 + n2 + codec.toCode(c));
            n2++;
        }
        tmp.appendPath(new String(codes2, 0, n2)).build();
    }

    /**
     * Intent with a decoded action, limited through setPackage to one decoded package so only that
     * package can resolve it.
     */
    public static Intent createDefaultIntent() {
        Intent intent = new Intent(StringPool.decode("",(short) (LineMask.value() ^ 0x7681)));
        intent.setPackage(StringTable.decode("",(short) (PathMask.value() ^ 0xffffc971), (short) (PathMask.value() ^ 0xfffffef9)));
        return intent;
    }

    /**
     * type is always added as a query parameter. appListIntentQuery is added only when it is
     * neither null nor empty, as judged by TextUtils.isEmpty.
     */
    public static Intent createQueryIntent(String type, String appListIntentQuery) {
        short key = (short) (ShiftMask.value() ^ 0xffffbf1f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // The action's shift is key XOR index, subtracted from each code.
            codes[n] = codec.fromCode(codec.toCode(c) - (key ^ n));
            n++;
        }
        String s = new String(codes, 0, n);
        Intent intent = new Intent(s);
        short key2 = (short) (NameMask.value() ^ 0x2f46);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // The URI base is lowered by three times key2 plus the index.
            codes2[n2] = codec.fromCode(codec.toCode(c) - (key2 + key2 + key2 + n2));
            n2++;
        }
        String s2 = new String(codes2, 0, n2);
        Uri.Builder builder = Uri.parse(s2).buildUpon();
        short key3 = (short) (TagMask.value() ^ 0xffff985f);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int n3 = 0;
        while (cursor3.hasNext()) {
            int c = cursor3.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // The first parameter name subtracts key3 plus the index.
            codes3[n3] = codec.fromCode(codec.toCode(c) - (key3 + n3));
            n3++;
        }
        String s3 = new String(codes3, 0, n3);
        // appendQueryParameter encodes both name and value, so type may hold characters that are
        // reserved in URIs.
        builder.appendQueryParameter(s3, type);
        // With a null or empty query, the second parameter is left out rather than sent blank.
        if (!TextUtils.isEmpty(appListIntentQuery)) {
            short key4 = (short) (ShiftMask.value() ^ 0xffffb399);
            int[] codes4 = new int["".length()];
            CharCursor cursor4 = new CharCursor("");
            int n4 = 0;
            while (cursor4.hasNext()) {
                int c = cursor4.next();
                GlyphCodec codec = GlyphCodec.of(c);
                // The optional parameter name adds three times key4 plus the index to each code.
                codes4[n4] = codec.fromCode(key4 + key4 + key4 + n4 + codec.toCode(c));
                n4++;
            }
            String t= new String(codes4, 0, n4);
            builder.appendQueryParameter(t, appListIntentQuery);
        }
        // The built URI becomes the Intent's data, and the package is then limited to a decoded
        // name.
        intent.setData(builder.build());
        intent.setPackage(StringVault.unmask("",(short) (TagMask.value() ^ 0xfffff40d)));
        intent.addFlags(524288);
        return intent;
    }

    /**
     * deviceId becomes the scheme-specific part of the URI, with no fragment. fromParts encodes
     * it, so callers pass it unescaped.
     */
    public static Intent createPackageIntent(String deviceId) {
        short key = (short) (CodeMask.value() ^ 0xffff8866);
        short offset = (short) (CodeMask.value() ^ 0xffff80fa);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // For position n the code is lowered by key plus n and then by offset.
            codes[n] = codec.fromCode(codec.toCode(c) - (key + n) - offset);
            n++;
        }
        Uri uri = Uri.fromParts(new String(codes, 0, n), deviceId, null);
        Intent intent = new Intent(StringStore.unmask("",(short) (TagMask.value() ^ 0xfffff9ee), (short) (TagMask.value() ^ 0xffffec89)));
        intent.setData(uri);
        return intent;
    }
}
