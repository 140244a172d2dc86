package app.support;

import android.content.Context;
import android.util.SparseIntArray;

public class IntResolverCache {
    public final SparseIntArray cache = new SparseIntArray();
    public BaseErrorHelper resolver;

    public IntResolverCache(BaseErrorHelper resolver2) {
        Checks.checkNotNull(resolver2);
        this.resolver = resolver2;
    }

    public void clearCache() {
        this.cache.clear();
    }

    public int resolveId(Context context, ServiceClient2 connectionResult) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(connectionResult);
        if (!connectionResult.needsRetry()) {
            return 0;
        }
        int minApkVersion = connectionResult.getMinApkVersion();
        int i = this.cache.get(minApkVersion, -1);
        if (i != -1) {
            return i;
        }
        int result = 0;
        int i2 = 0;
        while (true) {
            if (i2 >= this.cache.size()) {
                result = -1;
                break;
            }
            int keyAt = this.cache.keyAt(i2);
            if (keyAt > minApkVersion && this.cache.get(keyAt) == 0) {
                break;
            }
            i2++;
        }
        if (result == -1) {
            result = this.resolver.getIdentifier(context, minApkVersion);
        }
        this.cache.put(minApkVersion, result);
        return result;
    }
}
