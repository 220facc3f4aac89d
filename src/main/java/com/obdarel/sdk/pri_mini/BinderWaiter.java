/*
 * Passes a bound service's binder from the connection callback to one waiting thread through a
 * queue that holds one item. awaitBinder blocks until onServiceConnected delivers the binder.
 */
package com.obdarel.sdk.pri_mini;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BinderWaiter implements ServiceConnection {
    public boolean taken = false;
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

    public final IBinder awaitBinder() throws InterruptedException {
        // A second call throws IllegalStateException, so each waiter hands out its binder only
        // once.
        if (this.taken) {
            throw new IllegalStateException();
        }
        this.taken = true;
        return (IBinder) this.binderQueue.take();
    }

    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // offer drops the binder while one is still queued, because capacity is one.
            this.binderQueue.offer(binder, 0L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        }
    }

    /**
     * A disconnect leaves any queued binder where it is.
     */
    public final void onServiceDisconnected(ComponentName name) {
    }
}
