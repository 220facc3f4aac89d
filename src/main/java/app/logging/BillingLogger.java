package app.logging;

import com.qualerix.library_utils.log.LogUtil;

/**
 * The billing manager's logger: every line goes to LogUtil under one tag. The static forms take
 * the logger first, as the billing classes call them.
 */
public class BillingLogger {
    public final String tag = "BillingLoggerImpl";

    public void log(String tag, String message) {
        LogUtil.i(tag, message);
    }

    public void print(String tag, String message) {
        LogUtil.i(tag, message);
    }

    public void warn(String tag, String message) {
        LogUtil.w(tag, message);
    }

    public void error(String tag, String message) {
        LogUtil.e(tag, message);
    }

    public void info(String message) {
        LogUtil.i(tag, message);
    }

    public void debug(String message) {
        LogUtil.d(tag, message);
    }

    public static void logInfo(BillingLogger logger, String message) {
        logger.info(message);
    }

    public static void logDebug(BillingLogger logger, String message) {
        logger.debug(message);
    }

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
