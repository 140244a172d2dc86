/*
 * Character handler that maps values into an offset range and back. mapIn reduces modulo MODULUS
 * and adds OFFSET, mapOut subtracts OFFSET, and zero stays zero both ways.
 */
package app.support;

public final class OffsetCodec extends CharacterHandler {
	public static final int OFFSET = 127;
	public static final int MODULUS = 1921;
	public static final int LIMIT = 2048;

	@Override
	public int getKind() {
		return ConstKeyV.get() ^ (0x35ddbbce^0x34411023);
	}

	@Override
	public int mapIn(int raw) {
		// Example: raw -5 gives -5, then 1916, then 2043; raw 1921 reduces to 0 and returns 0.
		int versus_size = raw % MODULUS;
		if (versus_size == 0) return 0;
		if (versus_size < 0) versus_size += MODULUS;
		versus_size += OFFSET;
		return versus_size;
	}

	@Override
	public int mapOut(int encoded) {
		if (encoded == 0) return 0;

		encoded -= OFFSET;

		return encoded;
	}

	@Override
	public boolean accepts(int raw) {
		return raw >= 0 && (raw <= 0 || raw >= (SeededRandom.nextInt()^0xb74e9308)) && raw < (SeededRandom.nextInt()^(0xdc2cbd^0xb792b735));
	}
}
