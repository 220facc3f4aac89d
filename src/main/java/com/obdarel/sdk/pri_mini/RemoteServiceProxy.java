/*
 * Client side of a binder interface. Each call writes the interface token and the int 2000, sends
 * a synchronous transaction (codes 7, 3 and 2), rethrows any remote exception through
 * readException, and then reads the reply. Both parcels are recycled in finally, even when
 * transact throws.
 */
package com.obdarel.sdk.pri_mini;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements DeviceIdService
{
	public final IBinder remote;

	public RemoteServiceProxy(IBinder paramIBinder) {
		this.remote = paramIBinder;
	}

	public final IBinder asBinder() {
		return this.remote;
	}

	public final int getVersion()
		throws RemoteException
	{
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1.writeInterfaceToken(DeviceIdServiceStub.DESCRIPTOR);
			localParcel1.writeInt(2000);
			remote.transact(7, localParcel1, localParcel2, 0);
			localParcel2.readException();
			return localParcel2.readInt();
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}

	public final boolean isEnabled() throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1.writeInterfaceToken(DeviceIdServiceStub.DESCRIPTOR);
			localParcel1.writeInt(2000);

			remote.transact(3, localParcel1, localParcel2, 0);
			localParcel2.readException();
			int i = localParcel2.readInt();
			// Any nonzero reply int counts as enabled.
			return !(i == 0);
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}

	public final ServiceInfo2 getInfo() throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();

		try {
			localParcel1.writeInterfaceToken(DeviceIdServiceStub.DESCRIPTOR);
			localParcel1.writeInt(2000);

			remote.transact(2, localParcel1, localParcel2, 0);
			localParcel2.readException();

			int res = localParcel2.readInt();
			// A nonzero flag means a parceled ServiceInfo2 follows and is read from the same reply
			// parcel, while zero yields null. The object must be built before finally recycles the
			// parcel.
			return (res != 0) ? new ServiceInfo2(localParcel2) : null;

		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}
}
