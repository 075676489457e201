/*
 * Reports content-setting changes. Each setter pairs its string argument with a fixed type tag and
 * passes both to sendSettings. sendSettings writes one log line, then forwards the same pairs to
 * sendAction, inherited from EventTracker, under the content_settings scene. The two preference
 * fields are held separately, and none of the reporting methods read them.
 */
package app.settings

import analytics.tracking.EventTracker
import logging.Logger

object ContentSettings : EventTracker {
    /** Restricted mode: results and pages the host filters for mature content. */
    val restrictedMode = app.prefs.BooleanPreference(free.tube.premium.dzapk.R.string.restricted_mode_key, false)

    /** Whether age-restricted videos may open; off shows the restricted error instead. */
    val showAgeRestricted = app.prefs.BooleanPreference(free.tube.premium.dzapk.R.string.show_age_restricted_key, false)

    fun setYtbRestrictedMode(value: String) {
        sendSettings("type" to "ytb_restricted_mode", "value" to value)
    }

    fun setAgeRestrictedMode(value: String) {
        sendSettings("type" to "age_restricted_mode", "value" to value)
    }

    fun setLanguage(value: String) {
        sendSettings("type" to "language", "value" to value)
    }

    fun setLocation(value: String) {
        sendSettings("type" to "location", "value" to value)
    }

    fun setCommentCustom(value: String) {
        sendSettings("type" to "comment_custom", "value" to value)
    }


    fun sendSettings(vararg pairs: Pair<String, String>) {

        // Joins the pairs as key = value with "; " between entries. For example,
        // type/ytb_restricted_mode and value/on give "type = ytb_restricted_mode; value = on", and
        // an empty vararg gives an empty string.
        val log = buildString {
            var add = false
            for (p in pairs) {
                if (add) append("; ")
                append(p.first).append(" = ").append(p.second)
                add = true
            }
        }

        Logger.announce("settings: scene = content_settings; $log")

        sendAction("settings", "scene" to "content_settings", *pairs)
    }
}
