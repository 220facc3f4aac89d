package app.cache.holders;

import com.obdarel.sdk.pri_mini.AdIdTask;

import io.reactivex.internal.schedulers.t_2;

import reactive.TaskScheduler;

/** Creates the shared schedulers when the class is initialized. */
public abstract class ExecutorInitializer {
    public static final TaskScheduler first;
    public static final TaskScheduler second;

    static {
        // The scheduler returned here is not kept; only first and second hold theirs.
        plugins.Preconditions.initScheduler(new AdIdTask(6));
        first = plugins.Preconditions.initScheduler(new AdIdTask(3));
        second = plugins.Preconditions.initScheduler(new AdIdTask(4));
        // Reading the field initializes t_2.
        int ignored = t_2.c;
        // Runs only after t_2 has been initialized above, and its result is not kept.
        plugins.Preconditions.initScheduler(new AdIdTask(5));
    }
}
