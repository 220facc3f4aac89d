/*
 * Pairs a billing Purchase with a mutable integer state, starting at 3, and a message.
 */
package billing;

import com.android.billingclient.api.Purchase;

public final class PurchaseRecord {

    public final Purchase purchase;

    public int state = 3;

    public String message;

    public PurchaseRecord(Purchase purchase) {
        this.purchase = purchase;
    }
}
