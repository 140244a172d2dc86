package app.support;

public class LifecycleListener implements StateListener {
    public final FabView first;
    public final ScopeVisitor second;

    public LifecycleListener(FabView first, ScopeVisitor second) {
        this.first = first;
        this.second = second;
    }

    public void onStopped() {
        this.second.onExit(this.first);
    }

    public void onStarted() {
        this.second.onEnter(this.first);
    }
}
