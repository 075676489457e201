/*
 * Renders one collected playlist as a grid cell that takes a single span and binds the playlist to
 * the item view. A click on the cell opens the playlist detail screen and records a click event
 * with the item position and the collected album scene.
 */
package collection.album

import ad.scene.Scene
import android.view.View
import app.recycler.ViewBindingAdapter
import app.resources2.RawIds
import app.tracking7.MusicTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import ui.binding.PlaylistItemBinding

class CollectedAlbumDelegate(val album: IBusinessPlaylist, val transmit: ILanvoTixTransmit) :
    ViewBindingAdapter<PlaylistItemBinding>() {

    override fun getLayoutId() = RawIds.collectedAlbumItem

    override fun spanSize(spanCount: Int, position: Int) = 1

    override fun createBinding(itemView: View): PlaylistItemBinding {
        return PlaylistItemBinding.inflate(itemView)
    }

    override fun bindItem(binding: PlaylistItemBinding, position: Int, payloads: List<Any>) {
        binding.setPlaylist(album)
        binding.root.setOnClickListener {
            // The detail screen receives the result of cloneAll with from set to
            // collected_music_item, while the click tracker below receives the delegate's own
            // transmit.
            IPlaylistComponent.openPlaylistDetail(
                transmit.cloneAll().apply { from = "collected_music_item" }, album.url, album.title
            )
            MusicTracker.trackClickItem(transmit, position,
                Scene.CollectedAlbum.sceneName, "playlist", album.id
            )
        }
    }

    override fun unbindItem(binding: PlaylistItemBinding) {
        super.unbindItem(binding)
        // Clearing the listener on unbind stops a recycled view from keeping a click handler that
        // refers to this album.
        binding.root.setOnClickListener(null)
    }
}
