/*
 * Immutable key for a service binding, made of an action, a package name, a component and flags.
 * Equality and hashing cover all four fields, so it can be used as a hash-map key. toIntent turns
 * it back into an Intent: addressed by action and package when an action is set, and by explicit
 * component otherwise.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ComponentKey {
    public final String action;
    public final String packageName;
    public final ComponentName component;
    public final int flags;

    /**
     * Checks.checkNotEmpty is applied to both action and packageName, and this constructor leaves
     * component null.
     */
    public ComponentKey(String action, String packageName, int flags) {
        Checks.checkNotEmpty(action);
        this.action = action;
        Checks.checkNotEmpty(packageName);
        this.packageName = packageName;
        this.component = null;
        this.flags = flags;
    }

    public final ComponentName getComponent() {
        return this.component;
    }

    @Override
    public final boolean equals(Object ob) {
        if (this == ob) {
            return true;
        }
        if (!(ob instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) ob;
        // All four fields are compared, with nulls handled by ObjectUtils.equal, so two keys with
        // the same action and package but different flags are unequal.
        return ObjectUtils.equal(this.action, other.action)
                && ObjectUtils.equal(this.packageName, other.packageName)
                && ObjectUtils.equal(this.component, other.component)
                && this.flags == other.flags;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, with flags boxed, so equal keys
        // produce equal hash codes.
        return ObjectUtils.hash(this.action, this.packageName, this.component, Integer.valueOf(this.flags));
    }

    public final int getFlags() {
        return this.flags;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final String toString() {
        // When there is no action, the key is described by the component's flattened name.
        if (this.action == null) {
            return this.component.flattenToString();
        }
        return this.action;
    }

    public final Intent toIntent(Context context) {
        // An action-based key gives an implicit Intent limited to packageName; otherwise the
        // Intent targets the component directly. The context argument is not used.
        return this.action != null
                ? new Intent(this.action).setPackage(this.packageName)
                : new Intent().setComponent(this.component);
    }
}
