// Stand-in for androidx.enterprise:enterprise-feedback's KeyedAppStatesReporter (no registry serves it): keeps the states it is given.
package androidx.enterprise.feedback;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reports keyed app states. This stand-in sends them nowhere and keeps them, oldest first.
 */
public class KeyedAppStatesReporter
{
    private final List<KeyedAppState> states = new ArrayList<>();

    public static KeyedAppStatesReporter create(Context context)
    {
        return new KeyedAppStatesReporter();
    }

    public void setStates(Collection<KeyedAppState> states, KeyedAppStatesCallback callback)
    {
        this.states.addAll(states);
    }

    /**
     * The states given so far.
     */
    public List<KeyedAppState> getStates()
    {
        return states;
    }
}
