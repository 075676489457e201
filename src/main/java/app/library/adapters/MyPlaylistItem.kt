/*
 * Binds one playlist entry into a list row and shows the proxy and position through the binding. A
 * tap opens the playlist detail with the entry's url and title and a transmit labelled
 * "user_assets_playlist". unbind runs the base cleanup and then drops the click listener, so a
 * detached row no longer opens this entry.
 */
package app.library.adapters

import android.view.View
import listbinding.PlaylistItemBinding as LayoutMyPlaylistItemBinding
import app.proxy.PlaylistProxy
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import res.LayoutIds

class MyPlaylistItem(
    val bean: PlaylistProxy
) : ViewBindingAdapter<LayoutMyPlaylistItemBinding>() {

    override fun getLayoutId(): Int = LayoutIds.layout_my_playlist_item

    override fun createBinding(itemView: View): LayoutMyPlaylistItemBinding {
        return LayoutMyPlaylistItemBinding.bind(itemView)
    }

    override fun bindView(binding: LayoutMyPlaylistItemBinding, position: Int, payloads: List<Any>) {

        binding.setItem(bean)

        binding.setPosition(position)

        // The lambda captures bean, so url and title are read at click time, not at bind time.
        binding.root.setOnClickListener {
            IPlaylistComponent.openPlaylistDetail(
                ILanvoTixTransmitManager.createTransmit("user_assets_playlist"),
                bean.url,
                bean.title)
        }
    }

    override fun unbind(binding: LayoutMyPlaylistItemBinding) {
        super.unbind(binding)
        binding.root.setOnClickListener(null)
    }
}
