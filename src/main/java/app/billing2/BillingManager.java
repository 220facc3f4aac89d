/*
 * Owns a billing client for one activity and routes its results back to a listener on the UI
 * thread. The constructor registers the object as a lifecycle observer, stores the listener,
 * builds the client and starts a connection. SetupListener then queries purchases once setup
 * succeeds, and both handleQueryResult and onPurchasesUpdated end in notifyPurchasesUpdated. The
 * activity is held through a WeakReference, so each method that posts work to it first checks
 * whether it has been recycled. Reconnects go through ManagerHandler, and destroy removes any that
 * are still pending.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.dispatch.ButtonClickListener;
import app.logging.BillingLogger;
import app.shared.InstanceHolder;
import app.util.delegate.WeakReferenceDelegate2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.reflect.KProperty;

public final class BillingManager implements DefaultLifecycleObserver, PurchasesUpdatedListener {
    /**
     * Property keys for the two delegates: index 0 is the billing client and index 1 is the
     * updates listener. The getters and the constructor's setValue calls must use the same index.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Set to 1 in the static block and the only value productType ever takes, so SetupListener
     * always queries with "inapp".
     */
    public static final int TYPE_INAPP;

    /**
     * A null get() makes client creation, connection, queries and notifications give up with a log
     * line.
     */
    public final WeakReference activityRef;
    public final int productType;
    public final WeakReferenceDelegate2 billingClientDelegate;
    public final WeakReferenceDelegate2 updatesListenerDelegate;
    /**
     * Emptied by each successful query result in handleQueryResult.
     */
    public final ArrayList purchases;
    public final HashSet inFlightSkus;
    /**
     * Always true, so SetupListener always runs the PRODUCT_DETAILS feature check after a
     * successful setup.
     */
    public final boolean connectOnStart;
    /**
     * Main-looper handler that holds this manager weakly; it receives the reconnect message (1),
     * and destroy clears its queue.
     */
    public final ManagerHandler handler;
    /**
     * Set by SetupListener only when setup returns response code 0; nothing here resets it.
     */
    public boolean setupFinished;
    /**
     * SetupListener fills this from the PRODUCT_DETAILS feature check: true only when that check
     * returns code 0, and false when there is no client.
     */
    public boolean subscriptionsSupported;

    /**
     * Order matters: the listener is stored before the client is built and before the connection
     * starts, so any callback already finds it. If the activity is already gone, no client is
     * built, and the connection call at the end returns at its own null check.
     */
    public BillingManager(WeakReference activityRef, Lifecycle lifecycle, BillingManagerDelegate billingUpdatesListener) {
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
        lifecycle.addObserver(this);
        BillingLogger.logDebug(billingLoggerImpl, "Bind billing update listener.");
        this.updatesListenerDelegate.setValue(this, delegatedProperties[1], billingUpdatesListener);
        billingLoggerImpl.log(billingLoggerImpl.tag, "Create billing client object.");
        FragmentActivity activity = (FragmentActivity) this.activityRef.get();
        if (activity == null) {
            billingLoggerImpl.warn(billingLoggerImpl.tag, "init func, current activity is recycled.");
        } else {
            billingLoggerImpl.log(billingLoggerImpl.tag, "init billingClient.");
            // Pending-purchase support for one-time products is enabled before build(). This
            // manager is also the purchases-updated listener, so flow results arrive in
            // onPurchasesUpdated.
            PendingPurchasesParams pendingPurchases = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
            BillingClient client = BillingClient.newBuilder(activity).enablePendingPurchases(pendingPurchases).setListener(this).build();
            this.billingClientDelegate.setValue(this, delegatedProperties[0], client);
        }
        billingLoggerImpl.log(billingLoggerImpl.tag, "Starting setup.");
        BillingLogger.logDebug(billingLoggerImpl, "Start Service Connection and query purchases.");
        startServiceConnection();
    }

    /**
     * Pending reconnect messages are removed first, so the handler cannot reconnect after
     * teardown. Teardown (ending the connection) runs only when the client is connected.
     */
    public static final void destroy(BillingManager billingManager) {
        billingManager.handler.removeCallbacksAndMessages(null);
        BillingLogger.logInfo(InstanceHolder.LOGGER, "Destroying the manager.");
        boolean z10 = false;
        BillingClient client = billingManager.getBillingClient();
        if (client != null && client.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            z10 = true;
        }
        if (z10) {
            BillingClient client2 = billingManager.getBillingClient();
            if (client2 != null) {
                client2.endConnection();
            }
        }
    }

    /**
     * Callers treat a null result as meaning there is no client to use.
     */
    public final BillingClient getBillingClient() {
        KProperty property = delegatedProperties[0];
        return (BillingClient) this.billingClientDelegate.getValue(this, property);
    }

    public final BillingManagerDelegate getUpdatesListener() {
        KProperty property = delegatedProperties[1];
        return (BillingManagerDelegate) this.updatesListenerDelegate.getValue(this, property);
    }

    /**
     * Delivers a result to the listener on the UI thread. The listener is read inside the runnable
     * at run time, so one removed in the meantime is skipped. If the activity is gone, the result
     * is dropped after an error log. The boolean is passed through untouched; onPurchasesUpdated
     * passes true.
     */
    public final void notifyPurchasesUpdated(BillingResult billingResult, List list, boolean z10) {
        Activity activity = (FragmentActivity) this.activityRef.get();
        if (activity == null) {
            BillingLogger.logError(InstanceHolder.LOGGER, "onPurchasesUpdated --> current activity is recycled.");
            return;
        }
        BillingLogger.logInfo(InstanceHolder.LOGGER, "onPurchasesUpdated --> runOnUiThread.");
        activity.runOnUiThread(() -> {
            BillingManagerDelegate delegate = getUpdatesListener();
            if (delegate != null) {
                delegate.onPurchasesUpdated(billingResult, list, z10);
            }
        });
    }

    /**
     * Any code other than 0 is logged and ignored, leaving purchases untouched; for example, code
     * 6 returns at once. On 0 the purchases list is emptied, and the received list goes on
     * unchanged to notifyPurchasesUpdated.
     */
    public final void handleQueryResult(BillingResult billingResult, List list, boolean z10) {
        int i10 = billingResult.getResponseCode();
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
     * Posts a TaskRunnable of kind 0, carrying the product type and flag, to the UI thread;
     * SetupListener calls this with "inapp" and true.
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
     * Called from the constructor and from ManagerHandler on message 1. The work is posted to the
     * UI thread, and a recycled activity ends the attempt with nothing rescheduled.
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
     * A purchase flow's outcome: the purchases are handed on to the listener to be verified, with
     * no new order to follow.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        notifyPurchasesUpdated(billingResult, list, true);
    }

    /**
     * The lifecycle callbacks only check their argument or do nothing, so teardown happens only
     * through the static destroy.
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
        delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(BillingManager.class, "_billingClient", "get_billingClient()Lcom/android/billingclient/api/BillingClient;", 0)), Reflection.property1(new PropertyReference1Impl(BillingManager.class, "_billingUpdatesListener", "get_billingUpdatesListener()Lcom/lanvovo/core/billing/manager/BillingManagerDelegate;", 0))};
        int i10 = 1;
        TYPE_INAPP = i10;
    }
}
