/*
 * Produces short messages with String.format. Each method packs its inputs, some negated or
 * derived, into an argument array and pairs it with a format string assembled at run time. Most
 * methods build that string by mapping each character through a CharTable and shifting its code by
 * an offset taken from a seed value and the character's index. formatBoolean gets its string from
 * MaskCipher instead.
 */
package app.support;

import android.content.Context;

public class MessageFormatter {
    
    public static String formatFlagged(String condition, boolean active) {
        // The second argument is the negation of active, so active true formats as false.
        Object[] args = {condition, !active};
        short s1 = (short)(SaltSeed.get() ^ 0xffffab96);
        short s2 = (short)(SaltSeed.get() ^ 0xffff95fe);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        // i is both the shift term and the count of filled codes, so new String(codes, 0, i) takes
        // exactly the converted characters.
        int i = 0;
        while (cursor.hasMore()) {
            int ch = cursor.next();
            CharTable table = CharTable.forChar(ch);
            codes[i] = table.charOf(table.codeOf(ch) - (s1 + i) + s2);
            i++;
        }
        return String.format(new String(codes, 0, i), args);
    }
    
    public static String formatBooleans(boolean x) {
        // Passes x plus an int that is 1 when x is false and 0 when it is true; for x = true the
        // arguments are true and 0.
        Object[] args = {x, !x ? 1 : 0};
        short s = (short)(KeySeed.get() ^ 0x1cb3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int ch = cursor.next();
            CharTable table = CharTable.forChar(ch);
            codes[i] = table.charOf((s ^ i) + table.codeOf(ch));
            i++;
        }
        return String.format(new String(codes, 0, i), args);
    }
    
    public static String formatBoolean(boolean flag) {
        Object[] args = {flag};
        return String.format(
            MaskCipher.decode("", (short)(TwistSeed.get() ^ 0xffff9902)),
            args
        );
    }
    
    public static String formatNegated(boolean condition) {
        // Both arguments carry the same negated value.
        Object[] args = {!condition, !condition};
        short s = (short)(StepSeed.get() ^ 0x18ee);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int ch = cursor.next();
            CharTable table = CharTable.forChar(ch);
            codes[i] = table.charOf(s + s + i + table.codeOf(ch));
            i++;
        }
        return String.format(new String(codes, 0, i), args);
    }

    public static String formatWithContext(String pkg, Context ctx) {
        // The second argument is the signature hash that DeviceInfo.getSignatureHash returns for
        // pkg in this context.
        Object[] args = {pkg, DeviceInfo.getSignatureHash(ctx, pkg)};
        short s1 = (short)(SaltSeed.get() ^ 0xfffff3c8);
        short s2 = (short)(SaltSeed.get() ^ 0xffff8158);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int ch = cursor.next();
            CharTable table = CharTable.forChar(ch);
            codes[i] = table.charOf((i * s2 ^ s1) + table.codeOf(ch));
            i++;
        }
        return String.format(new String(codes, 0, i), args);
    }
}
