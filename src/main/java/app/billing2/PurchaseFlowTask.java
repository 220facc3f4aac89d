/*
 * Launches a billing purchase flow on the task's activity and turns the returned response code
 * into calls on the listener fragment. The constructor stores the manager, activity, params,
 * listener, order id and product data in untyped fields. run() picks the branch by kind and
 * launches through the manager's client. It then shows a toast, reports an error or cancel, or
 * saves the order number. Kinds 0 and 1 differ only in whether the product data is SkuDetails or
 * ProductDetails. The listener must be a BaseMvpBillingFragment, because each outcome casts it to
 * that type.
 */
package app.billing2;

import androidx.fragment.app.FragmentActivity;

import app.logging.BillingLogger;
import app.shared.InstanceHolder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.lanvovo.core.mvp.base.AbstractLazyMvpFragment;
import com.qualerix.library_utils.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.common_base.base.fragment.BaseMvpFragment;
import com.elronor.wego_component.R;
import com.elronor.wego_component.pay.PayPresenter;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_wallet.fragment.BaseMvpBillingFragment;

/**
 * One runnable serves two jobs chosen by kind: kinds 0 and 1 start a purchase flow. run() casts
 * each field back to the type the constructor took.
 */
public final class PurchaseFlowTask implements Runnable {
    /**
     * Selects the branch in run(); a kind other than 0 or 1 makes run() do nothing.
     */
    public final int kind;
    /**
     * The BillingManager whose client launches the flow.
     */
    public final Object primary;
    public final Object secondary;
    public final Object params;
    public final Object listener;
    /**
     * Order id saved on success: an empty string means nothing is saved, and null fails the check
     * in run().
     */
    public final String orderId;
    /**
     * SkuDetails for kind 0 and ProductDetails for kind 1; the wrong type fails the cast in run().
     */
    public final Object extra;

    /**
     * Purchase constructor. Kind 0 expects SkuDetails in extra and kind 1 expects ProductDetails.
     */
    public PurchaseFlowTask(BillingManager manager, FragmentActivity activity, BillingFlowParams params, BillingFlowListener listener, String orderId, Object skuDetails, int kind) {
        this.kind = kind;
        this.primary = manager;
        this.secondary = activity;
        this.params = params;
        this.listener = listener;
        this.orderId = orderId;
        this.extra = skuDetails;
    }

