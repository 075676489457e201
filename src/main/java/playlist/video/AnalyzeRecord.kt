/*
 * Serializable analysis record with start and end times, id, expiry flag and aim, read back from a
 * StreamInfo's extra slot.
 */
package playlist.video

import playback.StreamInfo
import java.io.Serializable

class AnalyzeRecord : Serializable {

    companion object {

        @JvmStatic
        fun fromHolder(streamInfo: StreamInfo?): AnalyzeRecord? {
            if (streamInfo == null) {
                return null
            }
            val extra = streamInfo.extra
            // A safe cast gives null when extra holds another type.
            return extra as? AnalyzeRecord
        }
    }

    var analyzeStartTime = 0L
    var analyzeEndTime = 0L
    var analyzeId = ""
    var isExpired = false
    var analyzeAim = ""
}
