/*
 * Runs one fetch on an executor and shares it among callers through the static TASKS map, keyed by
 * taskKey. getOrStartTask returns the pending FutureTask for the key, or submits a new one that
 * wraps this task. call starts the SDK if SdkHolder holds nothing, then fetches bytes through
 * ReportSender, parses them into a FetchResult, and stores and reports it. removeTask drops the
 * map entry, so the next getOrStartTask starts a new fetch.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class DataFetchTask implements Callable
{
    public static final HashMap TASKS = new HashMap();

    public final Map extraParams;
    public final boolean useCache;
    /**
     * 用来唯一标识一个异步任务
     */
    public final String taskKey;

    /**
     * Every instance built here has the same taskKey, so they all share one slot in TASKS.
     */
    public DataFetchTask(boolean useCache) {
        this.extraParams = null;
        this.taskKey = "";
        this.useCache = useCache;
    }

    @Override
    public final Object call()
    {
        Context context;
        synchronized (AppContextHolder.class) {
            context = AppContextHolder.context;
        }

        FetchRecord fetchRecord = new FetchRecord();

        try {
            SdkInitializer initializer = SdkInitializer.instance;
            //SDK 尚未初始化时先初始化
            if (SdkHolder.instance.get() == null) {
                try {
                    System.currentTimeMillis();
                    initializer.init(context);
                    System.currentTimeMillis();
                    initializer.start();
                } catch (Throwable e) {
                }
            }

            fetchRecord.status = 0;
            fetchRecord.startedAt = System.currentTimeMillis();

            // startedAt is set just before this call and finishedAt just after it, so their
            // difference times the fetch alone.
            byte[] result = ReportSender.fetch(context, extraParams, fetchRecord, useCache);

            //请求结束的时间标志
            fetchRecord.finishedAt = System.currentTimeMillis();
            fetchRecord.bytes = result.length;

            FetchResult subClassFetchResult = ReportSender.parse(result, fetchRecord);

            //将结果保存起来
            ReportSender.store(context, subClassFetchResult);

            ReportSender.report(context, fetchRecord);

            return subClassFetchResult;

        } catch (Throwable e) {

            // Any Throwable ends here with code -10015, including a null result reaching
            // result.length, and store and report are skipped.
            return new FetchResult(-10015);
        }
    }

    /**
     * 清除task
     */
    public final synchronized void removeTask()
    {
        synchronized (TASKS) {
            TASKS.remove(taskKey);
        }
    }

    public final synchronized FutureTask getOrStartTask() {

        synchronized (TASKS) {
            FutureTask f = (FutureTask)TASKS.get(taskKey);

            // A finished future is replaced and a running one is reused, so a second call during a
            // fetch gets the same future.
            if (f == null || f.isDone()) {
                f = new FutureTask<FetchResult>(this);
                ExecutorHolder.executor.submit(f);
                TASKS.put(taskKey, f);
            }

            return f;
        }
    }

}
