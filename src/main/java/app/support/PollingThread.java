/*
 * A thread whose run loop never exits; each pass sleeps for an interval computed from
 * ConstKeyV.getKey. SystemClock.sleep ignores interrupts until the interval ends, so interrupting
 * the thread does not stop the loop.
 */
package app.support;

import android.os.SystemClock;

public class PollingThread extends Thread {

    public final PollingThread2 pollTarget;

    public PollingThread(PollingThread2 pollTarget) {
        this.pollTarget = pollTarget;
    }

    @Override
    public void run() {
        while (true) {
            // Sleep interval is derived from a runtime key.
            SystemClock.sleep(ConstKeyV.getKey() ^ (0x1e501c6ef9d47992L ^ 0x329cb1d4f848d616L));
        }
    }

}
