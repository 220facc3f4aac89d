/*
 * Receives the billing client's connection callbacks for one BillingManager and writes the outcome
 * back into it. On setup code 0 it marks setup finished, records the PRODUCT_DETAILS feature
 * result and starts a purchase query. On disconnect it posts message 1 to the manager's handler,
 * so the connection is retried on the main looper. Whether a listener is present only decides if
 * the setup code is logged a second time.
 */
package app.billing2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.qualerix.library_utils.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;

import app.logging.BillingLogger;
import app.shared.InstanceHolder;

public final class SetupListener implements BillingClientStateListener {
    public final BillingManager manager;

    public SetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        onSetupFinished(billingResult);
    }

    /**
     * A lost connection is restarted through the manager's handler (message 1).
     */
    @Override
    public final void onBillingServiceDisconnected() {
        this.manager.handler.sendEmptyMessage(1);
    }

    public final void onSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i10 = billingResult.getResponseCode();
        BillingLogger billingLoggerImpl = InstanceHolder.LOGGER;
        BillingLogger.logInfo(billingLoggerImpl, "Setup finished. Response code: " + i10);
        BillingManager billingManager = this.manager;
        // Only code 0 changes manager state or starts a query; any other code only reaches the log
        // lines, and no retry is scheduled here.
        if (i10 == 0) {
            billingManager.setupFinished = true;
            if (billingManager.connectOnStart) {
                BillingClient client = billingManager.getBillingClient();
                boolean z10;
                // Without a client the feature counts as unsupported. With one, response code 0
                // from isFeatureSupported gives true and any other code gives false.
                if (client != null) {
                    // Checks whether product details are supported.
                    BillingResult featureResult = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
                    z10 = featureResult.getResponseCode() == 0;
                } else {
                    z10 = false;
                }
                billingManager.subscriptionsSupported = z10;
                String message = "isFeatureSupported PRODUCT_DETAILS: " + z10;
                billingLoggerImpl.log(billingLoggerImpl.tag, message);
            }
            billingLoggerImpl.log(billingLoggerImpl.tag, "Setup successful. Querying inventory.");
            billingManager.queryPurchases(billingManager.productType == BillingManager.TYPE_INAPP ? "inapp" : "subs", true);
        }
        if (billingManager.getUpdatesListener() != null) {
            LogUtil.i("BillingLoggerImpl",
                    "billingManagerDelegateClientSetupFinishedState --> responseCode : " + billingResult.getResponseCode()
                    + " ; error msg : " + billingResult.getDebugMessage());
        }
    }
}
