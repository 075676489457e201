/*
 * Holds the process-wide optional logger, and callers skip logging while it is null.
 */
package app.logging

object LoggerHolder {
    @Volatile
    var logger: Logger? = null

    interface Logger {
        fun logMessage(message: String)
        fun logError(t: Throwable, message: String)
    }

}