    @Override
    public final void run() {
        BillingClient client;
        switch (this.kind) {
            case 0: {
                BillingManager this$0 = (BillingManager) this.primary;
                FragmentActivity activity = (FragmentActivity) this.secondary;
                BillingFlowParams billingFlowParams = (BillingFlowParams) this.params;
                BillingFlowListener launchBillingFlowListener = (BillingFlowListener) this.listener;
                String orderId = this.orderId;
                SkuDetails skuDetails = (SkuDetails) this.extra;
                // These checks throw on a null manager, params, listener, order id or product data
                // before anything is launched; the activity is not checked.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(billingFlowParams, "$billingFlowParams");
                Intrinsics.checkNotNullParameter(launchBillingFlowListener, "$launchBillingFlowListener");
                Intrinsics.checkNotNullParameter(orderId, "$orderId");
                Intrinsics.checkNotNullParameter(skuDetails, "$skuDetails");
                // With no client there is no flow and no listener call: the task logs and returns,
                // so the listener hears nothing.
                BillingResult billingResult = (client = this$0.getBillingClient()) == null ? null : client.launchBillingFlow(activity, billingFlowParams);
                if (billingResult == null) {
                    BillingLogger billingLoggerImpl = InstanceHolder.LOGGER;
                    BillingLogger.logError(billingLoggerImpl, "initiatePurchaseFlow --> _billingClient purchasesResult is null.");
                    return;
                }
                BillingLogger billingLoggerImpl2 = InstanceHolder.LOGGER;
                BillingLogger.logInfo(billingLoggerImpl2, "billingResult response code is " + billingResult.getResponseCode() + " ; error message is " + billingResult.getDebugMessage() + '.');
                // Each branch below returns, so control never falls through into kind 1. Codes -1,
                // 5 and 6, and any code not listed, all go to onPayError with the code and debug
                // message.
                switch (billingResult.getResponseCode()) {
                    // The dialog is dismissed before the toast, the reverse of the order used for
                    // code 8.
                    case -2: {
                        BaseMvpFragment fragment = (BaseMvpBillingFragment) launchBillingFlowListener;
                        fragment.dismissDialog();
                        fragment.toast(R.string.google_play_service_not_available);
                        return;
                    }
                    case -1:
                    case 5:
                    case 6:
                    default:
                        ((BaseMvpBillingFragment) launchBillingFlowListener).onPayError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                        return;
                    // Code 0 is the library's OK code. Each product getter must return non-null or
                    // its check throws. The sku is kept as the key, and the order is saved under
                    // the presenter's current user id. For example, orderId "" logs and saves
                    // nothing, while a non-empty id stores user id, sku and orderId through
                    // DemoCache.
                    case 0: {
                        Intrinsics.checkNotNullExpressionValue(skuDetails.getTitle(), "getTitle(...)");
                        String sku = skuDetails.getSku();
                        Intrinsics.checkNotNullExpressionValue(sku, "getSku(...)");
                        Intrinsics.checkNotNullExpressionValue(skuDetails.getOriginalJson(), "getOriginalJson(...)");
                        skuDetails.getPriceAmountMicros();
                        Intrinsics.checkNotNullExpressionValue(skuDetails.getDescription(), "getDescription(...)");
                        Intrinsics.checkNotNullExpressionValue(skuDetails.getPriceCurrencyCode(), "getPriceCurrencyCode(...)");
                        Intrinsics.checkNotNullExpressionValue(skuDetails.getType(), "getType(...)");
                        AbstractLazyMvpFragment fragment = (BaseMvpBillingFragment) launchBillingFlowListener;
                        if (orderId.length() == 0) {
                            LogUtil.i("BillingLoggerImpl", "paySuccess --> orderId is null or empty.");
                        } else {
                            LogUtil.i("BillingLoggerImpl", "paySuccess --> orderId is valid, save order number.");
                            // The fragment's presenter must be a PayPresenter, or this cast
                            // throws.
                            DemoCache.saveOrderNumber(((PayPresenter) fragment.getMvpPresenter()).getCurrentUserId(), sku, orderId);
                        }
                        return;
                    }
                    case 1:
                        ((BaseMvpBillingFragment) launchBillingFlowListener).onUserCancelPurchase();
                        return;
                    // Code 7 ends the task with no listener call and no toast.
                    case 7:
                        return;
                    case 8: {
                        BaseMvpFragment fragment = (BaseMvpBillingFragment) launchBillingFlowListener;
                        fragment.toast(R.string.consume_failue);
                        fragment.dismissDialog();
                        return;
                    }
                }
            }
            // Same flow as kind 0, but the product data comes from ProductDetails and its product id is the
            // saved product key.
            case 1: {
                BillingManager this$02 = (BillingManager) this.primary;
                final FragmentActivity activity2 = (FragmentActivity) this.secondary;
                final BillingFlowParams billingFlowParams2 = (BillingFlowParams) this.params;
                final BillingFlowListener launchBillingFlowListener2 = (BillingFlowListener) this.listener;
                final String orderId2 = this.orderId;
                final ProductDetails productDetails = (ProductDetails) this.extra;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(billingFlowParams2, "$billingFlowParams");
                Intrinsics.checkNotNullParameter(launchBillingFlowListener2, "$launchBillingFlowListener");
                Intrinsics.checkNotNullParameter(orderId2, "$orderId");
                Intrinsics.checkNotNullParameter(productDetails, "$productDetails");
                // Same null-client path as kind 0: log and return without notifying the listener.
                BillingResult billingResult2 = (client = this$02.getBillingClient()) == null ? null : client.launchBillingFlow(activity2, billingFlowParams2);
                if (billingResult2 == null) {
                    BillingLogger billingLoggerImpl3 = InstanceHolder.LOGGER;
                    BillingLogger.logError(billingLoggerImpl3, "initiatePurchaseFlow --> _billingClient purchasesResult is null.");
                    return;
                }
                BillingLogger billingLoggerImpl4 = InstanceHolder.LOGGER;
                BillingLogger.logInfo(billingLoggerImpl4, "billingResult response code is " + billingResult2.getResponseCode() + " ; error message is " + billingResult2.getDebugMessage() + '.');
                switch (billingResult2.getResponseCode()) {
                    case -2: {
                        BaseMvpFragment fragment = (BaseMvpBillingFragment) launchBillingFlowListener2;
                        fragment.dismissDialog();
                        fragment.toast(R.string.google_play_service_not_available);
                        return;
                    }
                    case -1:
                    case 5:
                    case 6:
                    default:
                        ((BaseMvpBillingFragment) launchBillingFlowListener2).onPayError(billingResult2.getResponseCode(), billingResult2.getDebugMessage());
                        return;
                    case 0: {
                        Intrinsics.checkNotNullExpressionValue(productDetails.getTitle(), "getTitle(...)");
                        String productId = productDetails.getProductId();
                        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                        productDetails.getOneTimePurchaseOfferDetails();
                        Intrinsics.checkNotNullExpressionValue(productDetails.getDescription(), "getDescription(...)");
                        // Unlike the other getters, this one may return null, so the price is read
                        // only when an offer is present.
                        ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                        if (offerDetails != null) {
                            String price = offerDetails.getFormattedPrice();
                        }
                        Intrinsics.checkNotNullExpressionValue(productDetails.getProductType(), "getProductType(...)");
                        AbstractLazyMvpFragment fragment = (BaseMvpBillingFragment) launchBillingFlowListener2;
                        if (orderId2.length() == 0) {
                            LogUtil.i("BillingLoggerImpl", "paySuccess --> orderId is null or empty.");
                        } else {
                            LogUtil.i("BillingLoggerImpl", "paySuccess --> orderId is valid, save order number.");
                            // Saved under the product id, where kind 0 uses the sku.
                            DemoCache.saveOrderNumber(((PayPresenter) fragment.getMvpPresenter()).getCurrentUserId(), productId, orderId2);
                        }
                        return;
                    }
                    case 1:
                        ((BaseMvpBillingFragment) launchBillingFlowListener2).onUserCancelPurchase();
                        return;
                    case 7:
                        return;
                    case 8: {
                        BaseMvpFragment fragment = (BaseMvpBillingFragment) launchBillingFlowListener2;
                        fragment.toast(R.string.consume_failue);
                        fragment.dismissDialog();
                        return;
                    }
                }
            }
        }
    }
}
