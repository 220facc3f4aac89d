/*
 * Builds one shared thread pool when the class loads, sized from the processor count, for any
 * caller to submit work to.
 */
package zc;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {

    public static final ThreadPoolExecutor EXECUTOR;
    static {
        int max = Runtime.getRuntime().availableProcessors();
        // The SynchronousQueue holds no tasks, so each task needs an idle or new thread. With 4
        // processors there are 4 core and 9 maximum threads, and extra threads end after 20 idle
        // seconds. A tenth concurrent task is rejected.
        EXECUTOR =  new ThreadPoolExecutor(max, max*2+1, 20, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    }

}
