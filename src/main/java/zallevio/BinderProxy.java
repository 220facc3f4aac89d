/*
 * Wraps a binder from another process so it can be used as a RemoteInterface.
 */
package zallevio;

import android.os.IBinder;

public final class BinderProxy implements RemoteInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
