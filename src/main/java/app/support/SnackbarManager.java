/*
 * Process-wide singleton that times how long the current record is shown. current and next are
 * guarded by lock. Timeouts are messages on a main-looper handler, with the record as both the
 * message object and the removal token. pause cancels the pending timeout, resume schedules a new
 * one, and dismiss notifies the listener with event 2.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SnackbarManager {

    public static SnackbarManager instance;

    public SnackbarManager() {
        handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback(this));
    }

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final Object lock = new Object();
    public final Handler handler;

    public WeakTargetHolder current;
    public WeakTargetHolder next;

    public void pause(DismissListener dismissListener) {
        synchronized (lock) {
            // attached marks the current record as paused; the check stops a repeated pause or
            // resume from acting twice.
            if (isCurrent(dismissListener) && !current.attached) {
                current.attached = true;
                // Removes every pending message whose object is this record, which cancels its
                // timeout.
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    public void resume(DismissListener dismissListener) {
        synchronized (lock) {
            if (isCurrent(dismissListener) && current.attached) {
                current.attached = false;
                scheduleTimeout(current);
            }
        }
    }

    /**
     * Returns false, leaving any pending messages in place, when the weakly held listener has
     * already been collected.
     */
    private boolean dismissRecord(WeakTargetHolder record, int event) {
        DismissListener listener = record.listener.get();

        if (listener != null) {
            handler.removeCallbacksAndMessages(record);
            listener.dismiss(event);
            return true;
        }

        return false;
    }

    private boolean isCurrent(DismissListener dismissListener) {
        return current != null && current.isTarget(dismissListener);
    }

    private void scheduleTimeout(WeakTargetHolder record) {
        // generation is used as the display time in milliseconds. Example: 4000 waits 4000 ms, and
        // 0 falls into the non-positive case and waits 2750 ms.
        int delay = record.generation;

        // -2 never times out; -1 and other non-positive values use the fixed short and long delays
        if (delay == -2) {
            return;
        }
        if (delay <= 0) {
            if (delay == -1) {
                delay = 1500;
            } else {
                delay = 2750;
            }
        }

        // Clearing first keeps at most one pending timeout per record.
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay);
    }

    public void dismiss(WeakTargetHolder record) {
        synchronized (lock) {
            if (current == record || next == record) {
                // Acts only on a record this manager is tracking; stale records are ignored.
                dismissRecord(record, 2);
            }
        }
    }
}
