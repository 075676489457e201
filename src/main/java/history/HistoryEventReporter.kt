/*
 * Logs history analytics actions, and reportCreate sends one action with type create.
 */
package history

import analytics.tracking.EventTracker

object HistoryEventReporter : EventTracker {
    fun reportCreate() {
        reportHistory("type" to "create")
    }

    fun reportHistory(vararg pairs: Pair<String, String>) {
        logAction("history", *pairs)
    }
}
