/*
 * Parses ISO-8601 style date-times into java.util.Date, moving a ParsePosition forward as it
 * consumes text. The parse method reads fixed-width date and time fields with parseInt, tests
 * optional separators with matchesChar, and finds the end of a fractional-seconds run with
 * skipDigits. It then picks a TimeZone, either the shared DEFAULT_TIME_ZONE or a zone looked up
 * from the offset text. Any index or argument failure inside parse is turned into a
 * ParseException. The caller's position changes only on success.
 */
package app.support;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Parser for ISO-8601 dates.
 */
public class Iso8601Parser {
	/**
	 * Resolved once in the static block from text built there. Used for a 'Z' designator and for
	 * two fixed offset strings. TimeZone.getTimeZone falls back to GMT for an unknown id.
	 */
	public static final TimeZone DEFAULT_TIME_ZONE;

	static {
		short key = (short) (BaseKey.value() ^ 0xffffbf36);
		int[] chars = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int n = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			GlyphMap map = GlyphMap.of(codePoint);
			chars[n] = map.fromIndex(map.toIndex(codePoint) - (key ^ n));
			n++;
		}
		DEFAULT_TIME_ZONE = TimeZone.getTimeZone(new String(chars, 0, n));
	}

	/**
	 * Parses an ISO-8601 date.
	 * @param input text to parse
	 * @param position start position; set to the end of the parsed text on success
	 * @return the parsed date
	 * @throws ParseException if the text is not a valid date
	 */
	public static Date parse(String input, ParsePosition position)
			throws ParseException {
		Exception failure;
		try {
			int pos = position.getIndex();
			int len;
			TimeZone timezone;
			// Fields have fixed widths: a 4-digit year, then 2-digit month and day, each
			// optionally preceded by '-'. A 10-char input with dashes ends here at pos 10.
			int year = parseInt(input, pos, pos += 4);
			if (matchesChar(input, pos, '-'))
				pos++;

			int month = parseInt(input, pos, pos += 2);
			if (matchesChar(input, pos, '-'))
				pos++;

			int day = parseInt(input, pos, pos += 2);

			boolean hasTime = matchesChar(input, pos, 'T');
			// A date with nothing after it is built in the JVM default zone with a zero time, and
			// no zone designator is needed.
			if (!hasTime && input.length() <= pos) {
				Calendar calendar = new GregorianCalendar(year, month - 1, day);
				position.setIndex(pos);
				return calendar.getTime();
			}
			int hour;
			int minute;
			int second;
			int millis; 
			if (hasTime) {
				// pos + 1 skips the 'T', so the hour is read from the two characters after it and
				// pos ends just past them.
				hour = parseInt(input, pos + 1, pos += 3);
				if (matchesChar(input, pos, ':'))
					pos++;
				minute = parseInt(input, pos, pos += 2);
				if (matchesChar(input, pos, ':'))
					pos++;
				// Seconds are optional: if the next character already starts a zone designator,
				// seconds and millis stay 0.
				if (input.length() > pos && ((char) input.charAt(pos) != 'Z'
						&& (char) input.charAt(pos) != '+' && (char) input.charAt(pos) != '-')) {
					second = parseInt(input, pos, pos += 2);
					// leap seconds are clamped to 59
					if (second > 59 && second < 63)
						second = 59;
					if (matchesChar(input, pos, '.')) {
						int start = pos + 1;
						// skipDigits starts one past the first fraction digit; that first
						// character is checked by parseInt instead. pos then moves past every
						// digit, but only the first three are used as millis.
						pos = skipDigits(input, start + 1);
						len = Math.min(pos, start + 3);
						millis = parseInt(input, start, len);
						// The value is scaled by its digit count: ".5" gives 5 * 100 = 500 ms,
						// ".12" gives 120, and ".1234" reads "123", so 123 ms, while pos still
						// passes all four digits.
						switch (len - start) {
						case 1:
							millis *= 100;
							break;
						case 2:
							millis *= 10;
							break;
						}
					} else {
						millis = 0;
					}
				} else {
					second = millis = 0;
				}
			} else {
				hour = minute = second = millis = 0;
			}

			// A time with no zone designator is rejected. The IllegalArgumentException is caught
			// below and wrapped in a ParseException.
			if (input.length() <= pos) {
				short key = (short) (StepKey.value() ^ 0x9e5);
				short key2 = (short) (StepKey.value() ^ 0x51b3);
				int[] chars = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int n = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					GlyphMap map = GlyphMap.of(codePoint);
					int index = map.toIndex(codePoint);
					short[] table = KeyTable.data;
					chars[n] = map.fromIndex((table[n % table.length] ^ key + key + n * key2) + index);
					n++;
				}
				throw new IllegalArgumentException(new String(chars, 0, n));
			}
			char chiffre = (char) input.charAt(pos);
			if (chiffre == 'Z') {
				timezone = DEFAULT_TIME_ZONE;
				pos++;
			} else if (chiffre == '+' || chiffre == '-') {
				// Everything left in the input is taken as the offset id, and pos is advanced by
				// that id's length. Ids shorter than 5 characters get a fixed suffix appended
				// first.
				String id = input.substring(pos);
				if (id.length() < 5)
					id = id + StringDecoder.decode("", (short) (MaskKey.value() ^ 0x1f00));
				pos += id.length();
				// Two fixed offset strings map straight to DEFAULT_TIME_ZONE without a zone
				// lookup.
				if (LiteralDecoder.decode("", (short) (OffsetKey.value() ^ 0x5c56)).equals(id)) {
					timezone = DEFAULT_TIME_ZONE;
				} else {
					short key = (short) (StepKey.value() ^ 0x1e95);
					short key2 = (short) (StepKey.value() ^ 0x4e02);
					int[] chars = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int n = 0;
					while (cursor.hasNext()) {
						int codePoint = cursor.next();
						GlyphMap map = GlyphMap.of(codePoint);
						chars[n] = map.fromIndex(map.toIndex(codePoint) - (key + n) - key2);
						n++;
					}
					String alternateId = new String(chars, 0, n);
					if (alternateId.equals(id)) {
						timezone = DEFAULT_TIME_ZONE;
					} else {
						StringBuilder candidateTz = new StringBuilder();
						short key3 = (short) (SaltKey.value() ^ 0xffff97a1);
						short key4 = (short) (SaltKey.value() ^ 0xffff854f);
						int[] chars3 = new int["".length()];
						StringCursor cursor3 = new StringCursor("");
						int n3 = 0;
						while (cursor3.hasNext()) {
							int codePoint = cursor3.next();
							GlyphMap map = GlyphMap.of(codePoint);
							chars3[n3] = map.fromIndex(key3 + n3 + map.toIndex(codePoint) + key4);
							n3++;
						}
						// The zone id is a fixed prefix followed by the offset text, looked up
						// with TimeZone.getTimeZone.
						String zoneId = candidateTz.append(new String(chars3, 0, n3)).append(id).toString();
						timezone = TimeZone.getTimeZone(zoneId);
						String actualId = timezone.getID();
						// If the returned zone's id differs, one fixed substring is removed from
						// it and the ids are compared again. A remaining mismatch means the lookup
						// fell back to another zone, so an IndexOutOfBoundsException is thrown and
						// later wrapped.
						if (!actualId.equals(zoneId)) {
							short key5 = (short) (MaskKey.value() ^ 0x3981);
							int[] chars5 = new int["".length()];
							StringCursor cursor5 = new StringCursor("");
							int n5 = 0;
							while (cursor5.hasNext()) {
								int codePoint = cursor5.next();
								GlyphMap map = GlyphMap.of(codePoint);
								int index = map.toIndex(codePoint);
								short[] table = KeyTable.data;
								chars5[n5] = map.fromIndex((table[n5 % table.length] ^ key5 + key5 + n5) + index);
								n5++;
							}
							String removed = new String(chars5, 0, n5);
							if (!actualId.replace(removed, "").equals(zoneId)) {
								StringBuilder error = new StringBuilder();
								short key6 = (short) (OffsetKey.value() ^ 0x34ff);
								short key7 = (short) (OffsetKey.value() ^ 0x7f37);
								int[] chars6 = new int["".length()];
								StringCursor cursor6 = new StringCursor("");
								int n6 = 0;
								while (cursor6.hasNext()) {
									int codePoint = cursor6.next();
									GlyphMap map = GlyphMap.of(codePoint);
									chars6[n6] = map.fromIndex(map.toIndex(codePoint) - (n6 * key7 ^ key6));
									n6++;
								}
								error.append(new String(chars6, 0, n6)).append(zoneId);
								short key8 = (short) (PadKey.value() ^ 0xffffe2e1);
								int[] chars8 = new int["".length()];
								StringCursor cursor8 = new StringCursor("");
								int n8 = 0;
								while (cursor8.hasNext()) {
									int codePoint = cursor8.next();
									GlyphMap map = GlyphMap.of(codePoint);
									chars8[n8] = map.fromIndex(map.toIndex(codePoint) - (key8 + key8 + n8));
									n8++;
								}
								throw new IndexOutOfBoundsException(
										error.append(new String(chars8, 0, n8)).append(timezone.getID()).toString());
							}
						}
					}
				}
			} else {
				// Any other character where a zone designator belongs is reported, with that
				// character included in the message.
				StringBuilder error = new StringBuilder();
				error.append(TextDecoder.decode("", (short) (SaltKey.value() ^ 0xffff8b27))).append(chiffre);
				short key = (short) (ShiftKey.value() ^ 0xffffd6be);
				int[] chars = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int n = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					GlyphMap map = GlyphMap.of(codePoint);
					chars[n] = map.fromIndex(map.toIndex(codePoint) - (key + n));
					n++;
				}
				throw new IndexOutOfBoundsException(error.append(new String(chars, 0, n)).toString());
			}

			Calendar calendar = new GregorianCalendar(timezone);
			// Non-lenient mode makes out-of-range fields, such as month 13 or hour 25, throw
			// IllegalArgumentException from getTime. That exception is caught and wrapped like the
			// other failures.
			calendar.setLenient(false);
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month - 1);
			calendar.set(Calendar.DAY_OF_MONTH, day);
			calendar.set(Calendar.HOUR_OF_DAY, hour);
			calendar.set(Calendar.MINUTE, minute);
			calendar.set(Calendar.SECOND, second);
			calendar.set(Calendar.MILLISECOND, millis);

			position.setIndex(pos);
			return calendar.getTime();
		} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
			failure = e;
		}
		String quoted = input == null ? null : "" + input + "";
		String message = failure.getMessage();
		// Exceptions with no message get one naming the exception class, so the ParseException
		// text is never left without a cause description.
		if (message == null || message.isEmpty()) {
			message = StringDecoder.decodeKeyed("", (short) (BaseKey.value() ^ 0xffffd1c6),
					(short) (BaseKey.value() ^ 0xffff8c3f))
					+ failure.getClass().getName()
					+ MessageDecoder.decodeKeyed("", (short) (SaltKey.value() ^ 0xffffe549),
							(short) (SaltKey.value() ^ 0xffffdffb));
		}
		StringBuilder builder = new StringBuilder();
		short key = (short) (BaseKey.value() ^ 0xffffdaad);
		int[] chars = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int n = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			GlyphMap map = GlyphMap.of(codePoint);
			chars[n] = map.fromIndex((key ^ n) + map.toIndex(codePoint));
			n++;
		}
		String text = builder.append(new String(chars, 0, n)).append(quoted)
				.append(LiteralDecoder.unmask("", (short) (BaseKey.value() ^ 0xffffbae2))).append(message).toString();
		// The error offset is the caller's original start index, because setIndex runs only on the
		// success paths.
		int index = position.getIndex();
		ParseException parseException = new ParseException(text, index);
		// Keeps the original exception as the cause so its type and stack trace are not lost.
		parseException.initCause(failure);
		throw parseException;
	}

	/**
	 * Bounds-checked, so a position at or past the end gives false rather than throwing.
	 */
	public static boolean matchesChar(String input, int pos, char ch) {
		return pos < input.length() && (char) input.charAt(pos) == ch;
	}

	/**
	 * Reads the decimal digits in [start, end) and throws NumberFormatException for a bad range or
	 * a non-digit. An empty range (start == end) returns 0.
	 */
	public static int parseInt(String input, int start, int end) throws NumberFormatException {
		if (start < 0 || end > input.length() || start > end)
			throw new NumberFormatException(input);

		int result = 0;
		short key = (short) (MaskKey.value() ^ 0x583d);
		short key2 = (short) (MaskKey.value() ^ 0xecf);
		int[] chars = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int n = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			GlyphMap map = GlyphMap.of(codePoint);
			chars[n] = map.fromIndex(map.toIndex(codePoint) - (key + n) + key2);
			n++;
		}
		String prefix = new String(chars, 0, n);
		int i;
		if (start < end) {
			i = start + 1;
			int digit = Character.digit((char) input.charAt(start), 10);
			if (digit < 0)
				throw new NumberFormatException(prefix + input.substring(start, end));
			// The value is accumulated as a negative number and negated on return. For "0042" the
			// steps are 0, 0, -4, -42, and the result is 42.
			result = -digit;
		} else {
			i = start;
		}
		for (; i < end; i++) {
			int digit = Character.digit((char) input.charAt(i), 10);
			if (digit < 0)
				throw new NumberFormatException(prefix + input.substring(start, end));
			result = result * 10 - digit;
		}
		return -result;
	}

	/**
	 * Returns the index of the first character that is not an ASCII digit at or after pos, or the
	 * input length if all remaining characters are digits.
	 */
	public static int skipDigits(String input, int pos) {
		while (pos < input.length()) {
			char ch = (char) input.charAt(pos);
			if (ch < '0' || ch > '9') {
				return pos;
			}
			pos++;
		}
		return input.length();
	}
}
