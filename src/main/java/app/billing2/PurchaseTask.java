package app.billing2;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import kotlin.jvm.internal.Intrinsics;

import app.billingclient.BillingClientImpl;
import app.billingclient.BillingLoggerEvent;
import app.billingclient.BillingResponses;
import app.billingclient.BillingResult;
import app.billingclient.ProductDetailsRunnable;
import app.log.BillingLogger;
import app.params.TokenParams;
import app.shared.InstanceHolder;
import app.task.TimeoutTask;

import kotlin.m_2;

/**
 * Acknowledges or consumes one purchase on the manager's billing client. Every outcome reaches a
 * PurchaseCallback, except when no client exists.
 */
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
        m_2 unit = m_2.a;
        int i = this.parseReceiptData;
        BillingManager billingManager = this.owner;
        Purchase purchase = this.purchase;
        switch (i) {
            case 0 :
                Intrinsics.checkNotNullParameter(purchase, "$purchase");
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                final PurchaseCallback listener = new PurchaseCallback(purchase, billingManager);
                final String token = purchase.c();
                // A purchase without a token throws before the client is touched, so no callback
                // fires.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                final TokenParams params = new TokenParams(3);
                params.purchaseToken = token;
                final BillingClientImpl billingClient = billingManager.getBillingClient();
                // With no billing client the listener is never called, and only the error log
                // below records it.
                if (billingClient == null) {
                    unit = null;
                } else {
                    // Each early failure is logged and handed to the listener straight away, so
                    // the caller always hears back once a client exists.
                    if (!billingClient.isReady()) {
                        final BillingResult notReady = BillingResponses.SERVICE_DISCONNECTED;
                        billingClient.logEvent(BillingLoggerEvent.create(2, 3, notReady));
                        listener.onAcknowledgeFinished(notReady);
                    } else if (TextUtils.isEmpty(params.getPurchaseToken())) {
                        zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                        final BillingResult invalidToken = BillingResponses.INVALID_PURCHASE_TOKEN;
                        billingClient.logEvent(BillingLoggerEvent.create(26, 3, invalidToken));
                        listener.onAcknowledgeFinished(invalidToken);
                    } else if (!billingClient.acknowledgeSupported) {
                        final BillingResult notSupported = BillingResponses.FEATURE_NOT_SUPPORTED;
                        billingClient.logEvent(BillingLoggerEvent.create(27, 3, notSupported));
                        listener.onAcknowledgeFinished(notSupported);
                    } else if (billingClient.executeAsync(new ProductDetailsRunnable(billingClient, params, listener, 4), 30000L, new androidx.appcompat.widget.k_2(billingClient, listener, 12), billingClient.getHandler()) == null) {
                        final BillingResult failure = billingClient.getConnectionResult();
                        billingClient.logEvent(BillingLoggerEvent.create(25, 3, failure));
                        listener.onAcknowledgeFinished(failure);
                    }
                }
                // unit stays set whenever a client exists, whatever the outcome of the request
                // itself.
                if (unit == null) {
                    BillingLogger.error(InstanceHolder.instance, "acknowledgePurchase --> _billingClient purchasesResult is null.");
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(purchase, "$purchase");
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                final PurchaseCallback listener2 = new PurchaseCallback(purchase, billingManager);
                final String token2 = purchase.c();
                if (token2 == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                final TokenParams params2 = new TokenParams(5);
                params2.purchaseToken = token2;
                final BillingClientImpl billingClient2 = billingManager.getBillingClient();
                if (billingClient2 == null) {
                    unit = null;
                } else {
                    // Consume checks only readiness before scheduling. The empty-token and feature
                    // checks exist only on the acknowledge path.
                    if (!billingClient2.isReady()) {
                        final BillingResult notReady2 = BillingResponses.SERVICE_DISCONNECTED;
                        billingClient2.logEvent(BillingLoggerEvent.create(2, 4, notReady2));
                        listener2.onConsumeFinished(notReady2, params2.getPurchaseToken());
                    } else if (billingClient2.executeAsync(new ProductDetailsRunnable(billingClient2, params2, listener2, 0), 30000L, new TimeoutTask(billingClient2, listener2, params2, 4), billingClient2.getHandler()) == null) {
                        final BillingResult failure2 = billingClient2.getConnectionResult();
                        billingClient2.logEvent(BillingLoggerEvent.create(25, 4, failure2));
                        listener2.onConsumeFinished(failure2, params2.getPurchaseToken());
                    }
                }
                if (unit == null) {
                    BillingLogger.error(InstanceHolder.instance, "consumeAsync --> _billingClient purchasesResult is null.");
                }
                return;
        }
    }
}
