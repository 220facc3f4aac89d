/*
 * Starts an asynchronous purchases query when run; mode 0 is the only mode handled, and any other
 * mode does nothing. The owner must be a BillingManager, and the argument is the product type
 * placed in QueryPurchasesParams. The answer goes to a QueryPurchasesListener built with the
 * current time, the manager and the isEmpty flag. That listener's mode is 0 when the manager
 * reports subscription support and 1 otherwise.
 */
package app.billing2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import kotlin.jvm.internal.Intrinsics;

import app.logging.BillingLogger;
import app.shared.InstanceHolder;

import kotlin.Unit;

/**
 * Runs the purchases query of mode 0 (a BillingManager owner and a String product type
 * argument).
 */
public final class TaskRunnable implements Runnable {
    public final Object argument;
    public final Object owner;
    // 0 queries purchases
    public final int mode;
    /**
     * Forwarded to QueryPurchasesListener, which passes it on to handleQueryResult.
     */
    public final boolean isEmpty;

    public TaskRunnable(Object object1, int i, Object object2, boolean z) {
        this.mode = i;
        this.owner = object1;
        this.argument = object2;
        this.isEmpty = z;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        switch (mode) {
            case 0 :
                final BillingManager manager = (BillingManager)this.owner;
                final String skuType = (String)this.argument;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(skuType, "$skuType");
                // Taken just before the query is sent, so the elapsed time logged later is
                // measured from this point.
                final long currentTimeMillis = System.currentTimeMillis();
                // This flag only selects the listener's mode; the same query is sent in both
                // cases.
                final boolean subscriptionsSupported = manager.subscriptionsSupported;
                // Cleared when no billing client is available
                Unit unit = Unit.INSTANCE;
                final boolean isEmpty = this.isEmpty;
                if (subscriptionsSupported) {
                    final BillingClient billingClient = manager.getBillingClient();
                    if (billingClient != null) {
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build(), new QueryPurchasesListener(currentTimeMillis, manager, isEmpty, 0));
                    }
                    else {
                        unit = null;
                    }
                    // A null unit means there is no billing client: no query is sent and an error
                    // is logged instead.
                    if (unit == null) {
                        BillingLogger.error(InstanceHolder.instance, "queryPurchases --> _billingClient purchasesResult is null.");
                    }
                }
                else {
                    final BillingClient billingClient2 = manager.getBillingClient();
                    if (billingClient2 != null) {
                        billingClient2.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build(), new QueryPurchasesListener(currentTimeMillis, manager, isEmpty, 1));
                    }
                    else {
                        unit = null;
                    }
                    if (unit == null) {
                        BillingLogger.error(InstanceHolder.instance, "queryPurchases --> _billingClient purchasesResult is null.");
                    }
                }
                break;
        }
    }
}
