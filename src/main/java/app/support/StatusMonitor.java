package app.support;

/**
 * Whether an alert or a warning of the home screen waits to be handled; the startup monitor marks them handled.
 */
public class StatusMonitor {

    public static class State {
        public boolean alertActive;
        public boolean warningActive;
    }

    public final State state = new State();
}
