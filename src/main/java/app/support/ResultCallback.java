package app.support;

public interface ResultCallback<R> {
    void onResult(R r);
}
