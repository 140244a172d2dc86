/*
 * Static precondition helpers. Each one either returns the value it checked, so callers can use it
 * inline, or throws NullPointerException, IllegalArgumentException or IllegalStateException.
 * Overloads that take an Object message turn it into text with String.valueOf only when the check
 * fails, so a null message becomes "null" and no message text is built on the success path.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class Checks {
    /**
     * Returns the reference unchanged when it is non-null. Otherwise it throws with a decoded
     * fixed message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException(CryptoUtil.decodeStringShifted("", (short) (ConstKeyV.key() ^ 0xfffff694)));
        } else {
            return reference;
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        // TextUtils.isEmpty rejects both null and a zero-length string. Whitespace-only text
        // passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        } else {
            return string;
        }
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(AppHelper.decodeString("", (short) (PrimaryKeySource.key() ^ 0x3018)));
        } else {
            return string;
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    /**
     * Fails unless the calling thread's Looper is the handler's Looper. A thread with no Looper
     * gets null from myLooper, so it always fails. The handler must be non-null.
     */
    public static void checkMainThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException(ReflectionHelper.decodeStringA("", (short) (AuxKeySource.key() ^ 0x2f94)));
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * String.format runs only on failure, so a bad template or argument list raises an exception
     * only when the state check already fails.
     */
    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(template, args));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public Checks() {
    }
}
