package app.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pending {@link ReflectiveRunner} tasks, by key. {@link #runTasks()} runs the pending ones and waits for them;
 * each runner removes its own entry when it ends.
 */
public class TaskRunner
{
    public static final Map<Integer, ReflectiveRunner> entries = new HashMap<Integer, ReflectiveRunner>();

    public static void runTasks() throws InterruptedException
    {
        ArrayList<ReflectiveRunner> pending;
        synchronized (entries)
        {
            pending = new ArrayList<ReflectiveRunner>(entries.values());
        }
        for (ReflectiveRunner runner : pending)
        {
            if (runner.getState() == Thread.State.NEW)
                runner.start();
        }
        for (ReflectiveRunner runner : pending)
            runner.join();
    }

    public static void removeEntry(int key)
    {
        synchronized (entries)
        {
            entries.remove(key);
        }
    }
}
