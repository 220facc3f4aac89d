/*
 * Runs tasks on one process-wide thread pool that is created on first use. ThreadKit keeps the
 * pool in a static field set up with double-checked locking and sized from the processor count.
 * The nested pool also creates its executor lazily, inside a synchronized getter. So the first
 * call to run or cancel a task is what creates both objects.
 */
package com.elronor.wego_framework.thread;

import com.qualerix.library_utils.log.LogUtil;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadKit {
    private ThreadKit() {

    }

    private static final String TAG = "ThreadUtil";
    /**
     * Volatile is needed for the double-checked locking in getThreadPool, so other threads see a
     * fully built pool rather than a partly constructed one.
     */
    private static volatile ThreadPool mThreadPool = null;

    public static void runInThread(Runnable runnable) {
        getThreadPool().execute(runnable);
    }

    public static void cancelThread(Runnable runnable) {
        getThreadPool().cancel(runnable);
    }

    public static ThreadPool getThreadPool() {
        if (mThreadPool == null) {
            synchronized (ThreadKit.class) {

                // Checked again under the lock because two threads can both pass the outer check;
                // without this, the second would replace the pool the first had already handed
                // out.
                if (mThreadPool == null) {
                    int cpuNum = Runtime.getRuntime().availableProcessors();
                    LogUtil.d(TAG, "cpuNum : " + cpuNum);
                    // With 4 processors this gives 4 core threads and at most 8 threads.
                    mThreadPool = new ThreadPool(cpuNum, cpuNum * 2);
                }
            }
        }
        return mThreadPool;
    }

    public static class ThreadPool {

        private ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public ThreadPool(int corePoolSize, int maximumPoolSize) {
            // Idle threads are kept for 60 seconds before they may exit.
            this(corePoolSize, maximumPoolSize, 60L);
        }


        private final int corePoolSize;
        private final int maximumPoolSize;
        private final long keepAliveTime;
        private ThreadPoolExecutor executor;

        public void cancel(Runnable runnable) {
            if (runnable == null) {
                return;
            }
            final ThreadPoolExecutor executor = getExecutor();
            // Only tasks still waiting in the queue can be taken out; a task already running is
            // not interrupted and finishes normally.
            executor.getQueue().remove(runnable);
            executor.remove(runnable);
        }

        public void execute(Runnable runnable) {
            // A null task is ignored here, since ThreadPoolExecutor.execute would throw on null.
            if (runnable == null) {
                return;
            }
            getExecutor().execute(runnable);
        }

        public synchronized ThreadPoolExecutor getExecutor() {
            if (executor == null) {
                // Extra threads above the core count start only once the 128-slot queue is full.
                // With 4 processors: 4 threads run, the next 128 tasks wait, then up to 4 more
                // threads start. After that, DiscardOldestPolicy drops the oldest waiting task to
                // admit the new one.
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                        keepAliveTime, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<>(128),
                        FixedThreadFactory.newInstance(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
                // Core threads also exit after the keep-alive time, so a pool left idle holds no
                // threads.
                executor.allowCoreThreadTimeOut(true);
            }
            return executor;
        }

    }
}
