/*
 * Subclasses supply the four level methods that take a tag, and every other member routes into
 * them: log and print go to info, and the one-argument and static forms use the fixed tag field.
 */
package app.logging;

/**
 * The billing manager's logger type; com.elronor.wego_core.wallet.impl.BillingLoggerImpl is the one
 * that InstanceHolder hands out. The static forms take the logger first, as the billing classes call them.
 */
public abstract class BillingLogger {
    /**
     * Used by every tagless call and by both static error forms.
     */
    public final String tag = "BillingLoggerImpl";

    public abstract void debug(String tag, String message);

    public abstract void info(String tag, String message);

    public abstract void warn(String tag, String message);

    public abstract void error(String tag, String message);

    public void log(String tag, String message) {
        info(tag, message);
    }

    public void print(String tag, String message) {
        info(tag, message);
    }

    public void info(String message) {
        info(tag, message);
    }

    public void debug(String message) {
        debug(tag, message);
    }

    public static void logInfo(BillingLogger logger, String message) {
        logger.info(message);
    }

    public static void logDebug(BillingLogger logger, String message) {
        logger.debug(message);
    }

    /**
     * Unlike logInfo and logDebug, this calls the tagged error method directly, because no
     * one-argument error form exists. A null logger throws NullPointerException in every static
     * form.
     */
    public static void logError(BillingLogger logger, String message) {
        logger.error(logger.tag, message);
    }

    public static void info(BillingLogger logger, String message) {
        logger.info(message);
    }

    public static void debug(BillingLogger logger, String message) {
        logger.debug(message);
    }

    public static void error(BillingLogger logger, String message) {
        logger.error(logger.tag, message);
    }
}
