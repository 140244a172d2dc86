/*
 * Offers a SqlDateAdapter only when the requested raw type is exactly java.sql.Date, and returns
 * null for every other type, subclasses included.
 */
package app.support;

import java.sql.Date;

public class DateRequestFactory implements ValueAdapterFactory {
    @Override
    public <T> ValueAdapter<T> createRequest(FloatValidator gson, TypeDescriptor<T> type) {
        return (type.getRawType() == Date.class) ? (ValueAdapter<T>) (ValueAdapter)new SqlDateAdapter() : null;
    }
}
