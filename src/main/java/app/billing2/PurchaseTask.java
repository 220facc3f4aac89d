/*
 * Acknowledges or consumes one purchase when run, depending on the mode given to the constructor.
 * Both paths read the purchase token and wrap it in the matching params. They then pass a method
 * reference of a new PurchaseCallback to the billing client, so the result reaches the manager's
 * updates listener. If the manager has no billing client, nothing is sent and an error is logged.
 */
package app.billing2;

import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import kotlin.jvm.internal.Intrinsics;

import app.logging.BillingLogger;
import app.shared.InstanceHolder;

import kotlin.Unit;

public final class PurchaseTask implements Runnable {
    public final BillingManager owner;
    public final Purchase purchase;
    // 0 acknowledges the purchase, any other value consumes it
    public final int parseReceiptData;

    public PurchaseTask(Purchase purchase, BillingManager billingManager, int i) {
        this.parseReceiptData = i;
        this.purchase = purchase;
        this.owner = billingManager;
    }

    @Override
    public final void run() {
        // Cleared when no billing client is available
        Unit unit = Unit.INSTANCE;
        int i = this.parseReceiptData;
        BillingManager billingManager = this.owner;
        Purchase purchase = this.purchase;
        switch (i) {
            case 0 :
                Intrinsics.checkNotNullParameter(purchase, "$purchase");
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                final PurchaseCallback listener = new PurchaseCallback(purchase, billingManager);
                final String token = purchase.getPurchaseToken();
                // A purchase without a token stops the task with IllegalArgumentException before
                // the billing client is used.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The client is fetched when the task runs, so a client that is gone by then is
                // caught here rather than when the task was created.
                final BillingClient billingClient = billingManager.getBillingClient();
                if (billingClient == null) {
                    // Clearing unit tells the check after this branch to log the missing client.
                    unit = null;
                } else {
                    // acknowledgePurchase returns at once; onAcknowledgeFinished is called later
                    // with the result.
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), listener::onAcknowledgeFinished);
                }
                if (unit == null) {
                    BillingLogger.error(InstanceHolder.instance, "acknowledgePurchase --> _billingClient purchasesResult is null.");
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(purchase, "$purchase");
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                final PurchaseCallback listener2 = new PurchaseCallback(purchase, billingManager);
                final String token2 = purchase.getPurchaseToken();
                if (token2 == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                final BillingClient billingClient2 = billingManager.getBillingClient();
                if (billingClient2 == null) {
                    unit = null;
                } else {
                    // consumeAsync hands the token back together with the result, and
                    // onConsumeFinished forwards that token instead of reading it from the
                    // purchase.
                    billingClient2.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token2).build(), listener2::onConsumeFinished);
                }
                if (unit == null) {
                    BillingLogger.error(InstanceHolder.instance, "consumeAsync --> _billingClient purchasesResult is null.");
                }
                return;
        }
    }
}
