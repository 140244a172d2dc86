package app.support;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityHolder {
    public abstract FragmentActivity getActivity();

    public final boolean isAttached() {
        throw null;
    }

    public abstract boolean isReady();
}
