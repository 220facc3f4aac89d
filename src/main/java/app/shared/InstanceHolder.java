package app.shared;

import app.logging.BillingLogger;
import com.elronor.wego_core.wallet.impl.BillingLoggerImpl;

public abstract class InstanceHolder {
    /**
     * One BillingLoggerImpl is created when this class loads, and every caller shares it.
     */
    public static final BillingLogger instance = BillingLoggerImpl.init();
    /** The same logger under the names the billing classes read. */
    public static final BillingLogger LOGGER = instance;
    public static final BillingLogger logger = instance;
}
