/*
 * Holds one process-wide executor: a fixed pool of two threads from a NamedThreadFactory, created
 * once in the static initializer and returned unchanged by getExecutor.
 */
package app.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutorHolder {
    public static final ExecutorService executor;

    static {
        // decode the name handed to the thread factory
        short seed = (short) (MaskSeed.value() ^ 0xfffff30d);
        int[] codes = new int["".length()];
        CharStream stream = new CharStream("");
        int count = 0;
        while (stream.hasNext()) {
            int ch = stream.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Each code adds twice the seed plus the index to the decoded char, so seed 3 at index
            // 1 adds 7.
            codes[count] = codec.encode(seed + seed + count + codec.decode(ch));
            count++;
        }
        String factoryName = new String(codes, 0, count);
        executor = Executors.newFixedThreadPool(2, new NamedThreadFactory(factoryName));
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
