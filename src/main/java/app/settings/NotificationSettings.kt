/*
 * Reports notification and quick-search setting changes. Each setter sends a type pair and its
 * string value to sendSettings, which logs them with the notification_settings scene before
 * calling the inherited sendAction with the same pairs.
 */
package app.settings

import analytics.tracking.EventTracker
import logging.Logger

object NotificationSettings : EventTracker {
    fun setYtbMsgPushSetting(value: String) {
        sendSettings("type" to "ytb_msg_push_setting", "value" to value)
    }

    fun setPushSetting(value: String) {
        sendSettings("type" to "push_setting", "value" to value)
    }

    fun setQuickSearch(value: String) {
        sendSettings("type" to "quick_search", "value" to value)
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

        // The log line is written before tracking, so it appears even if sendAction throws.
        Logger.announce("settings: scene = notification_settings; $log")

        sendAction("settings", "scene" to "notification_settings", *pairs)
    }
}
