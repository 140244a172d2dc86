package app.support;

public abstract class ProviderLookup {
    public abstract ResultBase resolveLoader(Class<?> type, int index);

    public abstract String resolveName(Class<? extends AbstractLogger2<?>> type);
}
