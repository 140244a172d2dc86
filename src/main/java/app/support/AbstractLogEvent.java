package app.support;

import com.google.common.flogger.AbstractLogger;
import com.google.errorprone.annotations.CheckReturnValue;

import java.util.logging.Level;

@CheckReturnValue
public abstract class AbstractLogEvent<LOGGER extends AbstractLogger<API>, API extends Chainable<API>> implements Chainable<API>, LogRecordSource {
    public static final String EMPTY = new String();

    public Object[] args = null;

    public ParseFailure template = null;
    public final Level level;

    public KeyValueList metadata = null;

    public ResultBase logSite = null;
    public final long timestampNanos;

    public abstract TraceSink getLogMessage();

    public abstract LOGGER getLogger();

    public AbstractLogEvent(Level level2, boolean z) {
        this(level2, z, LoggerHolder.currentTimeNanos());
    }

    public AbstractLogEvent(Level level2, boolean z, long j) {
        Preconditions2.requireNonNull(level2, TextDecoder.decode("", (short) (ShiftSource.get() ^ 0x2742)));
        this.level = level2;
        this.timestampNanos = j;
        if (z) {
            addMetadata(TypeTokens.booleanType, Boolean.TRUE);
        }
    }

    @Override
    public final Level getLevel() {
        return this.level;
    }

    @Override
    public final long getTimestamp() {
        return this.timestampNanos;
    }

    @Override
    public final String getName() {
        return getLogger().getBackend().getLoggerName();
    }

    @Override
    public final ResultBase getChannel() {
        ResultBase resultBase = this.logSite;
        if (resultBase != null) {
            return resultBase;
        }
        throw new IllegalStateException(LabelDecoder.decode("", (short) (TweakSource.get() ^ 0xffffc0e4)));
    }

    @Override
    public final ParseFailure getFilter() {
        return this.template;
    }

    @Override
    public final Object[] getArguments() {
        if (this.template != null) {
            return this.args;
        }
        throw new IllegalStateException(StringCodec.decodeWithPair("",
                (short) (ShiftSource.get() ^ 0x1e3), (short) (ShiftSource.get() ^ 0x2f0a)));
    }

    @Override
    public final Object getPayload() {
        if (this.template == null) {
            return this.args[0];
        }
        throw new IllegalStateException(MessageDecoder.decode("",
                (short) (TweakSource.get() ^ 0xffffede9), (short) (TweakSource.get() ^ 0xffffaa18)));
    }

    @Override
    public final boolean isEnabled() {
        return this.metadata != null && Boolean.TRUE.equals(this.metadata.resolveHandle(TypeTokens.booleanType));
    }

    @Override
    public final ExecutionContext getFormatter() {
        ExecutionContext executionContext = this.metadata;
        return executionContext == null ? ExecutionContext.getInstance() : executionContext;
    }

    public final <T> void addMetadata(TypedKey<T> typedKey, T t) {
        if (this.metadata == null) {
            this.metadata = new KeyValueList();
        }
        this.metadata.put(typedKey, t);
    }

    public final void removeMetadata(TypedKey<?> typedKey) {
        if (this.metadata != null) {
            this.metadata.remove(typedKey);
        }
    }

    public boolean checkLogSite(Marker9 marker9) {
        if (!(this.metadata == null || marker9 == null)) {
            Integer num = this.metadata.resolveHandle(TypeTokens.integerType);
            Interval interval = this.metadata.resolveHandle(TypeTokens.intervalType);
            RateLimiter forKey = RateLimiter.forKey(marker9);
            if (!(num == null || forKey.allowEveryN(num))) {
                return false;
            }
            if (!(interval == null || forKey.tryAcquire(getTimestamp(), interval))) {
                return false;
            }
        }
        StackDepth stackDepth = getFormatter().resolveHandle(TypeTokens.stackDepthType);
        if (stackDepth != null) {
            removeMetadata(TypeTokens.stackDepthType);
            SyntheticStackException syntheticStackException = new SyntheticStackException(getFormatter().resolveHandle(TypeTokens.throwableType), stackDepth, StackTraces.findCallers(AbstractLogEvent.class, new Throwable(), stackDepth.getFrameCount()));
            addMetadata(TypeTokens.throwableType, syntheticStackException);
        }
        return true;
    }

    private final boolean shouldLog() {
        if (this.logSite == null) {
            ResultBase resultBase = LoggerHolder.getLogger().resolveLoader(AbstractLogEvent.class, 1);
            Preconditions2.requireNonNull(resultBase, AppHelper.decodeStringWithKey("", (short) (ConstKeyV.getKey() ^ 0xfffff27b)));
            this.logSite = resultBase;
        }
        if (!checkLogSite(this.logSite != ResultBase.DEFAULT ? this.logSite : null)) {
            return false;
        }
        SortedMultiValueMap logContext = LoggerHolder.getLogContext();
        if (!logContext.isEmpty()) {
            addMetadata(TypeTokens.logContextType, logContext);
        }
        return true;
    }

    private final void logWithArgs(String str, Object... objArr) {
        this.args = objArr;
        for (int i = 0; i < objArr.length; i++) {
            if (objArr[i] instanceof Evaluator) {
                objArr[i] = ((Evaluator) objArr[i]).evaluate();
            }
        }
        String str2 = EMPTY;
        String intern = AppHelper.intern(str);
        if (intern != AppHelper.intern(str2)) {
            this.template = new ParseFailure(getLogMessage(), intern);
        }
        getLogger().write(this);
    }

    @Override
    public final void setAttribute(String str, Object obj) {
        if (shouldLog()) {
            logWithArgs(str, obj);
        }
    }
}
