// Stand-in for Google Play Billing (com.android.billingclient; the real client needs the Play Store service): answers unpaid.
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
