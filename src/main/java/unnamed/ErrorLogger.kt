package unnamed

/**
 * Logs an error line built from a prefix and the error's message.
 */
object ErrorLogger {
    @JvmStatic
    fun log(builder: StringBuilder, message: String?) = AdLogger.logDebug(builder.append(message).toString())

    @JvmStatic
    fun log(message: String) = AdLogger.logDebug(message)

    @JvmStatic
    fun logError(builder: StringBuilder, message: String?) = log(builder, message)

    @JvmStatic
    fun appendAndLog(builder: StringBuilder, message: String?) = log(builder, message)
}
