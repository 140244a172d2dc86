/*
 * Routes one result through a chain of links that share one lock object. onResult stores and
 * forwards the status of a failed result and then releases it. It submits a successful result to a
 * shared executor as a TaskRunnable when a converter is set, and otherwise gives it to the
 * callback. Forwarding recurses: a link with a converter passes the converted status to
 * next.setResultAndNotify, and the first link without a converter reports it through onFailure.
 * Both callback paths fire only while a callback is present and the weak controller reference is
 * still set.
 */
package app.support;

import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Passes a result on to the next pending result of the chain, through an optional converter.
 * Failed results are released and their status is forwarded instead.
 */
public final class ChainedPendingResult<R extends ConfigProvider> extends TransformableResult<R> implements
    ResultCallback2<R> {
  public Converter<? super R, ? extends ConfigProvider> resultTransform;
  public ChainedPendingResult<? extends ConfigProvider> next;
  /**
   * Volatile because clearResultCallback writes it without the lock, while canNotify reads it
   * under the lock.
   */
  public volatile ResultCallbacks<? super R> resultCallback;
  public NullStrategy statusHandler;

  /**
   * Must be assigned before any call, because synchronizing on a null lock throws
   * NullPointerException.
   */
  public Object lock;

  /**
   * The reference must itself be non-null. Once the controller it holds is cleared, canNotify
   * turns false and both callbacks go silent.
   */
  public WeakReference<AbstractController> clientRef;

  public ServiceStatus result;

  private final boolean canNotify() {
    AbstractController googleApiClient = this.clientRef.get();
    return this.resultCallback != null && googleApiClient != null;
  }

  @Override
  public final void onResult(R result) {
    synchronized (this.lock) {
      if (!result.getSettings().isSuccess()) {
        setResultAndNotify(result.getSettings());
        releaseResult(result);
      } else if (this.resultTransform != null) {
        // Only the hand-off happens under the lock, since submit returns without waiting for the
        // conversion.
        ExecutorHolder.getExecutor().submit(new TaskRunnable(this, result));
      } else if (canNotify()) {
        this.resultCallback.onSuccess(result);
      }
    }
  }

  /**
   * forwardResult takes the same lock again; Java monitors are re-entrant, so this nesting does
   * not block.
   */
  private final void setResultAndNotify(ServiceStatus result) {
    synchronized (this.lock) {
      this.result = result;
      forwardResult(this.result);
    }
  }

  // Hands the converted status to the next link, or reports the failure to the callback.
  private final void forwardResult(ServiceStatus statusCode) {
    synchronized (this.lock) {
      if (this.resultTransform != null) {
        ServiceStatus transformedStatus = this.resultTransform.convertOptions(statusCode);
        short seed = (short) (MersenneTwister.nextInt() ^ 0x2ae0);
        short offset = (short) (MersenneTwister.nextInt() ^ 0x7cd);
        int[] codes = new int["".length()];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasMore()) {
          int codePoint = scanner.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          codes[count] = codec.fromValue(seed + count + codec.toValue(codePoint) + offset);
          count++;
        }
        // A null converted status is passed to checkNotNull before next is used, and next must be
        // set whenever a converter is.
        Checks.checkNotNull(transformedStatus, new String(codes, 0, count));
        // Example: link A has a converter and link B has none. A converts the status, and B stores
        // it and calls its own onFailure.
        this.next.setResultAndNotify(transformedStatus);
      } else if (canNotify()) {
        this.resultCallback.onFailure(statusCode);
      }
    }
  }

  /**
   * The chain argument is ignored, and the result goes straight to releaseResult.
   */
  public static void releaseUnused(ChainedPendingResult<?> chainedPendingResult, ConfigProvider result) {
    releaseResult(result);
  }

  /**
   * Releases the result if it is {@link Releasable}; a failure to release is only logged.
   */
  public static void releaseResult(ConfigProvider result) {
    if (result instanceof Releasable) {
      try {
        ((Releasable) result).release();
      } catch (RuntimeException e) {
        String valueOf = String.valueOf(result);
        // The extra capacity of 18 is only a sizing hint, and the builder grows if the text is
        // longer.
        String message = new StringBuilder(String.valueOf(valueOf).length() + 18)
            .append(AppHelper.decodeStringWithKey("", (short) (CountSeeds.nextInt() ^ 0xffff9655))).append(valueOf)
            .toString();
        Log.w(ReflectionHelper.decodeWithOffsets("", (short) (ConstKeyV.nextInt() ^ 0xffffa210), (short) (ConstKeyV.nextInt() ^ 0xffffed8f)), message, e);
      }
    }
  }

  public static WeakReference getClientRef(ChainedPendingResult chainedPendingResult) {
    return chainedPendingResult.clientRef;
  }

  public static NullStrategy getStatusHandler(ChainedPendingResult chainedPendingResult) {
    return chainedPendingResult.statusHandler;
  }

  public static Converter getResultTransform(ChainedPendingResult chainedPendingResult) {
    return chainedPendingResult.resultTransform;
  }

  /**
   * After this call canNotify is false, so later onSuccess and onFailure deliveries are skipped.
   */
  public final void clearResultCallback() {
    this.resultCallback = null;
  }
}
