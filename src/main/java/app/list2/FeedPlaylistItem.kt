/*
 * Binds one playlist row in a feed list. The data binding receives the playlist and its position,
 * and a tap on the row either goes to an optional callback or opens the playlist detail page.
 */
package app.list2

import android.view.View
import app.proxy.PlaylistProxy
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import listbinding.PlaylistItemBinding
import listbusiness.R

internal class FeedPlaylistItem(
    val playlistBean: PlaylistProxy,
    val transmit: ILanvoTixTransmit,
    val videoListener: ((View,PlaylistProxy,Int) -> Boolean)?
) : ViewBindingAdapter<PlaylistItemBinding>() {

    override fun getLayoutId(): Int = R.layout.playlist_item

    override fun createBinding(itemView: View) = PlaylistItemBinding.bind(itemView)

    override fun bindView(binding: PlaylistItemBinding, position: Int, payloads: List<Any>) {
        binding.setItem(playlistBean)
        binding.setPosition(position)
        binding.root.setOnClickListener {
            // A callback that returns true consumes the tap. A false result or a missing callback
            // falls through to opening the playlist by its url and title.
            if (videoListener?.invoke(it, playlistBean, position) == true) return@setOnClickListener
            IPlaylistComponent.openPlaylistDetail(
                transmit,
                playlistUrl = playlistBean.url,
                playlistName = playlistBean.title
            )
        }
    }

    override fun onBinding(binding: PlaylistItemBinding) {
        super.onBinding(binding)
        // Drops the row listener set in bindView, so the view no longer references this item's
        // playlist and callback.
        binding.root.setOnClickListener(null)
    }
}
