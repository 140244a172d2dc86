package app.support;

public final class NullStrategy extends LooperHandlerBase{

    protected NullStrategy() {
        super(null);
    }
}
