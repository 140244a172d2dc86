package app.support;

public class RunnableTask implements Runnable {
    public final EhsApplication model;

    public RunnableTask(EhsApplication model) {
        this.model = model;
    }

    public void run() {
        try {
            EhsApplication.isEnabled(this.model);
        } catch (UnknownError unused) {
            EhsApplication.isServiceReady(this.model);
        }
    }
}
