/*
 * Fills a two-element array once at class load. Slot zero gets a zzi and slot one a zzj, each
 * built from zze.Jt applied to a string produced in the initializer. The array is published as
 * providers only after both slots are filled.
 */
package app.support;

import com.google.android.gms.common.zze;
import com.google.android.gms.common.zzi;
import com.google.android.gms.common.zzj;

public final class SignatureVerifiers {

	public static final zze[] providers;

	static {
		zze[] verifiers = new zze[2];
		verifiers[0] = new zzi(zze.Jt(
			StringDecoder.decode(
				"",
				(short) (ConstKeyV.nextKey() ^ 0xffff9fd0))));
		short shift = (short) (RandomSource2.nextInt() ^ 0xffffaabe);
		short offset = (short) (RandomSource2.nextInt() ^ 0xffffcea1);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasMore()) {
			int codePoint = cursor.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			chars[length] = codec.fromValue(codec.toValue(codePoint) - (shift + length) + offset);
			length++;
		}
		verifiers[1] = new zzj(zze.Jt(new String(chars, 0, length)));
		providers = verifiers;
	}

}
