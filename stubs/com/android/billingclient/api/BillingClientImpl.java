// Stand-in for Google Play Billing (com.android.billingclient; the real client needs the Play Store service): answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store with no payment behind it: every purchase flow ends USER_CANCELED (nothing paid),
 * except for a product a test has called {@link #payNextPurchaseOf} for; that one purchase then
 * succeeds and stays owned until it is consumed.
 */
public final class BillingClientImpl extends BillingClient {
    private static final List<String> PAID_BY_TEST = new ArrayList<>();
    private static final List<Purchase> OWNED = new ArrayList<>();
    /** The store's service connection holds a connected client, as the bound Play service does on a device. */
    private static final List<BillingClientImpl> CONNECTED = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private int state = ConnectionState.DISCONNECTED;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** For tests only: the next purchase flow of productId is paid. */
    public static synchronized void payNextPurchaseOf(String productId) {
        PAID_BY_TEST.add(productId);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is not connected.");
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    /** Product details are served; subscriptions are not sold here. */
    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Only PRODUCT_DETAILS counts as supported here; the real client answers each feature from
        // what the device's Play Store can do.
        if (!isReady()) return notReady();
        return BillingClient.FeatureType.PRODUCT_DETAILS.equals(feature) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature is not supported.");
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        if (state == ConnectionState.CLOSED) {
            main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused.")));
            return;
        }
        state = ConnectionState.CONNECTED;
        synchronized (BillingClientImpl.class) {
            if (!CONNECTED.contains(this)) CONNECTED.add(this);
        }
        // Setup always succeeds here and onBillingServiceDisconnected is never called, unlike the
        // real client, whose Play service can fail to bind or drop later.
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
        synchronized (BillingClientImpl.class) {
            CONNECTED.remove(this);
        }
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown and the activity is ignored; the outcome arrives only
        // through the posted listener call, whereas the real client opens Google Play's purchase
        // UI.
        if (!isReady()) return notReady();
        String productId = params.productId;
        Purchase purchase = null;
        synchronized (BillingClientImpl.class) {
            for (Purchase owned : OWNED) {
                if (owned.getProducts().contains(productId)) return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            }
            if (PAID_BY_TEST.remove(productId)) {
                purchase = newPurchase(productId, params.obfuscatedAccountId);
                OWNED.add(purchase);
            }
        }
        List<Purchase> bought = new ArrayList<>();
        if (purchase != null) bought.add(purchase);
        BillingResult outcome = purchase != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.USER_CANCELED, "The purchase was not paid.");
        List<Purchase> delivered = purchase != null ? bought : null;
        main.post(() -> listener.onPurchasesUpdated(outcome, delivered));
        return result(BillingResponseCode.OK, "");
    }

    private Purchase newPurchase(String productId, String accountId) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.STANDIN-" + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("quantity", 1)
                    .put("acknowledged", false);
            if (accountId != null) json.put("obfuscatedAccountId", accountId);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        if (!isReady()) {
            main.post(() -> detailsListener.onProductDetailsResponse(notReady(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            // Every requested id gets details here, whereas the real client returns only products
            // set up for the app in the Play Console.
            details.add(new ProductDetails(product.productId, product.productType));
        }
        main.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!isReady()) {
            main.post(() -> detailsListener.onSkuDetailsResponse(notReady(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skus) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type).put("title", sku).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        queryPurchasesAsync(params.productType, purchasesListener);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        if (!isReady()) {
            main.post(() -> purchasesListener.onQueryPurchasesResponse(notReady(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned;
        synchronized (BillingClientImpl.class) {
            owned = SkuType.INAPP.equals(skuType) ? new ArrayList<>(OWNED) : new ArrayList<>();
        }
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        BillingResult outcome = isReady() ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned.") : notReady();
        if (isReady()) {
            synchronized (BillingClientImpl.class) {
                for (Iterator<Purchase> it = OWNED.iterator(); it.hasNext(); ) {
                    if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                        it.remove();
                        outcome = result(BillingResponseCode.OK, "");
                        break;
                    }
                }
            }
        }
        BillingResult done = outcome;
        main.post(() -> consumeListener.onConsumeResponse(done, params.purchaseToken));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult outcome = isReady() ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned.") : notReady();
        if (isReady()) {
            synchronized (BillingClientImpl.class) {
                for (Purchase owned : OWNED) {
                    // The owned purchase is not marked acknowledged, so later queries return the
                    // same object still built with acknowledged false; the real client records the
                    // acknowledgement.
                    if (owned.getPurchaseToken().equals(params.purchaseToken)) outcome = result(BillingResponseCode.OK, "");
                }
            }
        }
        BillingResult done = outcome;
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(done));
    }
}
