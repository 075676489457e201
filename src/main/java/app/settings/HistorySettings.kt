/*
 * Reports history settings and history-clearing actions under the history_settings scene. Every
 * method funnels into sendSettings, which logs the joined pairs and then forwards them to the
 * inherited sendAction.
 */
package app.settings

import analytics.tracking.EventTracker
import logging.Logger

object HistorySettings : EventTracker {
    /**
     * The clear and remove methods report an action rather than a chosen value, so they pass only
     * the type pair, logged as for example "type = clear_watch_history".
     */
    fun clearWatchHistory() {
        sendSettings("type" to "clear_watch_history")
    }

    fun clearSearchHistory() {
        sendSettings("type" to "clear_search_history")
    }

    fun removeAllCached() {
        sendSettings("type" to "remove_all_cached")
    }

    fun setSearchHistory(value: String) {
        sendSettings("type" to "search_history", "value" to value)
    }

    fun setResumeFromLastPosition(value: String) {
        sendSettings("type" to "resume_from_last_position", "value" to value)
    }

    fun setWatchHistory(value: String) {
        sendSettings("type" to "watch_history", "value" to value)
    }


    fun sendSettings(vararg pairs: Pair<String, String>) {

        val log = buildString {
            var add = false
            for (p in pairs) {
                if (add) append("; ")
                append(p.first).append(" = ").append(p.second)
                add = true
            }
        }

        Logger.announce("settings: scene = history_settings; $log")

        sendAction("settings", "scene" to "history_settings", *pairs)
    }
}
