/*
 * Sends one deep_link analytics event with type, inside or outside origin and message, adding a by
 * field only when type is done and by is non-empty.
 */
package app.deeplink2

import analytics.tracking.EventTracker

internal object DeepLinkReporter : EventTracker {

    fun trackDeepLink(type: String, isFromOutSide: Boolean, msg: String, by: String? = null) {
        val ptr = mutableListOf("type" to type, "from" to if (isFromOutSide) "outside" else "inside", "msg" to msg)
        if (type == "done" && !by.isNullOrEmpty()) {
            ptr.add("by" to by)
        }
        logEvent("deep_link", *ptr.toTypedArray())
    }
}
