/*
 * Countdown timer that adds one to the owner's elapsed counter and sets the static flagActive on
 * every tick. When it finishes it clears flagActive, sets dirty and asks the owner to cancel the
 * timer.
 */
package app.support;

import android.os.CountDownTimer;

public class ProgressTimer extends CountDownTimer {

    public final EhsApplication owner;

    public ProgressTimer(EhsApplication owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counts ticks, not milliseconds. With a 1000 ms interval, ten ticks add 10.
        int elapsed = owner.elapsed + 1;
        owner.elapsed = elapsed;
        EhsApplication.flagActive = true;
    }

    @Override
    public void onFinish() {
        EhsApplication.flagActive = false;
        EhsApplication.dirty = true;
        owner.cancelTimer();
    }

}
