// Stand-in for Google Play Billing (com.android.billingclient; the real client needs the Play Store service): answers unpaid.
package com.android.billingclient.api;

/** A product as the store lists it: the store knows ids and types only, no prices. */
public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public String getTitle() { return productId; }
    public String getName() { return productId; }
    public String getDescription() { return ""; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.SkuType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    /** Subscription offers: none, only one-time products are sold here. */
    public java.util.List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
    }

    public static final class SubscriptionOfferDetails {
        public String getOfferToken() { return ""; }
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() { return ""; }
        public long getPriceAmountMicros() { return 0; }
        public String getPriceCurrencyCode() { return ""; }
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", type=" + productType + "}";
    }
}
