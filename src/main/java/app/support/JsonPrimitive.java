/*
 * Holds one JSON scalar as a Boolean, Number or String and converts it on request. Each typed
 * getter returns the value directly when it already has that type, and otherwise parses its string
 * form. Equality and hashing treat all integral number types alike by comparing long values, and
 * compare other numbers as doubles.
 */
package app.support;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonValue {
    public final Object value;

    public JsonPrimitive(Boolean bool) {
        // Each constructor passes its argument to Preconditions.requireNonNull before storing it.
        Preconditions.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Preconditions.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String string) {
        Preconditions.requireNonNull(string);
        this.value = string;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    /**
     * A non-boolean goes through Boolean.parseBoolean, so only the text "true" in any case gives
     * true. For example, the number 1 gives "1" and so false.
     */
    public boolean getAsBoolean() {
        if (!isBoolean()) {
            return Boolean.parseBoolean(getAsString());
        }
        return ((Boolean) this.value).booleanValue();
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public Number getAsNumber() {
        // String values are wrapped in StringNumber, and other values are cast to Number.
        if (this.value instanceof String) {
            return new StringNumber((String) this.value);
        }
        return (Number) this.value;
    }

    public boolean isString() {
        return this.value instanceof String;
    }

    public String getAsString() {
        if (isNumber()) {
            return getAsNumber().toString();
        }
        if (isBoolean()) {
            return ((Boolean) this.value).toString();
        }
        return (String) this.value;
    }

    public double getAsDouble() {
        if (isNumber()) {
            return getAsNumber().doubleValue();
        }
        // For a string such as "abc" the parse methods throw NumberFormatException.
        return Double.parseDouble(getAsString());
    }

    public long getAsLong() {
        if (isNumber()) {
            return getAsNumber().longValue();
        }
        return Long.parseLong(getAsString());
    }

    public int getAsInt() {
        if (isNumber()) {
            return getAsNumber().intValue();
        }
        return Integer.parseInt(getAsString());
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        long longValue;
        // Integral values hash by their long value, so Integer 7 and Long 7 both hash to 7.
        if (isIntegral(this)) {
            longValue = getAsNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        } else if (!(this.value instanceof Number)) {
            return this.value.hashCode();
        } else {
            longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (longValue ^ (longValue >>> 32));
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value == null) {
            if (jsonPrimitive.value == null) {
                z = true;
            }
            return z;
        } else if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            if (getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue()) {
                z = true;
            }
            return z;
        } else if (!(this.value instanceof Number) || !(jsonPrimitive.value instanceof Number)) {
            return this.value.equals(jsonPrimitive.value);
        } else {
            // Mixed numbers compare as doubles, so Integer 1 equals Double 1.0. Two NaN values
            // count as equal even though NaN == NaN is false.
            double doubleValue = getAsNumber().doubleValue();
            double doubleValue2 = jsonPrimitive.getAsNumber().doubleValue();
            if (doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2))) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral. Float, Double and every
     * other Number take the double path.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        if (jsonPrimitive.value instanceof Number) {
            Number number = (Number) jsonPrimitive.value;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short)
                    || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }
}
