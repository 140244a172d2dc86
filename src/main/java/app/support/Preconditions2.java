package app.support;

/**
 * Argument checks of the logging code: a null check that names the argument, and the check
 * that a metadata key name is an identifier.
 */
public final class Preconditions2
{
    private Preconditions2()
    {
    }

    /**
     * Returns the value, or throws a NullPointerException carrying the given name if it is null.
     */
    public static <T> T requireNonNull(T value, String name)
    {
        if (value == null)
        {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * Returns the name if it is a non-empty identifier (a letter, then letters, digits or
     * underscores), else throws an IllegalArgumentException.
     */
    public static String requireJavaIdentifier(String name)
    {
        boolean valid = !name.isEmpty() && Character.isLetter(name.charAt(0));
        for (int i = 1; valid && i < name.length(); i++)
        {
            char c = name.charAt(i);
            valid = Character.isLetterOrDigit(c) || c == '_';
        }
        if (!valid)
        {
            throw new IllegalArgumentException(name);
        }
        return name;
    }
}
