/*
 * A thread that looks up a public static no-argument method by class and method name and invokes
 * it when run. Before and after the call, the integer key is transformed with the running thread's
 * id. The final key is then removed from TaskRunner's entries whether or not the call succeeded.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * for reflection execution of static no-argument methods
 */
public class ReflectiveRunner extends Thread {
    public int key;
    public String className;
    public String methodName;
    public long threadId;

    public ReflectiveRunner(int key, String className, String methodName) {
        this.key = key;
        this.className = className;
        this.methodName = methodName;
    }

    private void execute() {
        try {
            this.threadId = Thread.currentThread().getId();
            key = CryptoUtil.scramble(key, this.threadId);

            // getMethod finds only public methods with no parameters, and invoking with a null
            // receiver needs the method to be static.
            Method submethod = Class.forName(this.className).getMethod(this.methodName);

            // The names are cleared once the Method is resolved, so the fields stop holding them
            // after lookup.
            this.className = "";
            this.methodName = "";

            this.key = ReflectionHelper.mixValue(this.key, this.threadId);

            submethod.invoke(null);
        } catch (InvocationTargetException ex) {
            // An exception thrown inside the invoked method is unwrapped and rethrown through
            // AppHelper; other reflection failures are swallowed, and the finally step still runs.
            Throwable t = ex.getTargetException();

            AppHelper.throwUnchecked(t);
        } catch (Exception ex) {
        } finally {
            this.key = ZipCrcChecker.invokeIntMethod(this.key, this.threadId);
            TaskRunner.removeEntry(this.key);
        }
    }

    @Override
    public void run() {
        execute();
    }
}
