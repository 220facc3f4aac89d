/*
 * Server side of a binder interface: decodes incoming transactions and, for call code 1, reads a
 * callback binder and notifies a listener. Subclasses must be RestrictionsServiceHolder instances,
 * because onTransact casts the stub to that type.
 */
package zallevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import content.RestrictionsServiceHolder;

public abstract class ZalleVioRestrictionsStub extends Binder implements IZalleVioRestrictions {
    public ZalleVioRestrictionsStub() {
        // Registering this object under the descriptor lets callers in the same process get it
        // back from queryLocalInterface.
        this.attachInterface(this, IZalleVioRestrictions.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IZalleVioRestrictions.DESCRIPTOR;
        // Codes 1 through 16777215 form the user-defined transaction range, and each such call
        // must carry the matching interface token.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        if (code == 1598968902) { // INTERFACE_TRANSACTION
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) { // FIRST_CALL_TRANSACTION
            return super.onTransact(code, data, reply, flags);
        }
        IBinder binder = data.readStrongBinder();
        RemoteInterface append = null;
        if (binder != null) {
            IInterface iInterface = binder.queryLocalInterface(RemoteInterface.DESCRIPTOR);
            // A local implementation is used directly; a remote binder is wrapped in BinderProxy.
            if (iInterface == null || !(iInterface instanceof RemoteInterface)) {
                append = new BinderProxy(binder);
            } else {
                append = (RemoteInterface) iInterface;
            }
        }
        RestrictionsServiceHolder holder = (RestrictionsServiceHolder) this;
        // The listener fires only when a non-null binder was received, yet code 1 reports success
        // either way.
        if (append != null) {
            holder.listener.onCallbackReceived();
        }
        return true;
    }
}
