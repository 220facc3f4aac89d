/*
 * Implements a Callable whose result depends on kind. Kind 0 binds to the Google Play services
 * advertising ID service, reads the ID and the limit-ad-tracking flag over two raw Binder
 * transactions, and returns them as a StringFlag, or null when it cannot. Every other kind returns
 * a singleton AdProvider picked by resolveProvider. The advertising ID path blocks on BinderWaiter
 * until the service connects, so it runs only when the current looper is not the main looper.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.concurrent.Callable;

public final class AdIdTask implements Callable {
	public final int kind;

	/**
	 * kind selects the branch in both call and resolveProvider; the no-argument constructor gives
	 * 0.
	 */
	public AdIdTask(final int kind) {
		this.kind = kind;
	}

	@Override
	public final Object call() {
		switch (this.kind) {
		case 0: {
			// Reads the advertising ID and its limit flag from Google Play services, off the main thread only.
			if (Looper.myLooper() != Looper.getMainLooper()) {
				final Context context;
				// Reads the Context under the AppContextHolder.class lock; a null Context makes
				// getPackageManager throw, and the catch below turns that into a null result.
				synchronized (AppContextHolder.class) {
					context = AppContextHolder.context;
				}
				boolean defaultLimit;
				try {
					final PackageManager packageManager = context.getPackageManager();
					defaultLimit = false;
					// Only checks that the Play Store package is installed; any exception here
					// ends the task with null before any bind.
					packageManager.getPackageInfo("com.android.vending", 0);
				} catch (Exception ex) {
					return null;
				}

				final BinderWaiter binderWaiter = new BinderWaiter();
				final Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
				intent.setPackage("com.google.android.gms");
				// The flag 1 is Context.BIND_AUTO_CREATE; if binding is refused the method falls
				// through to return null.
				if (context.bindService(intent, binderWaiter, 1)) {
					try {
						final IBinder binder = binderWaiter.awaitBinder();

						final Parcel data = Parcel.obtain();
						final Parcel reply = Parcel.obtain();
						final String id;
						try {
							data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
							// Transaction 1 sends only the interface token and replies with the ID
							// string; readException rethrows a remote failure, which the outer
							// catch turns into null.
							binder.transact(1, data, reply, 0);
							reply.readException();
							id = reply.readString();
						} finally {
							reply.recycle();
							data.recycle();
						}

						final Parcel data2 = Parcel.obtain();
						final Parcel reply2 = Parcel.obtain();
						final boolean limitAdTracking;
						try {
							data2.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
							data2.writeInt(1);
							binder.transact(2, data2, reply2, 0);
							reply2.readException();
							// defaultLimit is always false here, so a reply of 0 gives false and
							// any nonzero value gives true.
							limitAdTracking = reply2.readInt() != 0 ? true : defaultLimit;
						} finally {
							reply2.recycle();
							data2.recycle();
						}

						return new StringFlag(id, limitAdTracking);
					} catch (Exception ex) {
					} finally {
						// Runs on every path after a successful bind, including when a transaction
						// throws.
						context.unbindService(binderWaiter);
					}
				}
			}
			return null;
		}
		case 1: {
			return this.resolveProvider();
		}
		case 3: {
			return this.resolveProvider();
		}
		case 4: {
			return this.resolveProvider();
		}
		case 5: {
			return this.resolveProvider();
		}
		default: {
			return this.resolveProvider();
		}
		}
	}

	/**
	 * Maps kind 1, 3, 4 and 5 to fixed singletons, and every other value, such as 0 or 2, to
	 * ProviderDefault.
	 */
	public final providerapi.AdProvider resolveProvider() {
		switch (this.kind) {
		case 1: {
			return providerbase.ProviderAlpha.INSTANCE;
		}
		case 3: {
			return providerimpl.ProviderBeta.INSTANCE;
		}
		case 4: {
			return providerimpl.ProviderGamma.INSTANCE;
		}
		case 5: {
			return providerimpl.ProviderDelta.INSTANCE;
		}
		default: {
			return providerimpl.ProviderDefault.INSTANCE;
		}
		}
	}

	public AdIdTask() {
		this.kind = 0;
	}
}
