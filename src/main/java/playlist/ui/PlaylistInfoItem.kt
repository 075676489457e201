/*
 * Binds the playlist control row with play-all, play, share and save buttons. bindView pushes
 * three enable flags into the binding, picks the save icon from the like state, and wires each
 * button. The two play buttons make the same clickPlay call and differ only in a boolean. Share
 * builds a fresh transmit object on every click, and save hands off to the onChangeLike callback
 * given by the owner.
 */
package playlist.ui

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.playlist.binding.PlaylistInfoBinding
import app.recycler.ViewBindingAdapter
import app.util.getStyledResourceId
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.playlist_impl.PlaylistApp
import com.ixvonex.module.playlist_interface.IPlaylistItemEvent
import com.ixvonex.module.share_interface.IShareConfProvider
import com.ixvonex.module.share_interface.IShareManager
import playlist.model.PlaylistDetailDelegate
import res.IconResources
import yx.LayoutIds

class PlaylistInfoItem(
    val playlistInfo: PlaylistDetailDelegate,
    private val onChangeLike: (View, PlaylistDetailDelegate) -> Unit,
    private val lanvoTixTransmit: ILanvoTixTransmit
) : ViewBindingAdapter<PlaylistInfoBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.layout_playlist_controller_item
    }

    override fun createBinding(itemView: View): PlaylistInfoBinding {
        return PlaylistInfoBinding.bindView(itemView)
    }

    override fun bindView(
        binding: PlaylistInfoBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.hasVideos = playlistInfo.videoList.isNotEmpty()
        binding.likeEnabled = isLikeEnabled()
        // Watch later ("WL") and liked videos ("LL") can't be shared
        binding.shareEnabled =
            IShareConfProvider.getShareConf().isOpen() && playlistInfo.id != "WL" && playlistInfo.id != "LL"
        // Play-all passes true as the last clickPlay argument, while ivPlay below passes false;
        // the other arguments are the same.
        binding.ivPlayAll.setOnClickListener {
            IPlaylistItemEvent.service.clickPlay(
                it,
                playlistInfo.id,
                playlistInfo.videoList,
                lanvoTixTransmit,
                true
            )
        }
        // The icon reflects isLike only at bind time, so a like change shows only after the row is
        // bound again.
        val likeIcon = if (playlistInfo.isLike) {
            IconResources.likedIcon
        } else {
            IconResources.notLikedIcon
        }
        binding.ivSave.setImageDrawable(
            AppCompatResources.getDrawable(
                PlaylistApp.app,
                getStyledResourceId(binding.ivSave, likeIcon)
            )
        )
        binding.ivPlay.setOnClickListener {
            IPlaylistItemEvent.service.clickPlay(
                it,
                playlistInfo.id,
                playlistInfo.videoList,
                lanvoTixTransmit,
                false
            )
        }
        binding.ivShare.setOnClickListener {
            IShareManager.shareLink(
                playlistInfo.title,
                playlistInfo.url,
                ILanvoTixTransmitManager.createTransmit("playlist").apply {
                    addParam("info", "playlist")
                }
            )
        }
        binding.ivSave.setOnClickListener {
            onChangeLike(it, playlistInfo)
        }
    }

    /**
     * Logged-out users always get true; logged-in users get true only when likeParams is
     * non-empty.
     */
    fun isLikeEnabled(): Boolean {
        return if (IAccountComponent.isLogin()) {
            playlistInfo.likeParams.isNotEmpty()
        } else {
            true
        }
    }
}
