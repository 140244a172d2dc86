package app.support;

public final class Utils {
}
