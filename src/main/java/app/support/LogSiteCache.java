/*
 * Keeps one RateLimiter per log-site key in a concurrent map, creating each limiter the first time
 * its key is requested.
 */
package app.support;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class LogSiteCache {
  public final ConcurrentMap<Object, RateLimiter> logSites = new ConcurrentHashMap<>();

  public RateLimiter getOrCreate(Object logSiteKey) {
    RateLimiter logSite = logSites.get(logSiteKey);
    if (logSite == null) {
      logSite = new RateLimiter();
      // putIfAbsent settles a race between threads: if another thread stored a limiter first, that
      // one is returned and the new one is discarded, so all callers for a key share a single
      // instance.
      RateLimiter existing = logSites.putIfAbsent(logSiteKey, logSite);
      if (existing != null) {
        return existing;
      }
    }
    return logSite;
  }
}
