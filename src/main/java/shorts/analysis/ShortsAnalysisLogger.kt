/*
 * Records the start and end of a shorts analysis as "shorts_analyse" events through
 * EventTracker.logEvent, and writes each one to Timber under the ShortsAnalysis tag. The pair
 * helpers build the key-value parameters. Each event carries the caller's uuid under nly_id
 * together with the aim, the video id and the login state.
 */
package shorts.analysis

import app.history2.ShortsPlayerInfoHolder
import com.ixvonex.module.account_interface.IAccountComponent
import analytics.tracking.EventTracker
import timber.log.Timber

/**
 *  @Description:
 * <pre>
 *  1.视频开始
 *  2.视频失败
 *  3.视频完成
 * </pre>
 *
 */
object ShortsAnalysisLogger: EventTracker {

    fun videoIdPair(videoId: String): Pair<String,String>{
        return "id" to videoId
    }
    
    fun typePair(type: String): Pair<String,String> {
        return "type" to type
    }
    
    fun analyseIdPair(analyseId: String): Pair<String,String> {
        return "nly_id" to analyseId
    }
    
    fun aimPair(aim: String): Pair<String,String> {
        return "nly_aim" to aim
    }
    
    fun timePair(time: Long): Pair<String,String> {
        return "time" to time.toString()
    }

    /**
     * A null message is sent as an empty string, so the msg parameter is always present.
     */
    fun msgPair(msg: String?): Pair<String,String> {
        return "msg" to (msg ?: "")
    }

    /**
     * The value is the second element of IAccountComponent.loginState, read again on every event.
     */
    fun loginPair():Pair<String,String> {
        return "login" to IAccountComponent.loginState.second
    }
    
    private const val TAG = "ShortsAnalysis"
    
    fun logBegin(uuid: String,aim: String,videoId: String) {
        Timber.tag(TAG).i("logBegin - videoId: %s, uuid: %s",videoId,uuid)
        // The begin event carries no time or msg parameter; only logEnd adds them.
        logEvent("shorts_analyse",
            typePair("begin"),
            analyseIdPair(uuid),
            aimPair(aim),videoIdPair(videoId),loginPair())
    }
    
    /**
     * Picks the result type in this order: a cancel always wins, then a missing info gives "fail",
     * else isPlayable gives "succ" or "unplayable". For example, isCanceled false with info null
     * gives "fail".
     */
    fun logEnd(uuid: String, aim: String, videoId: String, isCanceled: Boolean, timeMs:Long, info: ShortsPlayerInfoHolder? = null, status: String? = null) {
        val playable = info?.isPlayable()
        val type = when {
            isCanceled -> "cancel"
            playable == null -> "fail"
            playable -> "succ"
            else -> "unplayable"
        }
        // The status string only reaches the event as msg, and null becomes empty.
        Timber.tag(TAG).i("logEnd - videoId: %s, uuid: %s, type: %s, status: %s, time: %s",videoId,uuid,type,status,timeMs)
        logEvent("shorts_analyse",
            typePair(type),
            analyseIdPair(uuid),
            aimPair(aim),videoIdPair(videoId),timePair(timeMs),msgPair(status),loginPair())
    }
}
