package billing

/**
 * Logger of the billing flow: BillingLoggerImpl writes each line to LogUtil.
 */
interface BillingLogger {
    fun debug(tag: String, msg: String)
    fun info(tag: String, msg: String)
    fun warn(tag: String, msg: String)
}
