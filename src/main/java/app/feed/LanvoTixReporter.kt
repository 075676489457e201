/*
 * Logs a "page_data" event whose type string encodes the start kind, and the end kind for results,
 * of a paging event. The transmit object's pairs are appended.
 */
package app.feed

import analytics.tracking.EventTracker
import app.paging2.PageEndResult
import app.paging2.PageEvent
import app.paging2.PageLoading
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

internal class LanvoTixReporter(private val buTransmit: ILanvoTixTransmit) : EventTracker {

    fun logPageState(notify: PageEvent<*>) {
        val type = when (notify) {
            is PageLoading -> "start#${notify.startType}"
            is PageEndResult -> "end#${notify.endType}|-|start#${notify.startType}"
        }
        logEvent(
            "page_data",
            "type" to type,
            *buTransmit.toPairArray()
        )
    }

}
