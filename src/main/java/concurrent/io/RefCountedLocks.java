/*
 * Counts holders per path with one AtomicInteger in counts, and keeps at most one thread per path
 * in waiters. acquire raises the count; release lowers it and, on reaching zero, unparks that
 * path's waiter and drops the counter.
 */
package concurrent.io;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public final class RefCountedLocks {
    public static final long TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(100L);
    public final Map counts = new HashMap();
    public final Map waiters = new HashMap();

    public final void release(
       String path
    ) {
        AtomicInteger c;
        synchronized (counts) {
            c = (AtomicInteger) counts.get(path);
        }
        // The decrement runs outside the counts lock. Example: two acquires give 2; the first
        // release leaves 1, the second reaches 0 and runs the wake-up. A path with no counter does
        // nothing.
        if (c != null && c.decrementAndGet() == 0) {
            Thread t;
            synchronized (waiters) {
                t = (Thread) waiters.get(path);
                if (t != null) {
                    waiters.remove(path);
                }
            }
            if (t != null) {
                c.toString();
                LockSupport.unpark(t);
            }
            synchronized (counts) {
                // An acquire made after the decrement raises this counter again, so it is only
                // removed while it is still mapped and still zero.
                if (counts.get(path) == c && c.get() == 0) {
                    counts.remove(path);
                }
            }
        }
    }

    public final void acquire(String path) {
        AtomicInteger c;
        synchronized (counts) {
            c = (AtomicInteger) counts.get(path);
            if (c == null) {
                c = new AtomicInteger(0);
                counts.put(path, c);
            }
            c.incrementAndGet();
        }
    }
}
