/*
 * Type-adapter factory that returns a DateTypeAdapter only for java.util.Date.
 */
package app.support;

import java.util.Date;

public class DateAdapterFactory implements RequestFactory2 {
    @Override
    public <T> TypeAdapter<T> createRequest(FloatValidator gson, TypeToken<T> dateType) {
        // The raw type must be exactly Date. Subclasses and all other types get null.
        return dateType.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
    }
}
