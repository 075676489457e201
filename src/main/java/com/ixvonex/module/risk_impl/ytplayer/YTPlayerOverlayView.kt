/*
 * Draws a close, a play/pause and a mute button over a YTPlayer and turns their clicks into calls
 * on that player or on a CloseClickListener. Set ytPlayer before calling setLifecycleOwner,
 * because only then does that method start collecting playerStateFlow, which drives the play/pause
 * icon. Clicks made while no player is set do nothing.
 */
package com.ixvonex.module.risk_impl.ytplayer

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import app.runtime.DrawableIds
import app.runtime.LayoutIds
import app.runtime.ViewIds
import app.util.setImageByAttr
import androidx.lifecycle.LifecycleOwner
import lifecycle.scopeOf

/**
 * Overlay view with a close button, a play/pause button and a mute button.
 */
internal class YTPlayerOverlayView(context: Context) : FrameLayout(context) {

    private val closeButton: ImageButton
    private val playbackButton: ImageButton
    private val muteButton: ImageButton

    var listener: CloseClickListener? = null
    /**
     * Each click reads this again, so it can be swapped later, but setLifecycleOwner only follows
     * the player that was set at the time of that call.
     */
    var ytPlayer: YTPlayer? = null

    init {
        // Inflates with this view as the root, so the three lookups below search inside it, and
        // requireViewById throws if an id is missing.
        inflate(context, LayoutIds.ytPlayerOverlay, this)

        closeButton = ViewCompat.requireViewById(this, ViewIds.insideCloseButton)
        playbackButton = ViewCompat.requireViewById(this, ViewIds.playbackButton)
        muteButton = ViewCompat.requireViewById(this, ViewIds.muteButton)

        closeButton.setOnClickListener { listener?.onCloseClick() }

        playbackButton.setOnClickListener {
            onPlaybackButtonClick()
        }

        muteButton.setOnClickListener {
            onMuteButtonClick()
        }
    }

    /**
     * The mute icon shows the state just requested: a muted player is unmuted and shows volumeUp.
     * Nothing else updates this icon.
     */
    private fun onMuteButtonClick() {
        ytPlayer?.let { player ->
            if (player.isMuted()) {
                player.unmute()
                muteButton.setImageByAttr(DrawableIds.volumeUp)
            } else {
                player.mute()
                muteButton.setImageByAttr(DrawableIds.volumeOff)
            }
        }
    }

    /**
     * This only asks the player to change; the icon follows later, when playerStateFlow reports
     * the new state. BUFFERING counts as playing, so a click during buffering pauses.
     */
    fun onPlaybackButtonClick() {
        ytPlayer?.let { player ->
            when (player.playerState) {
                "PLAYING", "BUFFERING" -> player.pause()
                else -> player.play()
            }
        }
    }

    // Updates the playback icon for the given player state
    private fun updatePlaybackIcon(state: String) {
        when (state) {
            "PLAYING", "BUFFERING" -> playbackButton.setImageByAttr(DrawableIds.pause)
            else -> playbackButton.setImageByAttr(DrawableIds.play)
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // With no player set, nothing is collected and the playback icon is never updated. Each
        // call starts another collector.
        ytPlayer?.let { player ->
            lifecycleOwner.scopeOf().launchWhenStarted {
                player.playerStateFlow.collect { state ->
                    updatePlaybackIcon(state)
                }
            }
        }
    }

    interface CloseClickListener {
        fun onCloseClick()
    }
}
