/*
 * Immutable pair of a ValueWriter and a message, both checked non-null in the constructor; equals
 * and hashCode use both fields, so two failures match only when parser and message are both equal.
 */
package app.support;

public final class ParseFailure {

    public final ValueWriter parser;
    public final String      message;

    public ParseFailure(ValueWriter parser, String message) {
        super();
        // Each null-check message is built from an encoded literal: every code point is mapped out
        // through its CharacterHandler, lowered by a key-derived offset plus its position, and
        // mapped back in.
        short key = (short) (ConstKeyV.getKey() ^ 0xFFFF881E);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            // Here the offset is three times the key plus the position; the second loop below uses
            // the key once plus the position.
            codePoints[count] = handler.mapIn(handler.mapOut(code) - (key + key + key + count));
            count++;
        }
        NullChecks.requireNonNull(parser, new String(codePoints, 0, count));
        this.parser = (ValueWriter) parser;
        key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFFFD49);
        codePoints = new int["".length()];
        cursor = new StringCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            codePoints[count] = handler.mapIn(handler.mapOut(code) - (key + count));
            count++;
        }
        NullChecks.requireNonNull(message, new String(codePoints, 0, count));
        this.message = (String) message;
    }

    public ValueWriter getParser() {
        return this.parser;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object thisObject) {
        if (thisObject instanceof ParseFailure) {
            ParseFailure thisEntity = (ParseFailure) thisObject;
            // The constructor rejects null for both fields, so no null guard is needed here.
            return this.parser.equals(thisEntity.parser) &&
                   this.message.equals(thisEntity.message);
        } else return false;
    }

    @Override
    public int hashCode() {
        return this.parser.hashCode() ^ this.message.hashCode();
    }

}
