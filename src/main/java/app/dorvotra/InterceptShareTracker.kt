/*
 * Logs steps of the share intercept and unlock flow as "share_intercept" events. Each step goes
 * through share, tagged with a "type" pair from typePair.
 */
package app.dorvotra

import analytics.tracking.EventTracker
import app.refresh.RefreshManager

object InterceptShareTracker : EventTracker {

    fun typePair(type: String) = "type" to type

    fun share(
        vararg pairs: Pair<String, String>
    ) {
        logEvent("share_intercept", *pairs)
    }

    fun interceptOrUnlockShow(
        isChooseDownload: Boolean
    ) {
        share(
            typePair(if (isChooseDownload) "intercept_show" else "unlock_show")
        )
    }

    fun unlockClick() {
        share(typePair("unlock_click"))
    }

    fun unlockResult() {
        // RefreshManager.refresh() is called each time this event is built, and its Boolean is
        // recorded as "1" or "0".
        share(
            typePair("unlock_result"),
            "result" to if (RefreshManager.refresh()) "1" else "0"
        )
    }

    fun retryClick() {
        share(typePair("retry_click"))
    }

    fun restartClick() {
        share(typePair("restart_click"))
    }
}
