/*
 * Funnels every analytics call made through this interface into one singleton logger. The named
 * methods differ only in spelling or in whether values may be null. Each ends in
 * EventTrackerDefaults.logEvent, which passes the action code and pairs to
 * ILanvoTixManager.getInstance().log.
 */
package analytics.tracking

import com.ixvonex.buried_point_interface.ILanvoTixManager

interface EventTracker {
    /** Logs one analytics action with its parameters; a null value is sent as "". */
    fun logAction(actionCode: String, vararg pairs: Pair<String, String?>) {
        // Mapping nulls to empty strings makes the pairs fit the non-null signature, and
        // toTypedArray lets the mapped list be spread as a vararg.
        EventTrackerDefaults.logEvent(this, actionCode, *pairs.map { it.first to it.second.orEmpty() }.toTypedArray())
    }

    fun logEvent(actionCode: String, vararg pairs: Pair<String, String>) =
        EventTrackerDefaults.logEvent(this, actionCode, *pairs)

    /** Logs one analytics action with its key/value pairs. */
    fun log(actionCode: String, vararg pairs: Pair<String, String>) {
        EventTrackerDefaults.logEvent(this, actionCode, *pairs)
    }

    fun report(actionCode: String, vararg pairs: Pair<String, String>) =
        EventTrackerDefaults.logEvent(this, actionCode, *pairs)

    fun sendEvent(actionCode: String, vararg pairs: Pair<String, String>) =
        EventTrackerDefaults.logEvent(this, actionCode, *pairs)

    fun reportAction(actionCode: String, vararg pairs: Pair<String, String>) =
        EventTrackerDefaults.logEvent(this, actionCode, *pairs)

    fun sendAction(actionCode: String, vararg pairs: Pair<String, String>) =
        EventTrackerDefaults.logEvent(this, actionCode, *pairs)

    /**
     * Accepts nullable values by going through logAction, so a pair ("id" to null) is logged as
     * ("id" to "").
     */
    fun trackAction(actionCode: String, vararg pairs: Pair<String, String?>) = logAction(actionCode, *pairs)

    object EventTrackerDefaults {
        // The tracker argument is unused, so output from every implementer goes to the same shared
        // singleton.
        fun logEvent(tracker: EventTracker,
                     actionCode: String, vararg pairs: Pair<String, String>) {
            ILanvoTixManager.getInstance().log(actionCode, *pairs)
        }
    }

}
