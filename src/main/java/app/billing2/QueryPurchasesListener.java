/*
 * Handles the answer to a purchases query started by TaskRunnable. It logs the time elapsed since
 * the start time given at construction and logs the response code. It then passes the result, the
 * purchase list and the stored flag to the manager's handleQueryResult. Modes 0 and 1 run the same
 * steps; TaskRunnable picks 0 when the manager reports subscription support and 1 otherwise.
 */
package app.billing2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import app.clicklisteners.ArouterNavigator;
import app.logging.BillingLogger;
import app.shared.InstanceHolder;

public final class QueryPurchasesListener implements PurchasesResponseListener {
    /**
     * Not read here except to pass it to handleQueryResult; TaskRunnable fills it from its own
     * isEmpty field.
     */
    public final boolean includeSubs;
    public final BillingManager owner;
    /**
     * Wall-clock time taken when the query was sent. For example, a query sent at 1000 and
     * answered at 1250 logs "250ms".
     */
    public final long startTimeMillis;
    public final int onQueryPurchasesResponse;

    public QueryPurchasesListener(long startTime, BillingManager billingManager, boolean z, int i) {
        this.onQueryPurchasesResponse = i;
        this.startTimeMillis = startTime;
        this.owner = billingManager;
        this.includeSubs = z;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        int i = onQueryPurchasesResponse;
        boolean z = includeSubs;
        BillingManager owner = this.owner;
        switch (i) {
            case 0 :
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "billingResult");
                Intrinsics.checkNotNullParameter(purchases, "purchases");
                BillingLogger logger = InstanceHolder.instance;
                BillingLogger.debug(logger, "Querying purchases elapsed time: " + (System.currentTimeMillis() - startTimeMillis) + "ms");
                int responseCode = result.getResponseCode();
                // Code 0 logs the skipped-subscription message. Any other code logs a warning that
                // includes the code; for example, code 6 logs "queryPurchases() got an error
                // response code: 6."
                if (responseCode == 0) {
                    logger.print(logger.tag, "Skipped subscription purchases query since they are not supported");
                } else {
                    String str = ArouterNavigator.concatInt("queryPurchases() got an error response code: ", responseCode, ".");
                    logger.warn(logger.tag, str);
                }
                logger.print(logger.tag, "Start query purchases finished.");
                // The result is forwarded whatever the response code, so handleQueryResult must
                // handle error codes and an empty list.
                owner.handleQueryResult(result, purchases, z);
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "billingResult");
                Intrinsics.checkNotNullParameter(purchases, "purchases");
                BillingLogger logger2 = InstanceHolder.instance;
                BillingLogger.debug(logger2, "Querying purchases elapsed time: " + (System.currentTimeMillis() - startTimeMillis) + "ms");
                int responseCode2 = result.getResponseCode();
                if (responseCode2 == 0) {
                    logger2.print(logger2.tag, "Skipped subscription purchases query since they are not supported");
                } else {
                    String str2 = ArouterNavigator.concatInt("queryPurchases() got an error response code: ", responseCode2, ".");
                    logger2.warn(logger2.tag, str2);
                }
                logger2.print(logger2.tag, "Start query purchases finished.");
                owner.handleQueryResult(
                        result,
                        purchases,
                        z
                );
                break;
        }
    }
}
