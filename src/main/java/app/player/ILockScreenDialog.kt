/*
 * Contract for a lock-screen playback dialog: callers push video details and play state into it,
 * show it through a FragmentManager, and receive user controls through ControlListener.
 */
package app.player

import androidx.fragment.app.FragmentManager

interface ILockScreenDialog {
    interface ControlListener {
        fun onPlayNext()
        fun onPlayPrevious()
        fun onPlayPause()
        fun onFullScreen()
        fun onClose()
        fun onSeek()
    }

    fun showVideoInfo(
        thumbnailUrl: String, title: String, channelName: String,
        hasPre: Boolean, hasNext: Boolean
    )
    fun hide()
    fun updatePlayState(playingState: Int)
    fun showDialog(fragmentManager: FragmentManager)
}
