/*
 * Picks the LoggerHolder used process-wide; the static instance is resolved once, at class
 * initialization, from LoggerHolder.getNames(). load first asks PlatformLoader.createPlatform,
 * ignoring a NoClassDefFoundError, and returns a non-null result. Otherwise it tries each
 * candidate class name in order through its public no-argument constructor and returns the first
 * that succeeds. Each failure adds a line with the class name, a separator and the throwable. If
 * every candidate fails, an IllegalStateException with a heading and all those lines is thrown.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;

public final class PlatformLoader2 {

    /**
     * An exception thrown by load here surfaces as an ExceptionInInitializerError on first use of
     * this class.
     */
    public static final LoggerHolder instance = PlatformLoader2.load(LoggerHolder.getNames());

    public static LoggerHolder getInstance() {
        return instance;
    }

    /**
     Returns the built-in platform if available, else the first candidate class
     that can be instantiated. Throws with the collected failures if none can.
     */
    public static LoggerHolder load(String[] candidates) {
        StringBuilder errors = new StringBuilder();
        LoggerHolder ret = null;
        try {
            ret = PlatformLoader.createPlatform();
        } catch (NoClassDefFoundError ignored) {
        }
        if (ret != null) {
            return ret;
        }
        for (String candidate : candidates) {
            // Catching Throwable lets a missing class, a missing constructor, a failing
            // constructor or a class that is not a LoggerHolder all move on to the next candidate.
            try {
                return (LoggerHolder)Class.forName(candidate).getConstructor().newInstance();
            } catch (Throwable t) {
                if (t instanceof InvocationTargetException) {
                    // Report the constructor's own failure.
                    t = t.getCause();
                }
                errors.append('\n');
                errors.append(candidate);
                // The separator text for each failure line is derived from a fresh seed.
                short key = (short) (SeedProvider.nextSeed() ^ 0x2fd);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    codes[i] = codec.toChar(key + key + i + codec.toCode(ch));
                    i++;
                }
                errors.append(new String(codes, 0, i));
                errors.append(t);
            }
        }
        short key = (short) (SeedCounter.nextInt() ^ 0xffffc4e4);
        short offset = (short) (SeedCounter.nextInt() ^ 0xffffa8cf);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            codes[i] = codec.toChar(codec.toCode(ch) - (key + i) + offset);
            i++;
        }
        // Inserting at index 0 puts the heading before the collected failure lines.
        String message = errors.insert(0, new String(codes, 0, i)).toString();
        throw new IllegalStateException(message);
    }
}
