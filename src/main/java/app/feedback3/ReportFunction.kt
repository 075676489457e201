/*
 * Tells whether reporting is open, from the report function's is_open flag, defaulting to true.
 */
package app.feedback3

class ReportFunction : FeedbackFunction("report") {
    companion object INSTANCE

    fun isOpen() = function.getBoolean("is_open", true)
}
