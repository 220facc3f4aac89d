package app.billing2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.fetch.FetchListener;
import app.fetch.SaveOrderTask;
import app.fetch.UrlFetcher;
import app.logging.BillingLogger;
import app.report.FetchConstants;
import app.report.FetchResult;
import app.request.RequestConfig;
import app.shared.InstanceHolder;
import app.tasks.IndexedRunnable;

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

import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import tech.sud.mgp.base.ThreadUtils;

/**
 * One runnable serves three jobs chosen by kind. Kinds 0 and 1 start a purchase flow, and any
 * other value runs the URL fetch. What each field holds depends on which constructor filled it,
 * and run() casts each field back to that type.
 */
public final class PurchaseFlowTask implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object params;
    public final Object listener;
    public final String orderId;
    public final Object extra;

    /**
     * Fetch constructor. kind is always 2, so run() takes the default branch. The background
     * looper sits in listener and the callback in extra.
     */
    public PurchaseFlowTask(UrlFetcher fetcher, String orderId, FetchResult result, RequestConfig cfg, Looper backgroundLooper, FetchListener callback) {
        this.kind = 2;
        this.primary = fetcher;
        this.orderId = orderId;
        this.secondary = result;
        this.params = cfg;
        this.listener = backgroundLooper;
        this.extra = callback;
    }

    /**
     * Purchase constructor. Kind 0 expects SkuDetails in extra and kind 1 expects ProductDetails. Any
     * other kind reaches the fetch branch, whose UrlFetcher cast throws ClassCastException for a
     * BillingManager.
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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(billingFlowParams, "$billingFlowParams");
                Intrinsics.checkNotNullParameter(launchBillingFlowListener, "$launchBillingFlowListener");
                Intrinsics.checkNotNullParameter(orderId, "$orderId");
                Intrinsics.checkNotNullParameter(skuDetails, "$skuDetails");
                // A missing client and a missing result both end here with only an error log. The
                // listener gets no callback on this path.
                BillingResult billingResult = (client = this$0.getBillingClient()) == null ? null : client.launchBillingFlow(activity, billingFlowParams);
                if (billingResult == null) {
                    BillingLogger billingLoggerImpl = InstanceHolder.LOGGER;
                    BillingLogger.logError(billingLoggerImpl, "initiatePurchaseFlow --> _billingClient purchasesResult is null.");
                    return;
                }
                BillingLogger billingLoggerImpl2 = InstanceHolder.LOGGER;
                BillingLogger.logInfo(billingLoggerImpl2, "billingResult response code is " + billingResult.getResponseCode() + " ; error message is " + billingResult.getDebugMessage() + '.');
                // Every branch casts the listener to BaseMvpBillingFragment, so callers must pass
                // that fragment or a ClassCastException follows.
                switch (billingResult.getResponseCode()) {
                    // -2 closes the dialog first and then shows the not-available toast. No pay
                    // error is reported.
                    case -2: {
                        BaseMvpFragment fragment = (BaseMvpBillingFragment) launchBillingFlowListener;
                        fragment.dismissDialog();
                        fragment.toast(R.string.google_play_service_not_available);
                        return;
                    }
                    // -1, 5, 6 and any code not listed reach onPayError with the code and message
                    // passed unchanged.
                    case -1:
                    case 5:
                    case 6:
                    default:
                        ((BaseMvpBillingFragment) launchBillingFlowListener).onPayError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                        return;
                    // Zero only stores the order number, keyed by the current user id and the
                    // productId read here. An empty orderId skips saving. Whitespace is not
                    // treated as empty.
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
                            DemoCache.saveOrderNumber(((PayPresenter) fragment.getMvpPresenter()).getCurrentUserId(), sku, orderId);
                        }
                        return;
                    }
                    case 1:
                        ((BaseMvpBillingFragment) launchBillingFlowListener).onUserCancelPurchase();
                        return;
                    // 7 ends the task with no callback and no dialog change.
                    case 7:
                        return;
                    // Here the toast comes before the dismiss, the reverse of the -2 branch.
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
            // Fetch branch. buildRequest gets result.url, but the following url() call replaces it
            // with the orderId field, which becomes the address actually requested. result.url is
            // only handed on to SaveOrderTask.
            default: {
                UrlFetcher fetcher = (UrlFetcher) this.primary;
                String str = this.orderId;
                FetchResult result = (FetchResult) this.secondary;
                RequestConfig cfg = (RequestConfig) this.params;
                Looper backgroundLooper = (Looper) this.listener;
                FetchListener callback = (FetchListener) this.extra;
                String tag = UrlFetcher.TAG;
                fetcher.getClass();
                w1.d_2 urlResult = new w1.d_2();
                String result2 = "";
                String url = "";
                Exception error = null;
                try {
                    // urlResult starts at 0 and "success". An empty url sets -1 without raising an
                    // error, so the block below leaves result untouched while the callback still
                    // sees the failure.
                    urlResult.b = 0;
                    urlResult.d = "success";
                    String url2 = result.url;
                    Request.Builder request = UrlFetcher.buildRequest(url2, cfg);
                    request.url(str);
                    request.method("GET", null);
                    Request b10 = request.build();
                    // execute() blocks, so this branch must run off the main thread. The HTTP
                    // status is not checked, and a non-2xx body still goes on to JSON parsing.
                    Response response = fetcher.client.newCall(b10).execute();
                    ResponseBody responseBody = response.body;
                    // A null body throws here and lands in the catch, the same as a network
                    // failure.
                    Objects.requireNonNull(responseBody);
                    result2 = responseBody.string();
                    // Posted only after the body has been read, so a failed request never saves
                    // the order.
                    ThreadUtils.postUITask(new SaveOrderTask(str, url2, 0));
                } catch (Exception e10) {
                    error = e10;
                    result2 = "";
                }
                if (error == null) {
                    try {
                        // Parsing runs only after a successful request. JSON without a "url" key
                        // makes getString throw, and that counts as a failure.
                        JSONObject json = new JSONObject(result2);
                        url = json.getString("url");
                        urlResult.c = url;
                        if (TextUtils.isEmpty(url)) {
                            urlResult.b = -1;
                            urlResult.d = "url is null or empty";
                        }
                    } catch (Exception e10) {
                        error = e10;
                        url = "";
                    }
                }
                // The fetch result is only updated when a step has failed.
                if (error != null) {
                    error.printStackTrace();
                    if (urlResult.b == 0) {
                        urlResult.b = -1;
                        urlResult.d = error.toString();
                    }
                    result.getClass();
                    if (result2 != null) {
                        result.body = result2;
                    }
                    int i11 = urlResult.b;
                    result.code = i11;
                    String str2 = urlResult.d;
                    if (str2 != null) {
                        result.message = str2;
                    }
                }
                String str3 = FetchConstants.TAG;
                String orderId3 = result.orderId;
                int innerCode = result.code;
                String obj = result.toString();
                // On success the result's code and body are left as the caller set them, so this
                // report carries those values.
                ThreadUtils.postUITask(new androidx.activity.h_2(obj, orderId3, innerCode));
                IndexedRunnable task = new IndexedRunnable(fetcher, urlResult, url, callback, 5);
                // The callback runs on the thread of the given looper, not on this thread. If that
                // looper has already quit, Handler.post drops the task.
                new Handler(backgroundLooper).post(task);
                return;
            }
        }
    }
}
