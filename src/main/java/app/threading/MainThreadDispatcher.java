/*
 * Runs tasks on a pool of four worker threads, or posts them to the main thread through a Handler
 * created on the first postToMain call. On API 28 and up the handler comes from k_2.a. Below that,
 * createHandler tries to build an asynchronous Handler by reflection and falls back to an ordinary
 * one. The lock and the volatile mainHandler make sure concurrent first posts share one handler.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.credentials.provider.k_2;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadDispatcher extends kotlin.reflect.full.a {
    /**
     * Fixed pool of four threads made by DispatcherThreadFactory; tasks beyond four wait in the
     * pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new DispatcherThreadFactory(this));
    public volatile Handler mainHandler;
    public final Object lock = new Object();

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return k_2.a(looper);
        }
        try {
            // asynchronous Handler through the hidden constructor on older releases
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // Any reflective failure, including an exception thrown by the constructor itself,
            // falls back to an ordinary Handler on the same looper.
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }

    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public boolean isOnMainThread() {
        // True only on the thread that owns the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void postToMain(Runnable runnable) {
        // The outer check lets later calls skip the lock; the inner one keeps two racing threads
        // from each creating a handler.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }
}
