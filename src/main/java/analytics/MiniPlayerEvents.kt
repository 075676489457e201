package analytics

import com.ixvonex.buried_point_interface.ILanvoTixManager

/**
 * The mini player's events (event `mini_player`). `queue` is "playlist" for a playlist queue,
 * "video" for any other queue and "none" when there is no queue (null).
 */
object MiniPlayerEvents {

    private fun queueName(playlistQueue: Boolean?) = when (playlistQueue) {
        null -> "none"
        true -> "playlist"
        false -> "video"
    }

    private fun log(action: String, playlistQueue: Boolean?, page: String, vararg extra: Pair<String, String>) {
        ILanvoTixManager.getInstance().log(
            "mini_player",
            "action" to action, "queue" to queueName(playlistQueue), "page" to page, *extra
        )
    }

    /** The user tapped close; the confirmation may still follow. */
    @JvmStatic
    fun logCloseClick(playlistQueue: Boolean?, page: String) = log("close_click", playlistQueue, page)

    /** The mini player was closed. */
    @JvmStatic
    fun logClose(playlistQueue: Boolean?, page: String) = log("close", playlistQueue, page)

    /** The mini player was expanded to the detail page; [byClick] tells a tap from a drag. */
    @JvmStatic
    fun logExpand(playlistQueue: Boolean?, byClick: Boolean, page: String) =
        log("expand", playlistQueue, page, "by_click" to byClick.toString())
}
