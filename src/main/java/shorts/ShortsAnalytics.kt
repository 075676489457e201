/*
 * Sends every shorts event under the one "shorts" event type, with a "type" parameter and a "key"
 * parameter only when key is non-null.
 */
package shorts

import analytics.tracking.EventTracker

object ShortsAnalytics : EventTracker {

    private val TYPE_SHORTS = "shorts"

    fun logEvent(type: String, key: String? = null) {
        return sendEvent(
            TYPE_SHORTS,
            *listOfNotNull(
                "type" to type,
                key?.let {
                    "key" to it
                }
            ).toTypedArray()
        )
    }
}
