/*
 * Takes the result of acknowledging or consuming one purchase and passes it on to the billing
 * manager's updates listener. PurchaseTask builds one instance per purchase. It gives one of this
 * class's two methods to the billing client as the completion callback. Each method logs the
 * response code, token and purchase, then calls onConsumeOrAcknowledgeFinished on the listener
 * with the token and the stored purchase. The response code is only logged, so the listener is
 * called the same way whether the billing call succeeded or failed.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import com.qualerix.library_utils.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_wallet.fragment.BaseMvpBillingFragment;

import com.android.billingclient.api.BillingResult;
import app.util.CommonHelpers;

public final class PurchaseCallback {
    /**
     * The updates listener is read from this manager when the result arrives, not when the
     * callback is built.
     */
    public final BillingManager owner;
    public final Purchase purchase;

    public PurchaseCallback(Purchase purchase, BillingManager billingManager) {
        this.owner = billingManager;
        this.purchase = purchase;
    }

    public final void onAcknowledgeFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.purchase, "$purchase");
        Intrinsics.checkNotNullParameter(result, "billingResult");
        final BillingManagerDelegate delegate = this.owner.getUpdatesListener();
        // With no listener registered the result is dropped and nothing is logged.
        if (delegate == null) {
            return;
        }
        final Purchase purchase = this.purchase;
        // The token comes from the stored purchase here, while onConsumeFinished uses the token
        // the billing client hands back.
        final String order = purchase.getPurchaseToken();
        // The cast requires the listener to be a BaseMvpBillingFragment; any other delegate type
        // throws ClassCastException.
        final BaseMvpBillingFragment fragment = (BaseMvpBillingFragment) delegate;
        int responseCode = result.getResponseCode();
        LogUtil.i("BillingLoggerImpl", CommonHelpers.concatParts("billingManagerDelegateOnAcknowledgeFinished >> ResponseCode : ", responseCode, " ; token : ", order, " ; Purchase : ").append(purchase).append(".").toString());
        fragment.onConsumeOrAcknowledgeFinished(order, purchase);
    }

    public final void onConsumeFinished(BillingResult billingResult, final String purchaseToken) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "responseCode");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        final BillingManagerDelegate delegate = this.owner.getUpdatesListener();
        if (delegate == null) {
            return;
        }
        final Purchase purchase = this.purchase;
        final BaseMvpBillingFragment fragment = (BaseMvpBillingFragment) delegate;
        int responseCode = billingResult.getResponseCode();
        LogUtil.i("BillingLoggerImpl", CommonHelpers.concatParts("billingManagerDelegateOnConsumeFinished >> ResponseCode : ", responseCode, " ; token : ", purchaseToken, " ; Purchase : ").append(purchase).append(".").toString());
        fragment.onConsumeOrAcknowledgeFinished(purchaseToken, purchase);
    }
}
