/*
 * Binds one playlist to a PlaylistItemBinding row in the small list. bindView sets the playlist
 * and selected state. A root tap copies the transmit, tags the copy and opens the playlist detail
 * page with it, then reports the click with the original transmit. A thumbnail tap calls the
 * ItemClickListener instead. onBinding clears the root listener after the super call.
 */
package music.charts.ui

import android.view.View
import app.binding.PlaylistItemBinding
import app.music.ContentType
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistItem
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import tracking.LanvoTixReporter

internal class PlaylistItemBinder(
    private val playlistItem: IBusinessPlaylistItem,
    private val lanvoTixTransmit: ILanvoTixTransmit,
    private val isLast: Boolean,
    private val listener: ItemClickListener
) : ViewBindingAdapter<PlaylistItemBinding>() {
    override fun getLayoutId(): Int =
        LayoutIds.playlistItem

    override fun createBinding(itemView: View): PlaylistItemBinding {
        return PlaylistItemBinding.bind(itemView)
    }

    override fun bindView(binding: PlaylistItemBinding, position: Int, payloads: List<Any>): Unit = with(binding) {
        playlist = playlistItem
        // selected follows isLast, fixed when the binder is built, not the position.
        this.selected = isLast
        root.setOnClickListener {
            // from is set on the cloneAll result, not on lanvoTixTransmit itself.
            val transmit = lanvoTixTransmit.cloneAll()
            // Each tap makes a new copy, so the tag never builds up on the shared transmit.
            transmit.from = "music_small"
            IPlaylistComponent.openPlaylistDetail(
                transmit, playlistItem.url, playlistItem.title
            )
            // Reports with the untagged lanvoTixTransmit, not the "music_small" clone passed to
            // the detail page.
            LanvoTixReporter.reportClickItem(
                lanvoTixTransmit,position,"small",
                ContentType.Playlist.type,playlistItem.id
            )
        }
        // The listener gets the playlist item itself, and this path sends no click report.
        thumbnailView.setOnClickListener {
            listener.onItemClick(playlistItem)
        }
    }
    override fun onBinding(binding: PlaylistItemBinding) {
        super.onBinding(binding)
        // The thumbnail listener set in bindView is not cleared here.
        binding.root.setOnClickListener(null)
    }

}
