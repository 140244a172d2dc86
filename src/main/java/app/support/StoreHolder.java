/*
 * Process-wide, lazily created PackageManagerWrapper shared through a static holder. The first
 * caller's context decides which context the wrapper keeps, and later contexts are ignored.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public class StoreHolder {

    public static StoreHolder instance = new StoreHolder();

    public PackageManagerWrapper store = null;

    public static PackageManagerWrapper getStore(Context context) {
        return instance.getOrCreate(context);
    }

    /**
     * Synchronized, so concurrent first calls create only one wrapper.
     */
    private final synchronized PackageManagerWrapper getOrCreate(Context context) {
        if (store == null) {

            // App context by default
            Context c = context.getApplicationContext() != null ? context.getApplicationContext() : context;

            store = new PackageManagerWrapper(c);
        }
        return store;
    }
}
