package com.symbol.enterprisehomescreen.managedconfig;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

/**
 * Reads the managed configuration (app restrictions) the device policy controller set for this app.
 */
public class AppRestrictionsResolver {
    public static AppRestrictionsResolver instance;
    public Context context;
    // the restrictions read last, empty if none are set
    public Bundle restrictions = new Bundle();

    public static AppRestrictionsResolver getInstance() {
        if (instance == null) {
            instance = new AppRestrictionsResolver();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reads the current app restrictions.
     */
    public void resolveRestrictions() {
        RestrictionsManager manager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (manager != null) {
            restrictions = manager.getApplicationRestrictions();
        }
    }
}
