/*
 * Sends "login_notice" events that always carry the "by" value given at construction, plus a
 * "type" of click or show, with show adding the position under "key".
 */
package app.tracking3

import analytics.tracking.EventTracker

class LoginNoticeTracker(private val by: String) : EventTracker {
    fun trackLogin(vararg pairs: Pair<String, String>) {
        logAction("login_notice", "by" to by, *pairs)
    }

    fun trackClick() {
        trackLogin("type" to "click")
    }

    fun trackPosition(pos: Int) {
        trackLogin("type" to "show", "key" to pos.toString())
    }
}
