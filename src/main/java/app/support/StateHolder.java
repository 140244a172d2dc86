/*
 * Holder pairing a ValueWrapper key with a Boolean CompletionHelper; both fields stay null until
 * assigned.
 */
package app.support;

public final class StateHolder {

    public ValueWrapper<?> key;
    public CompletionHelper<Boolean> flag;

    public final ValueWrapper<?> getKey() {
        return this.key;
    }

    public final CompletionHelper<Boolean> getFlag() {
        return this.flag;
    }
}
