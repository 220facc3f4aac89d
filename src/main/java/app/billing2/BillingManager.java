package app.billing2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.w_2;

import com.google.android.gms.internal.play_billing.zzb;
import kotlin.jvm.internal.Intrinsics;

import app.dispatch.ButtonClickListener;
import app.logging.BillingLogger;
import app.shared.InstanceHolder;
import app.util.delegate.WeakReferenceDelegate2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.reflect.KProperty;

/**
 * Owns one billing client for the activity. The activity, client and listener are all held weakly.
 * If the activity is already gone at construction, no client is stored.
 */
public final class BillingManager implements DefaultLifecycleObserver, w1.m_2 {
    public static final KProperty[] delegatedProperties;
    /**
     * Set to 1 in the static block. productType is compared against it.
     */
    public static final int TYPE_INAPP;

    public final WeakReference activityRef;
    public final int productType;
    public final WeakReferenceDelegate2 billingClientDelegate;
    public final WeakReferenceDelegate2 updatesListenerDelegate;
    public final ArrayList purchases;
    public final HashSet inFlightSkus;
    public final boolean connectOnStart;
    public final ManagerHandler handler;
    public boolean setupFinished;
    public boolean subscriptionsSupported;

    /**
     * Order matters here. The listener is bound before the client is created, and the client is
     * stored before startServiceConnection posts to the UI thread.
     */
    public BillingManager(WeakReference activityRef, w_2 lifecycle, BillingUpdatesDelegate billingUpdatesListener) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(billingUpdatesListener, "billingUpdatesListener");
        this.activityRef = activityRef;
        this.productType = TYPE_INAPP;
        this.billingClientDelegate = new WeakReferenceDelegate2(0);
        this.updatesListenerDelegate = new WeakReferenceDelegate2(0);
        this.purchases = new ArrayList(0);
        this.inFlightSkus = new HashSet();
        this.connectOnStart = true;
        this.handler = new ManagerHandler(this);
        BillingLogger billingLoggerImpl = InstanceHolder.LOGGER;
        BillingLogger.logInfo(billingLoggerImpl, "Creating Billing client.");
        BillingLogger.logDebug(billingLoggerImpl, "Register lifecycle observer.");
        lifecycle.a(new coil.util.d_2(this, 1));
        BillingLogger.logDebug(billingLoggerImpl, "Bind billing update listener.");
        this.updatesListenerDelegate.setValue(this, delegatedProperties[1], billingUpdatesListener);
        billingLoggerImpl.log(billingLoggerImpl.tag, "Create billing client object.");
        FragmentActivity activity = (FragmentActivity) this.activityRef.get();
        if (activity == null) {
            billingLoggerImpl.warn(billingLoggerImpl.tag, "init func, current activity is recycled.");
        } else {
            billingLoggerImpl.log(billingLoggerImpl.tag, "init billingClient.");
            w1.h_2 pendingPurchases = new w1.h_2(true, false);
            if (!pendingPurchases.a) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            w1.a client = new w1.a(pendingPurchases, activity, this);
            this.billingClientDelegate.setValue(this, delegatedProperties[0], client);
        }
        billingLoggerImpl.log(billingLoggerImpl.tag, "Starting setup.");
        BillingLogger.logDebug(billingLoggerImpl, "Start Service Connection and query purchases.");
        // If the activity is gone, startServiceConnection only logs, so no connection is
        // attempted.
        startServiceConnection();
    }

    /**
     * Pending reconnect messages are removed first, so the handler cannot reconnect after
     * teardown. Teardown runs only when the client's a field equals 2. The finally block sets it
     * to 3 even when a step throws.
     */
    public static final void destroy(BillingManager billingManager) {
        billingManager.handler.removeCallbacksAndMessages(null);
        BillingLogger.logInfo(InstanceHolder.LOGGER, "Destroying the manager.");
        boolean z10 = false;
        w1.a client = billingManager.getBillingClient();
        if (client != null && client.a == 2) {
            z10 = true;
        }
        if (z10) {
            w1.a client2 = billingManager.getBillingClient();
            if (client2 != null) {
                client2.i(w1.v_2.b(12));
                try {
                    if (client2.d != null) {
                        w1.a0_2 receiver = client2.d;
                        w1.z_2 receiverPart = receiver.d;
                        Context context = receiver.a;
                        receiverPart.b(context);
                        receiver.e.b(context);
                    }
                    if (client2.h != null) {
                        w1.u_2 connection = client2.h;
                        synchronized (connection.a_3) {
                            connection.c = null;
                            connection.b = true;
                        }
                    }
                    // Unbinds only when both fields are set, and nulls h afterwards so a second
                    // pass skips the unbind.
                    if (client2.h != null && client2.g != null) {
                        zzb.zzj("BillingClient", "Unbinding from service.");
                        client2.e.unbindService(client2.h);
                        client2.h = null;
                    }
                    client2.g = null;
                    ExecutorService executor = client2.w;
                    if (executor != null) {
                        // shutdownNow interrupts running tasks and drops queued ones.
                        executor.shutdownNow();
                        client2.w = null;
                    }
                } catch (Exception e10) {
                    zzb.zzl("BillingClient", "There was an exception while ending connection!", e10);
                } finally {
                    client2.a = 3;
                }
            }
        }
    }

    public final w1.a getBillingClient() {
        KProperty property = delegatedProperties[0];
        return (w1.a) this.billingClientDelegate.getValue(this, property);
    }

    public final BillingUpdatesDelegate getUpdatesListener() {
        KProperty property = delegatedProperties[1];
        return (BillingUpdatesDelegate) this.updatesListenerDelegate.getValue(this, property);
    }

    /**
     * If the activity is gone, this only logs. Otherwise the update is delivered on the UI thread.
     */
    public final void notifyPurchasesUpdated(w1.f_2 billingResult, List list, boolean z10) {
        Activity activity = (FragmentActivity) this.activityRef.get();
        if (activity == null) {
            BillingLogger.logError(InstanceHolder.LOGGER, "onPurchasesUpdated --> current activity is recycled.");
            return;
        }
        BillingLogger.logInfo(InstanceHolder.LOGGER, "onPurchasesUpdated --> runOnUiThread.");
        activity.runOnUiThread(new androidx.fragment.app.e_2(billingResult, this, list, z10, 2));
    }

    /**
     * A nonzero code returns before the clear, so the old purchases stay. Zero clears them before
     * listeners are notified.
     */
    public final void handleQueryResult(w1.f_2 billingResult, List list, boolean z10) {
        int i10 = billingResult.a;
        if (i10 != 0) {
            BillingLogger.logError(InstanceHolder.LOGGER, "Billing client was null or result code (" + i10 + ") was bad - quitting");
            return;
        }
        BillingLogger billingLoggerImpl = InstanceHolder.LOGGER;
        BillingLogger.logInfo(billingLoggerImpl, "Query inventory was successful.");
        this.purchases.clear();
        BillingLogger.logDebug(billingLoggerImpl, "Updated purchases state.");
        notifyPurchasesUpdated(billingResult, list, z10);
    }

    /**
     * Posts the query to the UI thread. str is "inapp" or "subs". Does nothing but log once the
     * activity is gone.
     */
    public final void queryPurchases(String str, boolean z10) {
        Activity activity = (FragmentActivity) this.activityRef.get();
        if (activity == null) {
            BillingLogger.logError(InstanceHolder.LOGGER, "queryPurchases --> current activity is recycled.");
            return;
        }
        activity.runOnUiThread(new TaskRunnable(this, 0, str, z10));
    }

    /**
     * Called from the constructor and from ManagerHandler message 1. Does nothing but log once the
     * activity is gone.
     */
    public final void startServiceConnection() {
        Activity activity = (FragmentActivity) this.activityRef.get();
        if (activity == null) {
            BillingLogger.logError(InstanceHolder.LOGGER, "startServiceConnection --> current activity is recycled.");
            return;
        }
        activity.runOnUiThread(new ButtonClickListener(this, 19));
    }

    /**
     * The lifecycle callbacks do nothing beyond null checks of owner. Teardown goes through
     * destroy.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    static {
        // Index 0 must stay the client delegate and index 1 the listener, because the getters and
        // the constructor use those indexes.
        delegatedProperties = new KProperty[]{n1_2.v(BillingManager.class, "_billingClient", "get_billingClient()Lcom/android/billingclient/api/BillingClient;", 0), n1_2.v(BillingManager.class, "_billingUpdatesListener", "get_billingUpdatesListener()Lcom/lanvovo/core/billing/manager/BillingManagerDelegate;", 0)};
        int i10 = 1;
        TYPE_INAPP = i10;
    }
}
