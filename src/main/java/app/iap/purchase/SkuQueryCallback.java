/*
 * Declares one operation that queries products of a purchase product type, given a handler to run
 * on completion.
 */
package app.iap.purchase;

import com.facebook.appevents.iap.InAppPurchaseUtils$IAPProductType;

public interface SkuQueryCallback {
    void queryProducts(
            InAppPurchaseUtils$IAPProductType productType,
            Runnable completionHandler);
}
