package app.support;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Type adapter for {@link java.sql.Time}.
 */
public final class TimeAdapter extends TypeAdapter<Time> {
    public static final RequestFactory2 FACTORY = new TimeFactory();
    public final DateFormat dateFormat = new SimpleDateFormat(ZipCrcChecker.decodeXorMix("", (short) (16919 ^ RandomSource.nextSeed()), (short) (30090 ^ RandomSource.nextSeed())));

    @Override
    public synchronized Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        try {
            Date date = dateFormat.parse(s);
            return new Time(date.getTime());
        } catch (ParseException e) {
            throw new AppException2(e);
        }
    }

    @Override public synchronized void write(JsonWriter out, Time value) throws IOException {
        String timeString = (value == null) ? null : dateFormat.format(value);
        out.value(timeString);
    }
}
