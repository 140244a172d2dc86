/*
 * Reads and writes java.sql.Timestamp JSON values through a Date adapter supplied at construction.
 * Reading converts the delegate's Date to a Timestamp using its millisecond time. Writing hands
 * the Timestamp, which is itself a Date, straight to the delegate.
 */
package app.support;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

// delegate timestamp type to Date
public class TimestampAdapter
        extends ValueAdapter<Timestamp> {
    public final ValueAdapter delegateAdapter;

    public TimestampAdapter(TimestampAdapterFactory factory,
                     ValueAdapter typeAdapter) {
        this.delegateAdapter = typeAdapter;
    }

    @Override
    public Timestamp read(JsonInput jsonReader)
            throws IOException {
        Date date = (Date)this.delegateAdapter.read(jsonReader);
        // Only the millisecond time is carried over, and a null Date from the delegate gives null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonOutput jsonWriter,
                      Timestamp timestamp)
            throws IOException {
        this.delegateAdapter.write(jsonWriter, timestamp);
    }
}
