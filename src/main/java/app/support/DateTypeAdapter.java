/*
 * Converts Date values to and from JSON strings. Reading tries a list of date formats in order and
 * then an ISO 8601 parser. Writing always uses the first format in the list.
 */
package app.support;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    public static final RequestFactory2 FACTORY = new DateAdapterFactory();
    public final List<DateFormat> formats = new ArrayList<>();

    public DateTypeAdapter() {
        // Style 2 is DateFormat.MEDIUM for both the date and the time. The US format comes first
        // so written values read back with the first format tried.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        // A default-locale format is added only when the default locale differs from US, which
        // avoids a duplicate entry.
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (ApiLevelCheck.isLegacyApi()) {
            this.formats.add(DateFormats.createFormat(2, 2));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() != JsonToken.NULL) {
            return parseDate(in.nextString());
        }
        in.nextNull();
        return null;
    }

    /**
     * Synchronized because DateFormat instances are not thread-safe and are shared through the
     * formats list.
     */
    private synchronized Date parseDate(String str) {
        for (DateFormat format : this.formats) {
            try {
                return format.parse(str);
            } catch (ParseException e) {
            }
        }
        // Parsing from position 0 is the last resort. Its failure is wrapped in AppException2
        // together with the input text.
        try {
            return Iso8601Parser.parse(str, new ParsePosition(0));
        } catch (ParseException e2) {
            throw new AppException2(str, e2);
        }
    }

    @Override
    public synchronized void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            out.value(this.formats.get(0).format(date));
        }
    }
}
