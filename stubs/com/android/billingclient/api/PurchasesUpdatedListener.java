// Stand-in for Google Play Billing (com.android.billingclient; the real client needs the Play Store service): answers unpaid.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
