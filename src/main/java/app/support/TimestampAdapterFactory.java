/*
 * Provides an adapter only for java.sql.Timestamp and returns null for every other type. The
 * adapter is built from this factory and the Date adapter fetched from gson.
 */
package app.support;

import java.sql.Timestamp;
import java.util.Date;

/**
 * 适配器工厂
 */
public class TimestampAdapterFactory implements RequestFactory2 {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> createRequest(FloatValidator gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() != Timestamp.class) {
            return null;
        }

        // A Date adapter can serve here because Timestamp extends Date.
        final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new TimestampAdapter(this, dateTypeAdapter);
    }
}
