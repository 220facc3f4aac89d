package app.billing2;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.common_base.base.fragment.BaseMvpFragment;
import com.elronor.wego_component.R;
import com.elronor.wego_wallet.fragment.BaseMvpBillingFragment;

import app.clicklisteners.ArouterNavigator;
import app.logging.BillingLogger;
import app.shared.InstanceHolder;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseFlowCallback {
    /**
     * Receives every outcome other than a launch: toasts, dialog dismissal, cancellation and pay
     * errors.
     */
    public final BillingFlowListener listener;
    public final String orderId;
    public final BillingManager owner;

    public PurchaseFlowCallback(BillingFlowListener launchBillingFlowListener,
                                BillingManager billingManager, String order) {
        this.listener = launchBillingFlowListener;
        this.owner = billingManager;
        this.orderId = order;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetailsList) {
        Intrinsics.checkNotNullParameter(this.listener, "$launchBillingFlowListener");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.orderId, "$orderId");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        String errorMsg;
        // Codes -2 and 8 show a toast and dismiss the dialog. Code 0 launches the flow, 1 reports
        // the cancelled purchase, and 7 does nothing. Any other code goes to onPayError with the
        // debug message.
        switch(billingResult.getResponseCode()) {
            case -2:
                BaseMvpFragment listener2 = (BaseMvpBillingFragment)this.listener;
                listener2.dismissDialog();
                listener2.toast(R.string.google_play_service_not_available);
                break;
            case 0:
                // With code 0 this list must not be null, because only emptiness is checked here.
                if (productDetailsList.isEmpty()) {
                    ((BaseMvpBillingFragment)this.listener).onPayError(billingResult.getResponseCode(), "SkuDetails list is null or empty.");
                } else {
                    // Only the first product is bought and any later entries are ignored; for
                    // example, a list of two ProductDetails launches the flow for the first one
                    // only.
                    Object productDetails = productDetailsList.get(0);
                    Intrinsics.checkNotNullExpressionValue(productDetails, "get(...)");
                    ProductDetails productDetails2 = (ProductDetails) productDetails;
                    BillingLogger logger = InstanceHolder.instance;
                    BillingLogger.info(logger, "initiate Purchase Flow.");
                    String launchMessage = ArouterNavigator.appendAndBuild(new StringBuilder("Launching "), productDetails2.getProductId(), " purchase flow.");
                    logger.print(logger.tag, launchMessage);
                    BillingLogger.debug(logger, "launchBillingFlow.");
                    // The activity is held through a reference that can be cleared. When it is
                    // gone, no flow starts and only a warning is logged, so the listener gets no
                    // callback.
                    FragmentActivity activity = (FragmentActivity)this.owner.activityRef.get();
                    if (activity == null) {
                        logger.warn(logger.tag, "initiatePurchaseFlow --> current activity is recycled.");
                    }
                    else {
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        paramsBuilder.setProductDetails(productDetails2);
                        // The offer token is copied only when offer details exist and carry a
                        // token; a subscription product needs it.
                        if (productDetails2.getSubscriptionOfferDetails() != null && !productDetails2.getSubscriptionOfferDetails().isEmpty()) {
                            String token = productDetails2.getSubscriptionOfferDetails().get(0).getOfferToken();
                            if (token != null) {
                                paramsBuilder.setOfferToken(token);
                            }
                        }
                        // The single ProductDetailsParams is wrapped in a list and then copied
                        // into an ArrayList for the builder.
                        List<BillingFlowParams.ProductDetailsParams> paramList = CollectionsKt.listOf(paramsBuilder.build());
                        BillingFlowParams internalBillingParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(new ArrayList(paramList))
                                .setObfuscatedAccountId(this.orderId)
                                .build();
                        // The launch is posted to the activity's UI thread. The task gets mode 1
                        // here with a ProductDetails, and mode 0 in onSkuDetailsResponse with a
                        // SkuDetails.
                        activity.runOnUiThread(new PurchaseFlowTask(this.owner, activity, internalBillingParams, this.listener, this.orderId, productDetails2, 1));
                    }
                }
                break;
            case 1:
                ((BaseMvpBillingFragment)this.listener).onUserCancelPurchase();
                break;
            // Code 7 gets no reaction at all, so any dialog the listener shows stays open.
            case 7:
                break;
            case 8:
                BaseMvpFragment listener3 = (BaseMvpBillingFragment)this.listener;
                listener3.toast(R.string.consume_failue);
                listener3.dismissDialog();
                break;
            default:
                // The billing result's debug message becomes the error text given to onPayError.
                errorMsg = billingResult.getDebugMessage();
                ((BaseMvpBillingFragment)this.listener).onPayError(billingResult.getResponseCode(), errorMsg);
                break;
        }
    }

    /**
     * Handles a SkuDetails lookup the same way as onProductDetailsResponse, except that a null
     * list is treated like an empty one.
     */
    public final void onSkuDetailsResponse(final BillingResult billingResult, final ArrayList list) {
        Intrinsics.checkNotNullParameter(this.listener, "$launchBillingFlowListener");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.orderId, "$orderId");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        switch(billingResult.getResponseCode()) {
            case -2:
                BaseMvpFragment unavailableListener = (BaseMvpBillingFragment)this.listener;
                unavailableListener.dismissDialog();
                unavailableListener.toast(R.string.google_play_service_not_available);
                break;
            case 0:
                if (list == null || list.isEmpty()) {
                    ((BaseMvpBillingFragment)this.listener).onPayError(billingResult.getResponseCode(), "SkuDetails list is null or empty.");
                } else {
                    final Object productDetails = list.get(0);
                    Intrinsics.checkNotNullExpressionValue(productDetails, "get(...)");
                    final SkuDetails skuDetails = (SkuDetails) productDetails;
                    BillingLogger logger = InstanceHolder.instance;
                    BillingLogger.info(logger, "initiate Purchase Flow.");
                    String launchMessage = ArouterNavigator.concat("Launching ", skuDetails.getSku(), " purchase flow.");
                    logger.print(logger.tag, launchMessage);
                    BillingLogger.debug(logger, "launchBillingFlow.");
                    FragmentActivity activity = (FragmentActivity)this.owner.activityRef.get();
                    if (activity == null) {
                        logger.warn(logger.tag, "initiatePurchaseFlow --> current activity is recycled.");
                    }
                    else {
                        // A SkuDetails goes straight into the builder, with no offer token step.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails)
                                .setObfuscatedAccountId(this.orderId)
                                .build();
                        activity.runOnUiThread(new PurchaseFlowTask(this.owner, activity, billingFlowParams, this.listener, this.orderId, skuDetails, 0));
                    }
                }
                break;
            case 1:
                ((BaseMvpBillingFragment)this.listener).onUserCancelPurchase();
                break;
            case 7:
                break;
            case 8:
                BaseMvpFragment consumeFailedListener = (BaseMvpBillingFragment)this.listener;
                consumeFailedListener.toast(R.string.consume_failue);
                consumeFailedListener.dismissDialog();
                break;
            default:
                ((BaseMvpBillingFragment)this.listener).onPayError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
        }
    }
}
