package com.ixvonex.module.risk_impl.ytplayer

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import overlay.FloatingOverlay

/**
 * The minimalist page's floating player: the IFrame player with its control overlay on top, shown
 * in a floating window. A tap shows or hides the controls, a double tap plays or pauses, the close
 * button pauses and closes the window.
 */
internal class YTPlayerContainerView(context: Context) : FrameLayout(context) {

    private val player = YTPlayer(context)

    private val overlayView = YTPlayerOverlayView(context)

    private val floatModeHelper: FloatingOverlay

    init {
        addView(player, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        overlayView.ytPlayer = player
        floatModeHelper = FloatingOverlay(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                overlayView.visibility =
                    if (overlayView.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                overlayView.onPlaybackButtonClick()
                return true
            }
        })
        floatModeHelper.attachTouchListener(overlayView)
        overlayView.listener = object : YTPlayerOverlayView.CloseClickListener {
            override fun onCloseClick() {
                player.pause()
                floatModeHelper.hide()
            }
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        player.setLifecycleOwner(lifecycleOwner)
        overlayView.setLifecycleOwner(lifecycleOwner)
    }

    fun getFloatModeHelper(): FloatingOverlay = floatModeHelper

    /** Loads the video of a watch url (its "v" and "t" parameters); other urls are ignored. */
    fun play(videoUrl: String) {
        player.openVideoUrl(videoUrl)
    }
}
