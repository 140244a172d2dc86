/*
 * Singleton factory that turns a class-style name into a JulLogger backed by java.util.logging,
 * replacing '$' with '.' so that nested-class names map onto the dotted logger hierarchy.
 */
package app.support;

import java.util.logging.Logger;

public final class JulLoggerFactory extends TypeParser {
    public static final TypeParser INSTANCE = new JulLoggerFactory();

    public static TypeParser getInstance() {
        return INSTANCE;
    }

    @Override
    public LogBackend parse(String name) {
        return new JulLogger(Logger.getLogger(name.replace('$', '.')));
    }

    @Override
    public String toString() {
        return TextDecoder.decode("", (short) (RandomSource.nextSeed() ^ 0xffffb584));
    }

}
