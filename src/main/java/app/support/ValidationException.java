package app.support;

/**
 * Checked exception whose only constructor takes a message, for reporting failed validation.
 */
public class ValidationException extends Exception
{

    public ValidationException(String message) {
        super(message);
    }

}
