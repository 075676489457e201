/*
 * Sends "unauthorized" tracking events through the report call of TrackingReporter, always tagged
 * with the service name and given a type of show, cancel or login.
 */
package app.auth.events

import analytics.events.TrackingReporter

object UnauthorizedEventReporter : TrackingReporter {

    /**
     * Extra pairs follow the tag, so cancel also carries its scene.
     */
    fun reportEvent(serviceName: String, vararg pair: Pair<String, String>) {
        report(
            "unauthorized",
            "tag" to serviceName,
            *pair
        )
    }

    fun reportShow(serviceName: String) {
        reportEvent(serviceName, *arrayOf("type" to "show"))
    }

    fun reportCancel(scene: String, serviceName: String) {
        reportEvent(serviceName, "type" to "cancel", "scene" to scene)
    }

    fun reportLogin(serviceName: String) {
        reportEvent(serviceName, "type" to "login")
    }
}
