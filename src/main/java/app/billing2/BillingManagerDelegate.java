package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Hears the billing manager's purchase updates: a purchase query's result, or a purchase flow's.
 * noNewOrder is true when the purchases are only to be verified, false when the user asked to buy
 * and a new order follows once nothing is left to verify.
 */
public interface BillingManagerDelegate {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases, boolean noNewOrder);
}
