/*
 * Main-thread Handler that restarts a BillingManager's connection: SetupListener sends message 1
 * on disconnect, and handleMessage calls startServiceConnection. The manager is held weakly, so a
 * queued message never keeps it alive.
 */
package app.billing2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ManagerHandler extends Handler {
    public final WeakReference<BillingManager> managerRef;

    public ManagerHandler(BillingManager billingManager) {
        super(Looper.getMainLooper());
        Intrinsics.checkNotNullParameter(billingManager, "manager");
        this.managerRef = new WeakReference<>(billingManager);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        if (msg.what == 1) {
            WeakReference<BillingManager> weakReference = this.managerRef;
            BillingManager manager = weakReference == null ? null : weakReference.get();
            // If the manager has been collected, the message is dropped; other message codes are
            // ignored.
            if (manager == null) {
                return;
            }
            manager.startServiceConnection();
        }
    }
}
