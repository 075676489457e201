/*
 * Sends download analytics through the inherited report call under the "download" or
 * "download_saf" event names. The small *Pair helpers each build one key/value entry, which
 * callers gather into a list and pass to reportDownload along with any extra pairs.
 */
package analytics.download

import analytics.events.TrackingReporter
import mission.AdSlotBase
import mission.Event

object DownloadTracker : TrackingReporter {

    @JvmStatic
    fun reportSafResult(isSuccess: Boolean) {
        report("download_saf", "type" to if (isSuccess) "succ" else "fail")
    }

    @JvmStatic
    fun reportSafStar() {
        report("download_saf", "type" to "star")
    }

    @JvmStatic
    fun reportDownload(list: MutableList<Pair<String, String>>, vararg pairs: Pair<String, String>) {
        // The extra pairs are appended to the caller's own list, so they remain in it after the
        // call returns.
        list.addAll(pairs)
        report("download", *list.toTypedArray())
    }


    @JvmStatic
    fun typePair(type: String) = "type" to type
    @JvmStatic
    fun elapsedTimePair(timestamp: Long) = "time" to ((System.currentTimeMillis() - timestamp) / 1000).toString()
    /**
     * A null source is sent as the text "null", not dropped.
     */
    @JvmStatic
    fun sourcePair(source: String?) = "source" to source.toString()
    @JvmStatic
    fun missionStatePair(mission: Event) = "state" to if (mission is AdSlotBase) "finish" else "no_finish"
    @JvmStatic
    fun errorPair(error: String) = "error" to error
}
