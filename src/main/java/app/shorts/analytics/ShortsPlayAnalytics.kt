package app.shorts.analytics

import android.os.SystemClock
import app.history2.ShortsPlayerInfoHolder
import app.youtube.source.QueueItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import logging.Logger
import java.util.UUID

/**
 * The Shorts player's play sessions: a session opens when the user starts a short (reported as
 * "open"), the media it prepares is noted, and opening a regular video ends the Shorts media that
 * was playing, so its session is closed under the given scene.
 */
object ShortsPlayAnalytics {
    private const val TAG = "ShortsPlayAnalytics"

    /** The player of the Shorts pager and its track selector, set when the player is built. */
    var player: ExoPlayer? = null
        private set
    var trackSelector: MappingTrackSelector? = null
        private set

    /** How each video's media was prepared ("preload", "precache" or "play"). */
    private val prepareScenes = HashMap<String, String>()

    fun attachPlayer(player: ExoPlayer, trackSelector: MappingTrackSelector?) {
        this.player = player
        this.trackSelector = trackSelector
    }

    fun onPreparePlayMedia(scene: String, info: ShortsPlayerInfoHolder) {
        prepareScenes[info.getData().id] = scene
        Logger.t(TAG).d("Shorts - onPreparePlayMedia(%s), analyseId: %s", scene, info.getAnalyseId())
    }

    fun onPrepareMediaSource(videoId: String, mediaSource: MediaSource) {
        Logger.t(TAG).d("Shorts - onPrepareMediaSource(%s), id: %s", prepareScenes[videoId], videoId)
    }

    fun prepareSceneOf(videoId: String): String? = prepareScenes[videoId]

    /** When the Shorts page was opened (elapsed realtime), for the page age of each report. */
    object PageOpenTimer {
        val instance get() = this
        var openTime = 0L
            private set

        fun recordOpenTime(time: Long) {
            openTime = time
        }

        fun pageAgeMs(): Long = if (openTime == 0L) 0L else SystemClock.elapsedRealtime() - openTime
    }

    object PlayerEventLogger {
        val instance get() = this

        /** The Shorts video whose session is open, or null. */
        var openVideoId: String? = null
        var playId: String? = null
            private set

        fun onUserOpenMedia(scene: String, item: QueueItem, transmit: ILanvoTixTransmit?) {
            val id = UUID.randomUUID().toString()
            playId = id
            openVideoId = item.videoId
            ShortsPlayReporter.reportOpen(
                id,
                item.videoId,
                scene,
                transmit?.getParam(ILanvoTixTransmit.KEY_REFER)?.second ?: "",
                transmit?.getParam(ILanvoTixTransmit.KEY_FROM)?.second ?: "",
                PageOpenTimer.pageAgeMs(),
                item.width,
                item.height
            )
        }

        @JvmStatic
        fun onUserCloseMedia(scene: String) {
            val videoId = openVideoId ?: return
            openVideoId = null
            Logger.t(TAG).d("Shorts - onUserCloseMedia(%s), id: %s", scene, videoId)
        }
    }
}
