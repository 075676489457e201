/*
 * Builds content-report events as string pairs and sends them through the tracker's trackAction
 * under the event name content_report. Open and send events put a type pair first and then append
 * the pairs taken from the transmit object.
 */
package buried.report

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object LanvoTixReporter : EventTracker {

    fun reportOpen(transmit: ILanvoTixTransmit) {
        reportContent(
            *listOf(
                "type" to "open",
                *transmit.toPairArray()
            ).toTypedArray()
        )
    }

    fun reportContent(
        vararg params: Pair<String, String>
    ) {
        trackAction("content_report", *params)
    }

    fun reportSend(
        id: String?,
        url: String?,
        title: String?,
        contentType: String,
        reportType: String,
        isSuccess: Boolean,
        transmit: ILanvoTixTransmit
    ) {
        reportContent(
            *listOf(
                "type" to "send",
                "id" to (id ?: ""),
                "url" to (url ?: ""),
                "title" to (title ?: ""),
                "url_type" to contentType,
                "report_type" to reportType,
                "result" to if (isSuccess) "1" else "0",
                *transmit.toPairArray()
            ).toTypedArray()
        )
    }

}
