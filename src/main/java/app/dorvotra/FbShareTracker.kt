/*
 * Reports Facebook SDK share lifecycle events (start, success, fail with its message, cancel) as
 * "type" pairs under the "fb_share_sdk" event through the inherited logEvent.
 */
package app.dorvotra

import analytics.tracking.EventTracker

object FbShareTracker : EventTracker {

    fun start() {
        report("type" to "start")
    }

    fun success() {
        report("type" to "success")
    }

    fun fail(errorMsg: String) {
        report("type" to "fail", "msg" to errorMsg)
    }

    fun cancel() {
        report("type" to "cancel")
    }

    fun report(vararg pairs: Pair<String, String>) {
        logEvent("fb_share_sdk", *pairs)
    }
}
