/*
 * Thread factory that wraps each task in a PriorityRunnable, creates the thread through the
 * default executor thread factory, and names it from the prefix, a generated separator, a
 * per-factory sequence number and a generated suffix.
 */
package app.support;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory
{
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String namePrefix;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    
    public NamedThreadFactory(String namePrefix)
    {
        this(namePrefix, 0);
    }
    
    public NamedThreadFactory(String namePrefix, int priority)
    {
        // A null prefix fails this check before any field is assigned.
        Checks.checkNotNull(namePrefix, CryptoUtil.extractToken("", (short) (SeedGenerator.getSeedInt() ^ 0xffffe832)));
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r)
    {
        final Thread tr = defaultFactory.newThread(new PriorityRunnable(r, 0));
        // getAndIncrement is atomic, so concurrent calls on one factory get distinct numbers
        // counting up from 0.
        tr.setName(namePrefix + AppHelper.decodeStringWithKey("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8165)) + threadCount.getAndIncrement() + ReflectionHelper.decodeWithOffsets("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd9a5), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8d2f)));
        return tr;
    }
}
