/*
 * Binds one video row of a playlist. Tapping the progress bar view opens the video, and tapping
 * the broken-image view opens the more menu. Both calls go through the shared playlist event
 * service with this item's playlist id and transmit. The more menu also gets a delete action when
 * the video offers one.
 */
package playlist.ui

import android.view.View
import app.playlist.binding.ProgressBinding
import app.recycler.ViewBindingAdapter
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.util.option
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.playlist_interface.IPlaylistItemEvent
import playlist.model.VideoDelegate
import yx.LayoutIds

class PlaylistVideoItem(
    private val playlistId: String,
    val videoItem: VideoDelegate,
    private val onDeleteVideo: (mainId: String, action: IBusinessActionItem, videoDelegate: VideoDelegate, listItem: ListItem) -> Unit,
    private val lanvoTixTransmit: ILanvoTixTransmit
) : ViewBindingAdapter<ProgressBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.layout_video_list_item
    }

    override fun createBinding(itemView: View): ProgressBinding {
        return ProgressBinding.bindView(itemView)
    }

    override fun bindView(binding: ProgressBinding, position: Int, payloads: List<Any>) {
        binding.setPresenter(videoItem)
        binding.libListLoadingStateProgressBar.setOnClickListener {
            IPlaylistItemEvent.service.clickVideoItem(
                it,
                playlistId,
                videoItem,
                lanvoTixTransmit
            )
        }
        binding.libListLoadingStateImageBroken.setOnClickListener {
            IPlaylistItemEvent.service.clickVideoMore(
                it,
                videoItem.getRealVideo(),
                playlistId == "WL",
                lanvoTixTransmit,
                createDeleteAction(videoItem)
            )
        }
    }

    // Null when the video offers no delete option
    private fun createDeleteAction(videoDelegate: VideoDelegate): (() -> Unit)? {
        return videoDelegate.option("DELETE")?.let { action ->
            {
                // Passes this item itself as the ListItem, along with the playlist id and the
                // DELETE action found above.
                onDeleteVideo(playlistId, action, videoDelegate, this)
            }
        }
    }


}
