/*
 * Binds an OperationItem to a ThumbnailCardBinding for a playlist entry. bindView sets the item
 * and the isLast-driven selected state. A root tap opens the playlist detail page from the item's
 * url and title and then reports the click. No ItemClickListener is taken, so the root tap is the
 * only handled tap. onBinding clears it again.
 */
package music.charts.ui

import android.view.View
import app.binding.ThumbnailCardBinding
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import music.operation.OperationItem
import tracking.LanvoTixReporter

internal class OperationPlaylistBinder(
    private val operationItem: OperationItem,
    private val lanvoTixTransmit: ILanvoTixTransmit,
    private val isLast:Boolean,
) : ViewBindingAdapter<ThumbnailCardBinding>() {
    override fun getLayoutId(): Int =
        LayoutIds.operationPlaylistItem

    override fun createBinding(itemView: View): ThumbnailCardBinding {
        return ThumbnailCardBinding.bind(itemView)
    }

    override fun bindView(binding: ThumbnailCardBinding, position: Int, payloads: List<Any>): Unit = with(binding) {
        item = operationItem
        selected = isLast
        root.setOnClickListener {
            // Unlike PlaylistItemBinder, this passes lanvoTixTransmit itself and sets no from
            // value.
            IPlaylistComponent.openPlaylistDetail(
                transmit = lanvoTixTransmit,
                playlistUrl = operationItem.url,
                playlistName = operationItem.title
            )
            // Sent after the detail page is opened, under "operation", with operationItem.type as
            // content type and the url as id.
            LanvoTixReporter.reportClickItem(
                lanvoTixTransmit,position,"operation",
                operationItem.type,operationItem.url
            )
        }
    }
    override fun onBinding(binding: ThumbnailCardBinding) {
        super.onBinding(binding)
        // Since the root is the only view with a listener, no click handler remains after this.
        binding.root.setOnClickListener(null)
    }

}
