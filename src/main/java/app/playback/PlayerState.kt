package app.playback

import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import free.tube.premium.mariodev.tuber.ptoapp.player.PlayerControlsView

/**
 * 播放器状态容器。
 */
object PlayerState {
    var enabled = false

    var title: String? = null

    /** The quality label the player last switched to; cleared when another player takes over. */
    var qualityLabel: String? = null

    /** 当前视图模式类型 */
    var viewMode: MainPlayer.PlayerType = MainPlayer.PlayerType.VIDEO

    /**
     * Null by default; readers must null-check before using the controls view.
     */
    var player: PlayerControlsView? = null
}
