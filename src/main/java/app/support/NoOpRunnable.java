package app.support;

public final class NoOpRunnable implements Runnable {
    public void run() {
    }
}
