/*
 * Base contract for an object with an integer status and a readiness flag, whose state can be
 * saved to and restored from a Bundle.
 */
package app.support;

import android.os.Bundle;

public abstract class SavedStateHolder {

    public abstract void setStatus(int status);

    public abstract int getStatus();

    public abstract void restoreState(Bundle bundle);

    public abstract boolean isReady();

    public abstract Bundle saveState();
}
