/*
 * Unchecked exception whose message can mark an error span inside an expression string. The static
 * factories pass a start index, a single position or a range to formatMessage. formatMessage
 * builds the message text, then appends the expression trimmed around the span, with the span
 * itself wrapped in square brackets. No stack trace is ever filled in, so creating the exception
 * is cheap.
 */
package app.support;

public final class ErrorFormatException extends RuntimeException {
    public ErrorFormatException(String message, String unused) {
        super(message);
    }

    public static String formatMessage(String message, String expression, int errorIndex, int errorEndIndex) {
        // A negative end index means the span runs to the end of the expression; forStart relies
        // on this by passing -1.
        if (errorEndIndex < 0) {
            errorEndIndex = expression.length();
        }
        StringBuilder result = new StringBuilder(message);
        short key = (short) (ConstKeyV.get() ^ 0xffffeac0);
        short step = (short) (ConstKeyV.get() ^ 0xffffc321);
        // decode the text code point by code point
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * step ^ key));
            count++;
        }
        result.append(new String(codePoints, 0, count));
        short hintKey = (short) (SeededRandom.nextInt() ^ 0xffffc240);
        int[] hintCodePoints = new int["".length()];
        CodePointIterator hintIterator = new CodePointIterator("");
        int hintCount = 0;
        while (hintIterator.hasNext()) {
            int codePoint = hintIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            hintCodePoints[hintCount] = mapper.fromValue(mapper.toValue(codePoint) - (hintKey + hintKey + hintCount));
            hintCount++;
        }
        String vHint = new String(hintCodePoints, 0, hintCount);
        // When more than eight characters come before the span, only the five just before it are
        // kept, preceded by vHint; for example, errorIndex 12 keeps characters 7 to 11. Otherwise
        // everything before the span is shown.
        if (errorIndex > 8) {
            result.append(vHint);
            result.append(expression, errorIndex - 5, errorIndex);
        } else {
            result.append(expression, 0, errorIndex);
        }
        result.append('[');
        result.append(expression.substring(errorIndex, errorEndIndex));
        result.append(']');
        // The same rule applies after the span: with more than eight characters after it, five are
        // kept and vHint follows them; for example, length 30 and end 20 keeps characters 20 to
        // 24.
        if (expression.length() - errorEndIndex > 8) {
            result.append(expression, errorEndIndex, errorEndIndex + 5);
            result.append(vHint);
        } else {
            result.append(expression, errorEndIndex, expression.length());
        }
        return result.toString();
    }

    public static ErrorFormatException forStart(String message, String expression, int errorIndex) {
        return new ErrorFormatException(formatMessage(message, expression, errorIndex, -1), expression);
    }

    public static ErrorFormatException forPosition(String message, String expression, int position) {
        // Marks exactly one character by passing position + 1 as the end.
        return new ErrorFormatException(formatMessage(message, expression, position, position + 1), expression);
    }

    public static ErrorFormatException forRange(String message, String expression, int errorIndex, int errorEndIndex) {
        return new ErrorFormatException(formatMessage(message, expression, errorIndex, errorEndIndex), expression);
    }

    public static ErrorFormatException of(String message, String expression) {
        return new ErrorFormatException(message, expression);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
