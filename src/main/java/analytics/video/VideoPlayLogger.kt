package analytics.video

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/** Reports the start and the end of a video's stream analysis (event "video_analyse"). */
object VideoPlayLogger : EventTracker {

    fun logPlayBegin(analysisId: String, url: String, aim: String, loc: String, lanvoTix: ILanvoTixTransmit?) {
        logAction(
            "video_analyse", "type" to "begin", "nly_id" to analysisId, "url" to url, "aim" to aim,
            "loc" to loc, "refer" to lanvoTix?.refer, "from" to lanvoTix?.from
        )
    }

    fun logPlayComplete(
        analysisId: String, url: String, aim: String, loc: String, type: String, message: String?,
        needGenSig: Boolean?, durationMs: Long, lanvoTix: ILanvoTixTransmit?
    ) {
        logAction(
            "video_analyse", "type" to type, "nly_id" to analysisId, "url" to url, "aim" to aim,
            "loc" to loc, "msg" to message, "needGenSig" to needGenSig?.toString(),
            "time" to durationMs.toString(), "refer" to lanvoTix?.refer, "from" to lanvoTix?.from
        )
    }
}
