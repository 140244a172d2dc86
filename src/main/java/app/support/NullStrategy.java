package app.support;

public final class NullStrategy extends LooperHandler{

    protected NullStrategy() {
        super(null);
    }
}
