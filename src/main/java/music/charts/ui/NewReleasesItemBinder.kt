/*
 * Binds one playlist to a PlaylistInfoBinding cell for the new releases list. A root tap copies
 * the transmit, tags the copy and opens the playlist detail page, then reports the click with the
 * original. A thumbnail tap goes to the ItemClickListener. Unlike the other binders here, it takes
 * no isLast flag and sets no selected state, and it overrides getSpanSize. onBinding clears the
 * root listener.
 */
package music.charts.ui

import android.view.View
import app.binding.PlaylistInfoBinding
import app.music.ContentType
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistItem
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import tracking.LanvoTixReporter

internal class NewReleasesItemBinder(
    private val playlistItem: IBusinessPlaylistItem,
    private val lanvoTixTransmit: ILanvoTixTransmit,
    private val listener: ItemClickListener
) : ViewBindingAdapter<PlaylistInfoBinding>() {
    override fun getLayoutId(): Int =
        LayoutIds.newReleasesItem

    /**
     * Returns 1 whatever spanCount is, so with spanCount 3 each new release cell fills one of the
     * three spans.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 1
    }

    override fun bindView(binding: PlaylistInfoBinding, position: Int, payloads: List<Any>): Unit = with(binding) {
        playlist = playlistItem

        root.setOnClickListener {
            val transmit = lanvoTixTransmit.cloneAll()
            // The tag goes on the cloneAll result; lanvoTixTransmit, used for the report, stays
            // untagged.
            transmit.from = "music_new_releases_item"
            IPlaylistComponent.openPlaylistDetail(
                transmit, playlistItem.url, playlistItem.title
            )
            // The report uses the section "new_releases", the Playlist content type and
            // playlistItem.id, while the detail page got the url and title.
            LanvoTixReporter.reportClickItem(
                lanvoTixTransmit,position,"new_releases",
                ContentType.Playlist.type,playlistItem.id
            )
        }
        // A thumbnail tap only calls the listener and sends no click report.
        thumbnail.setOnClickListener {
            listener.onItemClick(playlistItem)
        }
    }

    override fun createBinding(itemView: View): PlaylistInfoBinding {
        return PlaylistInfoBinding.bind(itemView)
    }

    override fun onBinding(binding: PlaylistInfoBinding) {
        super.onBinding(binding)
        // The thumbnail listener is left as bindView set it.
        binding.root.setOnClickListener(null)
    }

}
