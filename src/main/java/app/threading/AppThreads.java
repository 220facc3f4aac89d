/*
 * Lazily created process-wide singleton that passes main-thread checks, posts to the main thread
 * and background work on to one MainThreadDispatcher.
 */
package app.threading;

public final class AppThreads extends kotlin.reflect.full.a {
    public static volatile AppThreads instance;
    public final MainThreadDispatcher threadDispatcher;

    static {
        new AppExecutor(1);
    }

    public AppThreads() {
        this.threadDispatcher = new MainThreadDispatcher();
    }

    public static AppThreads getInstance() {
        // Double-checked locking: the volatile field lets the fast path see a fully built
        // instance, and the second check under the lock stops two threads from each creating one.
        if (instance != null) {
            return instance;
        }
        synchronized (AppThreads.class) {
            if (instance == null) {
                instance = new AppThreads();
            }
        }
        return instance;
    }

    public boolean isOnMainThread() {
        return this.threadDispatcher.isOnMainThread();
    }

    public void postToMain(Runnable runnable) {
        this.threadDispatcher.postToMain(runnable);
    }

    public void executeAsync(Runnable runnable) {
        this.threadDispatcher.execute(runnable);
    }
}
