/*
 * Converts Calendar values to and from a JSON object with six integer members: year, zero-based
 * month, day of month, hour of day, minute and second. write always emits them in that order. read
 * accepts members in any order and matches each name against its own runtime-built name set.
 * Missing members become 0. Time zone and milliseconds are not stored, so a round trip yields a
 * calendar in the default zone with zero milliseconds. A null Calendar and JSON null map to each
 * other in both directions.
 */
package app.support;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarTypeAdapter extends TypeAdapter<Calendar> {
    @Override // app.support.TypeAdapter
    public void write(JsonWriter jsonWriter, Calendar calendar) throws IOException {
        // A null calendar becomes a JSON null literal rather than an empty object.
        if (calendar == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name(ZipCrcChecker.decodeSubShift("", (short) (ConstKeyV.value() ^ -5786), (short) (ConstKeyV.value() ^ -18238)));
        // Field 1 is Calendar.YEAR.
        jsonWriter.value(calendar.get(1));
        // Member names are built at runtime from each code point, using mapOut, a
        // position-dependent key and mapIn; for example, at index 2 with seed2 3 and seed 5 the
        // key is (2*3)^5 = 3. Each name must equal the one read compares against, or read ignores
        // the value and leaves that part 0.
        short seed = (short) (RandomSource.nextSeed() ^ 7697);
        short seed2 = (short) (RandomSource.nextSeed() ^ 17915);
        int[] iArr = new int["".length()];
        CharIterator charIterator = new CharIterator("");
        int i = 0;
        while (charIterator.hasNext()) {
            int nextChar = charIterator.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            iArr[i] = forCode.mapIn(((i * seed2) ^ seed) + forCode.mapOut(nextChar));
            i++;
        }
        jsonWriter.name(new String(iArr, 0, i));
        // Field 2 is Calendar.MONTH, where January is 0; read passes it unchanged to
        // GregorianCalendar, which is also zero-based, so round trips keep the month.
        jsonWriter.value(calendar.get(2));
        short value = (short) (SeedProvider.value() ^ -4956);
        int[] iArr2 = new int["".length()];
        CharIterator charIterator2 = new CharIterator("");
        int i2 = 0;
        while (charIterator2.hasNext()) {
            int nextChar2 = charIterator2.nextChar();
            CharCodec forCode2 = CharCodec.forCode(nextChar2);
            iArr2[i2] = forCode2.mapIn(value + i2 + forCode2.mapOut(nextChar2));
            i2++;
        }
        jsonWriter.name(new String(iArr2, 0, i2));
        // Field 5 is DAY_OF_MONTH.
        jsonWriter.value(calendar.get(5));
        short seed3 = (short) (RandomSource.nextSeed() ^ 263);
        int[] iArr3 = new int["".length()];
        CharIterator charIterator3 = new CharIterator("");
        int i3 = 0;
        while (charIterator3.hasNext()) {
            int nextChar3 = charIterator3.nextChar();
            CharCodec forCode3 = CharCodec.forCode(nextChar3);
            iArr3[i3] = forCode3.mapIn(forCode3.mapOut(nextChar3) - (seed3 ^ i3));
            i3++;
        }
        jsonWriter.name(new String(iArr3, 0, i3));
        // Field 11 is HOUR_OF_DAY, so values run 0 to 23, not 12-hour.
        jsonWriter.value(calendar.get(11));
        short nextInt = (short) (RandomSource2.nextInt() ^ -3723);
        int[] iArr4 = new int["".length()];
        CharIterator charIterator4 = new CharIterator("");
        int i4 = 0;
        while (charIterator4.hasNext()) {
            int nextChar4 = charIterator4.nextChar();
            CharCodec forCode4 = CharCodec.forCode(nextChar4);
            iArr4[i4] = forCode4.mapIn(forCode4.mapOut(nextChar4) - (nextInt + nextInt + nextInt + i4));
            i4++;
        }
        jsonWriter.name(new String(iArr4, 0, i4));
        // Fields 12 and 13 below are MINUTE and SECOND.
        jsonWriter.value(calendar.get(12));
        jsonWriter.name(AppHelper.decodeString("", (short) (RandomSource2.nextInt() ^ -30204)));
        jsonWriter.value(calendar.get(13));
        jsonWriter.endObject();
    }

    @Override // app.support.TypeAdapter
    public Calendar read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token so the reader is positioned after it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        jsonReader.beginObject();
        // Absent members stay 0; GregorianCalendar is lenient by default, so day 0 of month 0 in
        // 2020 rolls back to 31 December 2019.
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        while (jsonReader.peek() != JsonToken.END_OBJECT) {
            String nextName = jsonReader.nextName();
            // The value is read as an int before its name is checked, so every member must be
            // numeric, even unknown ones. Unknown names are consumed and ignored, and a repeated
            // name keeps its last value.
            int nextInt = jsonReader.nextInt();
            if (TextDecoder.decode("", (short) (ShiftRegisterRandom.computeSeed() ^ -28554)).equals(nextName)) {
                year = nextInt;
                continue;
            }
            if (StringDecoder.decodeShifted("", (short) (ConstKeyV.value() ^ -23783), (short) (ConstKeyV.value() ^ -12649)).equals(nextName)) {
                month = nextInt;
                continue;
            }
            short shift = (short) (ConstKeyV.value() ^ -1322);
            short shift2 = (short) (ConstKeyV.value() ^ -20801);
            int[] iArr = new int["".length()];
            CharIterator charIterator = new CharIterator("");
            int i = 0;
            while (charIterator.hasNext()) {
                int nextChar = charIterator.nextChar();
                CharCodec forCode = CharCodec.forCode(nextChar);
                int mapOut = forCode.mapOut(nextChar);
                short[] sArr = ConstantTable.table;
                // The table index wraps with modulo, so names longer than the table reuse its
                // entries; at index i the offset is table[i % length] ^ (i*shift2 + shift).
                iArr[i] = forCode.mapIn(mapOut - (sArr[i % sArr.length] ^ (i * shift2 + shift)));
                i++;
            }
            if (new String(iArr, 0, i).equals(nextName)) {
                day = nextInt;
                continue;
            }
            if (StringDecoder.decodeOffset("", (short) (RandomSource2.nextInt() ^ -16519), (short) (RandomSource2.nextInt() ^ -10146)).equals(nextName)) {
                hour = nextInt;
                continue;
            }
            short value = (short) (KeyProviderA.value() ^ 9852);
            int[] iArr2 = new int["".length()];
            CharIterator charIterator2 = new CharIterator("");
            int i2 = 0;
            while (charIterator2.hasNext()) {
                int nextChar2 = charIterator2.nextChar();
                CharCodec forCode2 = CharCodec.forCode(nextChar2);
                iArr2[i2] = forCode2.mapIn((value ^ i2) + forCode2.mapOut(nextChar2));
                i2++;
            }
            if (new String(iArr2, 0, i2).equals(nextName)) {
                minute = nextInt;
                continue;
            }
            if (AppHelper.decodeStringAlt("", (short) (KeyProviderA.value() ^ 25886)).equals(nextName)) {
                second = nextInt;
            }
        }
        jsonReader.endObject();
        // Built in the default time zone with milliseconds taken from construction defaults, not
        // from the JSON.
        return new GregorianCalendar(year, month, day, hour, minute, second);
    }
}
