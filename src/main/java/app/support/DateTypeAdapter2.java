/*
 * Converts java.sql.Date values to and from JSON strings with one shared SimpleDateFormat; read
 * and write are synchronized because that formatter keeps mutable state between calls.
 */
package app.support;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class DateTypeAdapter2 extends TypeAdapter<Date> {

  public static final AdapterFactory FACTORY = new DateTypeAdapterFactory();

  public final DateFormat formatter = new SimpleDateFormat(
      CryptoUtil.decodeStringShifted("", (short) (MaskSeed.value() ^ 0x7af7)));

  @Override
  public synchronized Date read(JsonReader in) throws IOException {
    // A JSON null reads as a null Date; an unparseable string is rethrown wrapped in
    // AppException2.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      long time = formatter.parse(in.nextString()).getTime();
      return new Date(time);
    } catch (ParseException e) {
      throw new AppException2(e);
    }
  }

  @Override
  public synchronized void write(JsonWriter out, Date value) throws IOException {
    // A null Date is written as a JSON null.
    out.value(value == null ? null : formatter.format(value));
  }
}
