package app.support;

import android.os.Bundle;

/**
 * Bundle helper of the media session code: a bundle received from another process gets this
 * library's class loader, so the parcelables in it can be read.
 */
public final class ModuleRef
{
    private ModuleRef()
    {
    }

    /**
     * Sets this library's class loader on the bundle, if there is one.
     */
    public static void checkBundle(Bundle bundle)
    {
        if (bundle != null)
        {
            bundle.setClassLoader(ModuleRef.class.getClassLoader());
        }
    }

    /**
     * Same as {@link #checkBundle(Bundle)}, for the subscription callbacks.
     */
    public static void check(Bundle bundle)
    {
        checkBundle(bundle);
    }
}
