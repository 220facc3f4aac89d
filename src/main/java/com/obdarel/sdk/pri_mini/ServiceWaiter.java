/*
 * A ServiceConnection that, on connect, stores the binder and itself in the two shared
 * AtomicReferences, then wakes every thread waiting on the shared lock object.
 */
package com.obdarel.sdk.pri_mini;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceWaiter implements ServiceConnection {
	public final AtomicReference binderRef;
	public final AtomicReference connectionRef;
	public final Object lock;

	public ServiceWaiter(final AtomicReference atomicReference, final AtomicReference atomicReference2, final Object o) {
		this.binderRef = atomicReference;
		this.connectionRef = atomicReference2;
		this.lock = o;
	}

	@Override
	public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
		// Both references are set before notifyAll, so a thread woken on lock finds them filled;
		// disconnection changes nothing.
		this.binderRef.set(binder);
		this.connectionRef.set(this);
		synchronized (this.lock) {
			try {
				this.lock.notifyAll();
			} catch (Throwable e) {
			}
		}
	}

	@Override
	public final void onServiceDisconnected(final ComponentName componentName) {
	}
}
