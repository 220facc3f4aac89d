/*
 * Creates threads through the platform's default factory and renames each one with a prefix and a
 * per-instance counter.
 */
package connection;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionLostThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final String namePrefix = "connectionLostChecker";

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        // Names run connectionLostChecker-1, then connectionLostChecker-2, and so on.
        // getAndIncrement keeps the numbers unique when threads are created concurrently.
        thread.setName(namePrefix + "-" + threadCount.getAndIncrement());
        return thread;
    }
}
