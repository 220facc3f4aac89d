package logging

/**
 * Where a LoggerHelper writes its lines.
 */
interface LogImpl {
    fun log(tag: String, message: String)
}
