package app.support;

import android.content.Context;

public class StoreHolder {

    public static StoreHolder instance = new StoreHolder();

    public PackageInfoHelper store = null;

    public static PackageInfoHelper getStore(Context context) {
        return instance.getOrCreate(context);
    }

    private final synchronized PackageInfoHelper getOrCreate(Context context) {
        if (store == null) {

            // App context by default
            Context c = context.getApplicationContext() != null ? context.getApplicationContext() : context;

            store = new PackageInfoHelper(c);
        }
        return store;
    }
}
