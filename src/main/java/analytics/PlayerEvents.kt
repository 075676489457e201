package analytics

import app.playqueue.PlayQueue
import app.playqueue.PlaylistPlayQueue
import com.ixvonex.buried_point_interface.ILanvoTixManager
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import ad.scene.Scene

/**
 * The player's UI events (event `player_action`): which player (its log name, "none" without a
 * player), what it holds ("playlist", "video" or "none") and the page the action came from.
 */
object PlayerEvents {

    private fun queueName(queue: PlayQueue?) = when (queue) {
        null -> "none"
        is PlaylistPlayQueue -> "playlist"
        else -> "video"
    }

    private fun log(action: String, type: MainPlayer.PlayerType?, queue: PlayQueue?, vararg extra: Pair<String, String>) {
        ILanvoTixManager.getInstance().log(
            "player_action",
            "action" to action, "player" to (type?.logName ?: "none"), "queue" to queueName(queue), *extra
        )
    }

    @JvmStatic
    fun logClose(type: MainPlayer.PlayerType?, queue: PlayQueue?, page: Scene) =
        log("close", type, queue, "page" to page.sceneName)

    @JvmStatic
    fun logPlay(type: MainPlayer.PlayerType?, queue: PlayQueue?, page: Scene) =
        log("play", type, queue, "page" to page.sceneName)

    @JvmStatic
    fun logExpand(type: MainPlayer.PlayerType?, queue: PlayQueue?) = log("expand", type, queue)

    /** [orientation] is the Configuration value: 1 portrait, 2 landscape. */
    @JvmStatic
    fun logOrientation(page: Scene, orientation: Int) {
        ILanvoTixManager.getInstance().log(
            "player_action",
            "action" to "orientation", "page" to page.sceneName,
            "orientation" to if (orientation == 2) "landscape" else "portrait"
        )
    }
}
