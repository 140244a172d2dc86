/*
 * Holds one static ClassLoader, null until assigned, on a class marked DynamiteApi.
 */
package app.support;

import com.google.android.gms.common.util.DynamiteApi;

@DynamiteApi
public class ClassLoaderHolder {
    public static ClassLoader classLoader;
}
