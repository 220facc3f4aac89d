package logging

/**
 * Writes lines under [tag] to the injected [logImpl], only while [enabled].
 */
class LoggerHelper {
    var logImpl: LogImpl? = null
    var enabled = false
    var tag = ""

    fun log(message: String) {
        if (enabled) logImpl?.log(tag, message)
    }
}
