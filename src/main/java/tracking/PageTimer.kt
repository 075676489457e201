/*
 * Times a page's loading and reports each stage as a music event through LanvoTixReporter.
 * reportStart must run first to record the start time; later show or fail events carry the time
 * elapsed since then.
 */
package tracking

import android.os.SystemClock
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/**
 * page 计时埋点工具
 */
class PageTimer(
    private val transmit: ILanvoTixTransmit,
    private val page: String,
    private val scene: String = ""
) {

    /**
     * Zero means reportStart has not run; it is never reset, so repeated events all measure from
     * the latest start.
     */
    private var startTime: Long = 0

    fun reportStart() {
        reportEvent("start")
    }

    fun reportShow(size: Int) {
        reportEvent("show", "size" to size.toString())
    }

    fun reportShowCounts(size: Int, operationSize: Int, exploreSize: Int, homeSize: Int) {
        // Counts are joined with #, so 2, 5 and 0 become "2#5#0".
        reportEvent(
            "show",
            "size" to size.toString(),
            "count" to "$operationSize#$exploreSize#$homeSize"
        )
    }

    fun reportFail() {
        reportEvent("fail")
    }

    fun reportEvent(type: String, vararg otherPairs: Pair<String, String>) {
        val timePair: Pair<String, String>?
        if (type == "start") {
            startTime = SystemClock.elapsedRealtime()
            timePair = null
        } else {
            // 未开始计时则不上报
            if (startTime == 0L) return
            // elapsedRealtime keeps counting through wall-clock changes; a start at 10,000 and a
            // show at 12,500 gives "2500".
            timePair = "time" to (SystemClock.elapsedRealtime() - startTime).toString()
        }

        LanvoTixReporter.reportMusic(
            transmit,
            *mutableListOf<Pair<String, String>>().apply {
                add("type" to type)
                add("page" to page)
                add("scene" to scene)
                timePair?.let { add(it) }
                addAll(otherPairs)
            }.toTypedArray()
        )
    }

    companion object

}
