/*
 * Serializable playlist detail for the video page, with every field defaulted. Its helpers find
 * the selected video's position and decide whether like and share actions apply, based on login
 * state and the share config.
 */
package playlist.video

import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.share_interface.IShareConfProvider
import java.io.Serializable

class VideoDetailPlaylistInfo(
    val id: String = "",
    val url: String = "",
    private val image: String = "",
    val title: String = "",
    private val desc: String = "",
    val contentType: String = "playlist",
    private val channelId: String = "",
    private val channelUrl: String = "",
    private val channelImage: String = "",
    val channelName: String = "",
    private val browserId: String = "",
    private val videoCount: String = "",
    val isLike: Boolean = false,
    val likeParams: String = "",
    val removeLikeParams: String = "",
    private val viewCount: String = "",
    private val lastUpdateTime: String = "",
    private val hasMoreVideo: Boolean = false,
    val videoList: List<PlaylistVideoWrapper> = ArrayList()
) : Serializable {

    /**
     * Returns the index of the first selected video, or -1 when the list is empty or no video is
     * selected.
     */
    fun indexOfSelectedVideo(): Int {
        videoList.forEachIndexed { index, videoItem ->
            if (videoItem.isSelected) {
                return index
            }
        }
        return -1
    }

    /**
     * Logged-out users always get true, while logged-in users need a non-empty likeParams.
     */
    fun isLikeActionNeeded(): Boolean {
        if (!IAccountComponent.isLogin()) {
            return true
        }
        return likeParams.isNotEmpty()
    }

    fun isShareable(): Boolean {
        // Sharing needs the share config to be open and is refused for the ids WL and LL.
        return IShareConfProvider.getShareConf().isOpen() && id != "WL" && id != "LL"
    }
}
