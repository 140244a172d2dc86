/*
 * Parcelable wrapper around a Bundle, plus a static table that maps string keys to small integer
 * codes. writeToParcel emits only the bundle, and the Parcel constructor reads it back with
 * ModuleRef's class loader. wrap writes an arbitrary object with MediaMetadataWriter into a
 * scratch parcel, rewinds it, and rebuilds an instance through CREATOR. It then keeps the original
 * object in wrapped. The codes table is filled once, during class initialization, by decoding each
 * key at run time.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

public final class ParcelableBundle implements Parcelable {
	/**
	 * Holds each decoded key with a code from 0 to 3. ArrayMap.put replaces existing entries, so a
	 * key that decodes to the same string twice keeps the code of its last put.
	 */
	public static final ArrayMap<String, Integer> codes =
			new ArrayMap<>();
	// Map keys are stored encoded and decoded at class load time.
	static {
		{
			// The short cast truncates the key to 16 bits. Every inline block below repeats this
			// loop and differs only in the key arithmetic applied between mapOut and mapIn.
			short key = (short) (KeyProviderA.get() ^ 0x506d);
			// The array has one slot per char of the literal. Only the first length slots are
			// filled, and new String(int[], int, int) treats them as code points.
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				// The handler is chosen per code point, so different characters can use different
				// mapping rules. mapOut gives a working value, the key adjustment is applied, and
				// mapIn turns the result back into a code point.
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// Subtracts key XOR index, so the adjustment changes with position; key 5 at index
				// 0, 1 and 2 subtracts 5, 4 and 7.
				decoded[length] = handler.mapIn(handler.mapOut(codePoint) - (key ^ length));
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		{
			short key = (short) (KeySeed.get() ^ 0x75ce);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// Subtracts three times the key plus the index: key 10 subtracts 30 at index 0 and
				// 31 at index 1.
				decoded[length] = handler.mapIn(handler.mapOut(codePoint) - (key + key + key + length));
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		codes.put(StringCodec.decode("", (short) (KeyProviderA.get() ^ 0x7f7c)), 0);
		{
			short key = (short) (KeyMask.get() ^ 0xffffe101);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// Uses the same three-times-key-plus-index adjustment but adds it instead of
				// subtracting it.
				decoded[length] = handler.mapIn(key + key + key + length + handler.mapOut(codePoint));
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		{
			short key = (short) (SeededRandom.nextInt() ^ 0xffffb1a2);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				int shifted = handler.mapOut(codePoint);
				short[] table = KeyTable.values;
				// Java binds + tighter than ^, so this subtracts table[index mod table length] XOR
				// (key + index). The modulo wraps the table index for any string length.
				decoded[length] = handler.mapIn(shifted - (table[length % table.length] ^ key + length));
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		codes.put(StringCipher.decodePair("",
				(short) (KeySeed.get() ^ 0x54e2), (short) (KeySeed.get() ^ 0x2cb)), 1);
		{
			short key = (short) (SeededRandom.nextInt() ^ 0xffffb731);
			short key2 = (short) (SeededRandom.nextInt() ^ 0xffffe6c6);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// Adds both keys plus the index; key 3 and key2 4 at index 2 add 9.
				decoded[length] = handler.mapIn(key + length + handler.mapOut(codePoint) + key2);
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		{
			short key = (short) (ConstKeyV.get() ^ 0xffffd430);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				int shifted = handler.mapOut(codePoint);
				short[] table = KeyTable.values;
				// Parsed as table entry XOR (2 × key + index), and the result is added to the
				// working value.
				decoded[length] = handler.mapIn((table[length % table.length] ^ key + key + length) + shifted);
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		codes.put(StringScrambler.unscramble("",
				(short) (SeededRandom.nextInt() ^ 0xffffe3e6), (short) (SeededRandom.nextInt() ^ 0xffffc10f)), 1);
		codes.put(StringShifter.unshift("", (short) (KeyProviderA.get() ^ 0x246)), 0);
		codes.put(StringScrambler.unscrambleMixed("",
				(short) (KeyProviderA.get() ^ 0x65b3), (short) (KeyProviderA.get() ^ 0x47b8)), 1);
		codes.put(StringShifter.unshiftPair("",
				(short) (KeySeed.get() ^ 0xc1e), (short) (KeySeed.get() ^ 0x1f27)), 0);
		codes.put(StringScrambler.unscrambleRotated("",
				(short) (KeySeed.get() ^ 0x789e), (short) (KeySeed.get() ^ 0x1b25)), 0);
		{
			short key = (short) (KeyMask.get() ^ 0xffffe599);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// Adds key XOR index, the opposite direction to the subtracting blocks.
				decoded[length] = handler.mapIn((key ^ length) + handler.mapOut(codePoint));
				length++;
			}
			codes.put(new String(decoded, 0, length), 0);
		}
		codes.put(StringCodec.decodeMasked("", (short) (SeededRandom.nextInt() ^ 0xffffb238)), 1);
		{
			short key = (short) (KeySeed.get() ^ 0x3b90);
			short key2 = (short) (KeySeed.get() ^ 0x2b98);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// Subtracts key plus index, then adds key2.
				decoded[length] = handler.mapIn(handler.mapOut(codePoint) - (key + length) + key2);
				length++;
			}
			codes.put(new String(decoded, 0, length), 2);
		}
		{
			short key = (short) (KeySalt.get() ^ 0xffff8078);
			short step = (short) (KeySalt.get() ^ 0xffffbe86);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// * binds before ^, so the adjustment is (index × step) XOR key; step 3 and key 1
				// at index 2 give 6 XOR 1 = 7.
				decoded[length] = handler.mapIn((length * step ^ key) + handler.mapOut(codePoint));
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		{
			short key = (short) (ConstKeyV.get() ^ 0xfffff5f4);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// Adds key plus index to the working value.
				decoded[length] = handler.mapIn(key + length + handler.mapOut(codePoint));
				length++;
			}
			codes.put(new String(decoded, 0, length), 2);
		}
		codes.put(IntegrityChecker.decodeTextReverse("",
				(short) (KeyOffset.get() ^ 0x2cee)), 1);
		codes.put(StringCipher.decode("",
				(short) (KeyShift.get() ^ 0xffff985f)), 3);
		codes.put(StringCodec.decode("", (short) (KeyOffset.get() ^ 4)), 3);
		codes.put(StringShifter.unshiftReversed("", (short) (KeySeed.get() ^ 0x68df)), 1);
		codes.put(StringCodec.decodeKeyed("",
				(short) (KeyMask.get() ^ 0xffffed14)), 1);
		{
			short key = (short) (KeyProviderA.get() ^ 0x1403);
			short key2 = (short) (KeyProviderA.get() ^ 0x4bc2);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				// Subtracts key plus index, then subtracts key2 as well.
				decoded[length] = handler.mapIn(handler.mapOut(codePoint) - (key + length) - key2);
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		codes.put(StringMixer.unmix("", (short) (KeySalt.get() ^ 0xffffa696),
				(short) (KeySalt.get() ^ 0xffffd7b0)), 2);
		{
			short key = (short) (KeyProviderA.get() ^ 0x4a85);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
				int shifted = handler.mapOut(codePoint);
				short[] table = KeyTable.values;
				decoded[length] = handler.mapIn((table[length % table.length] ^ key + key + length) + shifted);
				length++;
			}
			codes.put(new String(decoded, 0, length), 1);
		}
		codes.put(StringScrambler.unscramble("", (short) (KeyProviderA.get() ^ 0x2640),
				(short) (KeyProviderA.get() ^ 0x6992)), 1);
		codes.put(StringShifter.unshift("", (short) (KeyShift.get() ^ 0xffffbeab)), 0);
		codes.put(StringScrambler.unscrambleMixed("",
				(short) (KeyProviderA.get() ^ 0x43a6), (short) (KeyProviderA.get() ^ 0x1dca)), 1);
		codes.put(StringShifter.unshiftPair("",
				(short) (KeySeed.get() ^ 0x2cfe), (short) (KeySeed.get() ^ 0x7bcf)), 0);
		codes.put(StringScrambler.unscrambleRotated("",
				(short) (KeyProviderA.get() ^ 0x79a6), (short) (KeyProviderA.get() ^ 0x3df2)), 0);
	}


	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only bundle is written. An instance read back through the Parcel constructor therefore
		// has wrapped left null.
		dest.writeBundle(bundle);
	}
	
	@SuppressWarnings({"unused", "RedundantSuppression", "unchecked"})
	public static final Creator<ParcelableBundle> CREATOR = new BundleWrapperCreator();

	@Nullable
	public static ParcelableBundle wrap(@Nullable Object wrapped) {
		// Null input returns null without obtaining a parcel.
		if (wrapped == null) return null;

		final int sdk = android.os.Build.VERSION.SDK_INT;
		// Below API 21, nothing is wrapped and null is returned.
		if (sdk >= 21) {
			Parcel low_par = Parcel.obtain();

			MediaMetadataWriter.writeMetadata(wrapped, low_par, 0);

			// Writing leaves the position at the end of the data, so it is rewound to 0; otherwise
			// CREATOR would start reading past the written data.
			low_par.setDataPosition(0);

			ParcelableBundle reset_size = CREATOR.createFromParcel(low_par);

			// The pooled parcel is recycled only after CREATOR has finished reading from it.
			low_par.recycle();

			// Keeps a reference to the original object next to the copy rebuilt from the parcel.
			reset_size.wrapped = wrapped;
			return reset_size;
		}
		return null;
	}

	public final Bundle bundle;
	


	public ParcelableBundle(Parcel source) {
		// Passing ModuleRef's class loader lets classes stored inside the bundle be resolved when
		// it is unparceled.
		bundle = source.readBundle(ModuleRef.class.getClassLoader());
	}

	/**
	 * Set only by wrap; it stays null for instances made directly from a parcel.
	 */
	public Object wrapped;
}
