package app.shared;

import app.logging.BillingLogger;

public abstract class InstanceHolder {
    /**
     * One BillingLogger is created when this class loads, and every caller shares it.
     */
    public static final BillingLogger instance = new BillingLogger();
}
