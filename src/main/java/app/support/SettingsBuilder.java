/*
 * Mutable fluent builder for ClientSettings. Each setter overwrites one field and returns this for
 * chaining. build passes the current values to the ClientSettings constructor in a fixed order, so
 * a builder can be reused and built again. Fields with no setter keep their defaults: flags 0,
 * policy EMPTY, and null for options and view.
 */
package app.support;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import java.util.Collection;
import java.util.Map;
import com.google.android.gms.common.api.Scope;

public final class SettingsBuilder {
    public Account account;
    public String packageName;
    public ArraySet<Scope> scopes;
    public Map<ApiKey<?>, ScopeSetHolder> clientOptions;
    public int flags = 0;
    public View view;
    public String className;
    public SettingsSnapshot policy = SettingsSnapshot.EMPTY;


    /**
     * The set is created on first use and then shared across calls, so scopes added several times
     * are stored once. Scopes stays null if this is never called.
     */
    public final SettingsBuilder addScopes(Collection<Scope> scopes) {
        if (this.scopes == null) {
            this.scopes = new ArraySet<>();
        }

        this.scopes.addAll(scopes);
        return this;
    }

    public final SettingsBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public final SettingsBuilder setClassName(String className) {
        this.className = className;
        return this;
    }

    public final SettingsBuilder setAccount(Account account) {
        this.account = account;
        return this;
    }

    /**
     * Passes null for any field never set, and the current mutable scopes set itself.
     */
    public final ClientSettings build() {
        return new ClientSettings(account, scopes, clientOptions, flags, view, className, packageName, policy);
    }
}
