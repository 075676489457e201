/*
 * Sends assert-level reports to EventReporter. reportAssert packs the tag, stack trace and message
 * into pairs keyed tag, stack and msg under the action code assert_bp, and logAction forwards them
 * unchanged.
 */
package app.alvirio

import analytics.events.EventReporter
import analytics.tracking.EventTracker

object LanvoTixReporter : EventTracker {

    @JvmStatic
    fun messagePair(msg: String) = Pair("msg", msg)

    @JvmStatic
    fun stackPair(stacktrace: String) = Pair("stack", stacktrace)

    @JvmStatic
    fun tagPair(source: String) = Pair("tag", source)

    @JvmStatic
    fun reportAssert(tag: String, stacktrace: String, msg: String?) {
        // A null message is sent as an empty string.
        logAction("assert_bp", tagPair(tag), stackPair(stacktrace), messagePair(msg.orEmpty()))
    }

    override fun logAction(actionCode: String, vararg pairs: Pair<String, String?>) {
        EventReporter.logAction(actionCode, *pairs)
    }

}
