/*
 * An abstract result exposing a code, details, summary and message, with a fixed one-line toString
 * that every subclass shares. toString appends the message, summary and code in that order, each
 * preceded by a derived label, then the details only when they are non-null, and ends with a
 * derived suffix.
 */
package app.support;

import com.google.errorprone.annotations.CheckReturnValue;

/**
 * Error Prone's CheckReturnValue flags, at compile time, any ignored result of these methods.
 */
@CheckReturnValue
public abstract class ResultBase implements Marker9 {

    /**
     * Shared default result, an UnknownStackFrame instance.
     */
    public static final ResultBase DEFAULT = new UnknownStackFrame();

    public abstract int getCode();

    public abstract String getDetails();

    public abstract String getSummary();

    public abstract String getMessage();

    /**
     * Final, so subclasses only supply the four values and cannot change this layout.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(AppHelper.decodeString("", (short)(RandomSource2.nextInt() ^ 0xffffb92b)));
        builder.append(this.getMessage());
        builder.append(CryptoUtil.decodeStringShifted("", (short)(KeyProviderB.nextInt() ^ 0xfffffd38)));
        builder.append(this.getSummary());
        final short short1 = (short)(RandomSource2.nextInt() ^ 0xffffda31);
        final int[] array = new int["".length()];
        final StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            final int next = stringCursor.nextChar();
            final CharacterHandler forCode = CharacterHandler.forCode(next);
            // The label offset is table[i % length] ^ (i + short1), subtracted from each
            // character.
            array[i] = forCode.mapIn(forCode.mapOut(next) - (ConstantTable.table[i % ConstantTable.table.length] ^ i + short1));
            ++i;
        }
        builder.append(new String(array, 0, i));
        builder.append(this.getCode());
        // The details and their label are skipped when getDetails returns null.
        if (this.getDetails() != null) {
            builder.append(ReflectionHelper.decodeWithOffsets("", (short)(KeyProviderA.nextKey() ^ 0x3f8b), (short)(KeyProviderA.nextKey() ^ 0x5243)));
            builder.append(this.getDetails());
        }
        final short short2 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffda10);
        final short short3 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xfffff822);
        final int[] array2 = new int["".length()];
        final StringCursor stringCursor2 = new StringCursor("");
        int j = 0;
        while (stringCursor2.hasNext()) {
            final int next2 = stringCursor2.nextChar();
            final CharacterHandler forCode2 = CharacterHandler.forCode(next2);
            // Each suffix character is raised by j + short2 + short3.
            array2[j] = forCode2.mapIn(j + short2 + forCode2.mapOut(next2) + short3);
            ++j;
        }
        builder.append(new String(array2, 0, j));
        return builder.toString();
    }
}
