/*
 * Null and equality checks whose thrown exceptions have every frame up to the last one from this
 * class cut off, so the stack trace begins at the calling code. requireNotNullState throws
 * IllegalStateException with the message plus a decoded suffix. requireNotNullArg goes through
 * throwWithCaller, which names the calling class and method in an IllegalArgumentException.
 */
package app.support;

import java.util.Arrays;

public class NullChecks {
    public static void requireNotNullState(Object o, String error) {
        if (o == null) {
            throw trimStackTrace(new IllegalStateException(error +
                IntegrityChecker.decodeTextReverse("", (short) (DynamicArrayFactory.intKey() ^ 0xfffffa00))));
        }
    }

    public static void requireNotNullArg(Object o, String error) {
        if (o == null) {
            throwWithCaller(error);
        }
    }

    public static void throwWithCaller(String error) {
        // The frame three levels up the current stack is reported as the caller
        StackTraceElement el = Thread.currentThread().getStackTrace()[3];
        // The depth is fixed, so calling throwWithCaller directly rather than through
        // requireNotNullArg reports a frame one level further out.
        String clazz = el.getClassName();
        String method = el.getMethodName();
        short prefixKey = (short) (MersenneTwister.intKey() ^ 0xffffcda8);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            chars[count] = handler.mapIn(handler.mapOut(code) - (prefixKey + prefixKey + prefixKey + count));
            count++;
        }
        String prefix = new String(chars, 0, count);
        short separatorKey = (short) (HexKeyV.intKey() ^ 0xffffadd1);
        chars = new int["".length()];
        cursor = new StringCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            chars[count] = handler.mapIn(handler.mapOut(code) - (separatorKey + count));
            count++;
        }
        String separator = new String(chars, 0, count);
        // The message joins the prefix, class, separator, method, a further decoded piece and the
        // original text, in that order.
        error = prefix +
            clazz +
            separator +
            method +
            StringDecoder.decodeShifted("", (short) (RandomSource2.intKey() ^ 0x15f7)) +
            error;
        throw trimStackTrace(new IllegalArgumentException(error));
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        // Two nulls count as equal; otherwise a.equals(b) decides, and a null b only matches a
        // null a.
        return (a == null) ? (b == null) : a.equals(b);
    }

    public static <T extends Throwable> T trimStackTrace(T e) {
        return trimStackTraceAbove(e, NullChecks.class.getName());
    }

    /**
     * Keeps the frames after the last one whose class equals trimAfterClass, so [NullChecks,
     * NullChecks, Foo] becomes [Foo]. With no match, index stays -1 and the whole trace is kept.
     */
    public static <T extends Throwable> T trimStackTraceAbove(T e, String trimAfterClass) {
        StackTraceElement[] stack = e.getStackTrace();
        int length = stack.length, index = -1;
        for (int i = 0; i < length; i++)
            if (trimAfterClass.equals(stack[i].getClassName()))
                index = i;
        e.setStackTrace(Arrays.copyOfRange(stack, index + 1, length));
        return e;
    }
}
