package app.billing2;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;
import com.google.android.gms.internal.play_billing.zzgz;
import com.google.android.gms.internal.play_billing.zzhb;
import com.qualerix.library_utils.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;

import app.logging.BillingLogger;
import app.shared.InstanceHolder;

/**
 * Handles setup completion for one manager. Only a zero code marks setup finished and queries
 * purchases. Any other code is only logged.
 */
public final class SetupListener {
    public final BillingManager manager;

    public SetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    public final void onSetupFinished(w1.f_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i10 = billingResult.a;
        BillingLogger billingLoggerImpl = InstanceHolder.LOGGER;
        BillingLogger.logInfo(billingLoggerImpl, "Setup finished. Response code: " + i10);
        BillingManager billingManager = this.manager;
        if (i10 == 0) {
            billingManager.setupFinished = true;
            // connectOnStart is final and always true in BillingManager, so this block runs on
            // every successful setup.
            if (billingManager.connectOnStart) {
                w1.a client = billingManager.getBillingClient();
                boolean z10;
                if (client != null) {
                    // Checks whether product details are supported and reports the outcome.
                    w1.f_2 featureResult;
                    // The feature counts as supported only when the chosen result's code is 0.
                    // Both paths report that outcome to the client before the flag is set.
                    if (!client.a()) {
                        featureResult = w1.x_2.l;
                        if (featureResult.a != 0) {
                            client.h(w1.v_2.a(2, 5, featureResult));
                        } else {
                            client.i(w1.v_2.b(5));
                        }
                    } else {
                        w1.f_2 okResult = w1.x_2.a;
                        if (client.q) {
                            featureResult = w1.x_2.k;
                        } else {
                            featureResult = w1.x_2.q;
                        }
                        int resultCode = featureResult.a;
                        zzga failurePayload = null;
                        zzge successPayload = null;
                        if (resultCode != 0) {
                            // If building the payload throws, the exception is logged and null is
                            // still passed on.
                            int ignored = w1.v_2.a;
                            try {
                                zzfz payloadBuilder = zzga.zzy();
                                zzgg resultBuilder = zzgk.zzy();
                                resultBuilder.zzn(featureResult.a);
                                resultBuilder.zzm(featureResult.b);
                                resultBuilder.zzo(20);
                                payloadBuilder.zzl(resultBuilder);
                                payloadBuilder.zzn(5);
                                zzgz detailsBuilder = zzhb.zzy();
                                detailsBuilder.zzl(10);
                                payloadBuilder.zzm((zzhb) detailsBuilder.zzf());
                                failurePayload = (zzga) payloadBuilder.zzf();
                            } catch (Exception e) {
                                zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                            }
                            client.h(failurePayload);
                        } else {
                            int ignored = w1.v_2.a;
                            try {
                                zzgd payloadBuilder = zzge.zzy();
                                payloadBuilder.zzm(5);
                                zzgz detailsBuilder = zzhb.zzy();
                                detailsBuilder.zzl(10);
                                payloadBuilder.zzl((zzhb) detailsBuilder.zzf());
                                successPayload = (zzge) payloadBuilder.zzf();
                            } catch (Exception e) {
                                zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                            }
                            client.i(successPayload);
                        }
                    }
                    // A missing client counts as unsupported.
                    z10 = featureResult.a == 0;
                } else {
                    z10 = false;
                }
                // Despite its name, this flag stores the product-details check that is logged
                // next.
                billingManager.subscriptionsSupported = z10;
                String message = "isFeatureSupported PRODUCT_DETAILS: " + z10;
                billingLoggerImpl.log(billingLoggerImpl.tag, message);
            }
            billingLoggerImpl.log(billingLoggerImpl.tag, "Setup successful. Querying inventory.");
            // productType is always TYPE_INAPP, which is 1, so this asks for "inapp".
            billingManager.queryPurchases(billingManager.productType == BillingManager.TYPE_INAPP ? "inapp" : "subs", true);
        }
        // Runs for every code, failures included, and only logs.
        if (billingManager.getUpdatesListener() != null) {
            LogUtil.i("BillingLoggerImpl",
                    "billingManagerDelegateClientSetupFinishedState --> responseCode : " + billingResult.a
                    + " ; error msg : " + billingResult.b);
        }
    }
}
