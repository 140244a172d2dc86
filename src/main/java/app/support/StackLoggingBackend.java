package app.support;

public final class StackLoggingBackend extends ProviderLookup {
    public static final ProviderLookup INSTANCE = new StackLoggingBackend();

    public static ProviderLookup getInstance() {
        return INSTANCE;
    }

    @Override
    public String resolveName(Class<? extends AbstractLogger2<?>> cls) {
        StackTraceElement findCaller = StackTraces.findCaller(cls, new Throwable(), 1);
        if (findCaller != null) {
            return findCaller.getClassName();
        }
        throw new IllegalStateException(StringCodec.decode("", (short) (SeedSource.get() ^ 0x4d12)) + cls.getName());
    }

    @Override
    public ResultBase resolveLoader(Class<?> cls, int i) {
        StackTraceElement findCaller = StackTraces.findCaller(cls, new Throwable(), i + 1);
        return findCaller != null ? new StackFrame(findCaller) : ResultBase.DEFAULT;
    }

    @Override
    public String toString() {
        short r1 = (short) (SaltSource.get() ^ 0x5658);
        int[] iArr = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int m = reader.next();
            CharCodec codec = CharCodec.of(m);
            iArr[i] = codec.encode(r1 + r1 + i + codec.decode(m));
            i++;
        }
        return new String(iArr, 0, i);
    }
}
