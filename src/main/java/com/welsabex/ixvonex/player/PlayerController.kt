/*
 * Wraps one queue-backed player and mirrors whether it is really playing into a StateFlow that
 * observers can collect. At construction it sizes track selection to the display and registers a
 * listener that refreshes that state on selected events. bindLifecycle drives restart, stop and
 * release from a LifecycleOwner's events. The active flag is cleared by release and set again by
 * restart. Replay and restart first log an open-media event with the optional transmit.
 */
package com.welsabex.ixvonex.player

import android.content.Context
import android.os.Build
import android.os.SystemClock
import app.history2.PlayerInfoRepository
import app.shorts.analytics.ShortsPlayAnalytics
import app.youtube.source.PlayerQueue
import app.youtube.source.QueueItem
import app.youtube.source.QueueListener
import app.youtube.source.QueuePlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ui.PlayerView
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlayerController private constructor(
        val context: Context,
        private val lanvoTixTransmit: ILanvoTixTransmit?
) {
    /**
     * player and queue are the same object, and the init block casts it to Player, so the factory
     * must return something that implements all three.
     */
    private val player = QueuePlayer.FACTORY.create(context)
    private val queue: PlayerQueue = player
    /**
     * Read only in the ON_RESUME branch of bindLifecycle, where false forces a restart even when
     * keepPlaying is off.
     */
    private var active = true
    private val playingState = MutableStateFlow(false)
    private val playingStateFlow: StateFlow<Boolean> = playingState
    private var playerView: PlayerView? = null

    init {
        // Passing false for orientation change makes track selection use the display's width and
        // height exactly as measured.
        val point = Util.getCurrentDisplayModeSize(context)
        (queue as Player).setTrackSelectionParameters((queue as Player).getTrackSelectionParameters().buildUpon().setViewportSize(point.x, point.y, false).build())
        player.addListener(object : QueueListener {
            override fun onEvents(player: Player, events: Player.Events) {
                // Events 4 and 5 trigger a refresh of the playing state
                if (events.contains(4) || events.contains(5)) {
                    updatePlayingState()
                }
            }
        })
    }

    fun addListener(listener: QueueListener) {
        player.addListener(listener)
    }

    fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    fun getCurrentItem(): QueueItem? {
        return queue.getItem(queue.getCurrentIndex())
    }

    /**
     * Reports only the play-when-ready intent; isPlayingNow also checks the playback state, so the
     * two can disagree while paused by the player.
     */
    fun isPlaying(): Boolean {
        return player.getPlayWhenReady()
    }

    /**
     * StateFlow drops repeated equal values, so collectors see only changes between true and
     * false.
     */
    fun getPlayingState(): StateFlow<Boolean> = playingStateFlow

    fun getQueue(): PlayerQueue {
        return queue
    }

    fun getTrackInfo(index: Int): PlayerInfoRepository.AnalysisResult? {
        return player.getPlaybackInfo(index)
    }

    fun isPlayingNow(): Boolean {
        // Only playback states 2 and 3 follow the play-when-ready flag
        return when (player.getPlaybackState()) {
            1 -> false
            2,
            3 -> player.getPlayWhenReady()
            else -> false
        }
    }

    fun release() {
        active = false
        player.release()
    }

    fun removeListener(listener: QueueListener) {
        player.removeListener(listener)
    }

    /**
     * Replays by skipping to the index that is already current.
     */
    fun replay() {
        getCurrentItem()?.let {
            ShortsPlayAnalytics.PlayerEventLogger.instance.onUserOpenMedia("replay", it, lanvoTixTransmit)
        }
        queue.skipTo(queue.getCurrentIndex())
    }

    /**
     * With keepPlaying true, playback restarts on every resume and stops on pause; with false it
     * restarts on start and stops on stop, and restart sets active, so the following resume does
     * not restart again. Each call adds another observer.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner, keepPlaying: Boolean) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        if (!keepPlaying) restart()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        if (keepPlaying || !active) {
                            restart()
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        if (keepPlaying) stop()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        if (!keepPlaying) stop()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        release()
                    }
                    else -> Unit
                }
            }

        })
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    fun setPlayerView(playerView: PlayerView) {
        // The old view must be read before it is overwritten; on the first call it is null and
        // only the new view is attached.
        PlayerView.switchTargetView(player, this.playerView, playerView)
        this.playerView = playerView
    }

    fun restart() {
        getCurrentItem()?.let {
            ShortsPlayAnalytics.PlayerEventLogger.instance.onUserOpenMedia("restart", it, lanvoTixTransmit)
        }
        // Set before starting playback so a following ON_RESUME does not trigger a second restart.
        active = true
        player.startPlayback()
    }

    fun stop() {
        player.stop()
    }

    /**
     * Public, so callers can force a refresh outside the event listener.
     */
    fun updatePlayingState() {
        playingState.value = isPlayingNow()
    }

    companion object {
        /**
         * True on Android 6.0 (API 23) and older.
         */
        val legacyApi = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M

        /**
         * The only way to build an instance, since the constructor is private.
         */
        fun create(context: Context, lanvoTixTransmit: ILanvoTixTransmit?): PlayerController {
            return PlayerController(context, lanvoTixTransmit)
        }

        /**
         * Uses elapsedRealtime, which counts from boot including deep sleep and is unaffected by
         * wall-clock changes; it needs no controller instance.
         */
        fun recordElapsedTime() {
            ShortsPlayAnalytics.PageOpenTimer.instance.recordOpenTime(SystemClock.elapsedRealtime())
        }
    }

}
