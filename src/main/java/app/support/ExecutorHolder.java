/*
 * Keeps one static ThreadPoolExecutor, built at class initialization and shared through executor
 * and getExecutor(), with no core threads, a sixty-second idle timeout, an unbounded queue and
 * threads from a NamedThreadFactory.
 */
package app.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
   public static final ExecutorService executor = new ThreadPoolExecutor(0, 4, 60L, TimeUnit.SECONDS,
         new LinkedBlockingQueue<Runnable>(),
         new NamedThreadFactory(AppHelper.decodeStringBase("", (short) (PoolKeySource.nextInt() ^ 0x73a9))));

   public static ExecutorService getExecutor() {
      return executor;
   }
}
