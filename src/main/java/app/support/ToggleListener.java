package app.support;

public interface ToggleListener {
    void onToggle(boolean isEnabled);
}
