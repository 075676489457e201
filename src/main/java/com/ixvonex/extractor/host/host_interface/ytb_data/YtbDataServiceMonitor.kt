/*
 * Times one data-service request and logs ytb_data_monitor analytics events for it. The
 * constructor derives a tag and a page label from the request params. start records the clock and
 * logs start. end logs done or fail with the elapsed milliseconds, so start must be called before
 * end.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data

import android.os.SystemClock
import analytics.tracking.EventTracker
import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getString

class YtbDataServiceMonitor(params: JsonObject): EventTracker {

    private val tag = params.getString("serviceName", params.toString())
    /**
     * A non-blank nextPage gives "more"; an empty or blank one gives "first".
     */
    private val page = if (params.getString("nextPage").isNotBlank()) "more" else "first"

    private var startTime: Long = 0

    private fun ytbDataMonitorLog (
        type: String,
        vararg pairs: Pair<String, String>
    ) {
        log(
            "ytb_data_monitor",
            "type" to type,
            "tag" to tag,
            "page" to page,
            *pairs
        )
    }

    fun start() {
        startTime = SystemClock.elapsedRealtime()
        ytbDataMonitorLog("start")
    }

    fun end(result: JsonObject?) {
        // Any code other than 200 logs fail, including the fallback 4040404.
        val code = result.getInt("code", 4040404)
        // For example, a start at 1000 ms and an end at 1350 ms give tm "350". If start was never
        // called, startTime stays 0 and tm is the full elapsedRealtime value.
        val time = (SystemClock.elapsedRealtime() - startTime).toString()
        if (code == 200) {
            ytbDataMonitorLog(
                "done",
                "tm" to time
            )
        } else {
            ytbDataMonitorLog(
                "fail",
                "tm" to time,
                "code" to code.toString()
            )
        }
    }
}
