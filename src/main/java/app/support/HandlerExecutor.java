/*
 * Hands each submitted task to a Handler bound to the given Looper by posting it onto that
 * looper's message queue.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
  public final Handler handler;
  
  public HandlerExecutor(Looper paramLooper) {
    this.handler = new LooperHandler(paramLooper);
  }
  
  @Override
  public void execute(Runnable paramRunnable) {
    this.handler.post(paramRunnable);
  }
}
