package app.support;

import com.google.android.gms.common.api.internal.zace;

/**
 * Runnable that, when run, passes a new OperationStatus with code 4 to Svt on the result of
 * zace.Jt(owner).
 */
public final class StatusRunnable implements Runnable
{
    public final zace owner;

    public StatusRunnable(zace owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        zace.Jt(owner).Svt(new OperationStatus(4));
    }
}
