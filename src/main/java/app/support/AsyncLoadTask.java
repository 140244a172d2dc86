/*
 * Performs one lookup through MainApplication.findCached and hands the result back through a
 * shared one-element array, then opens a ConditionVariable so a waiting thread can continue.
 */
package app.support;

import android.os.ConditionVariable;

public class AsyncLoadTask implements Runnable {
    public final MainApplication loader;
    public final StatusHolder[] results;
    public final String key;
    public final boolean forceRefresh;
    public final ConditionVariable done;

    public AsyncLoadTask(MainApplication loader, StatusHolder[] results, String key, boolean forceRefresh, ConditionVariable done) {
        this.loader = loader;
        this.results = results;
        this.key = key;
        this.forceRefresh = forceRefresh;
        this.done = done;
    }

    @Override
    public void run() {
        // The result is stored before done.open(), so a thread blocked on the condition finds
        // results[0] filled when it wakes.
        results[0] = MainApplication.findCached(loader, key, forceRefresh);
        done.open();
    }
}
