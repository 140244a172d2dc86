/*
 * Number backed by its decimal text, which is parsed on every conversion instead of once. Equality
 * and hashing follow the text, so "1" and "1.0" are unequal even though their numeric values
 * match.
 */
package app.support;

import java.math.BigDecimal;

public final class StringNumber extends Number {

    public final String text;

    public StringNumber(String text) {
        this.text = text;
    }

    @Override
    public int intValue() {
        // Tries int first, then long narrowed by the cast, which keeps the low 32 bits:
        // "4294967297" gives 1. Forms such as "1.5" or "1e3" reach BigDecimal, whose intValue
        // drops the fraction. Text that is not a number makes BigDecimal throw
        // NumberFormatException.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException nfe) {
            try {
                return (int) Long.parseLong(text);
            } catch (NumberFormatException nfe2) {
                return new BigDecimal(text).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            // Text that is too large for a long, or that has a fraction or an exponent, falls back
            // to BigDecimal, which keeps only the low 64 bits of the integer part.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return new BigDecimal(text).longValue();
        }
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(text);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(text);
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            StringNumber other = (StringNumber) obj;
            String a = text;
            String b = other.text;
            a = AppHelper.intern(a);
            b = AppHelper.intern(b);
            return a == b || a.equals(b);
        }
        return false;
    }
}
