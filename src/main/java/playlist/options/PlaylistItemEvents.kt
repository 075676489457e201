/*
 * Routes item clicks from a PlaylistItemViewModel to the matching UI while the fragment's view
 * lifecycle is active. Playlist items open the options dialog, videos open the video more-menu,
 * and other item types are ignored.
 */
package playlist.options

import androidx.fragment.app.Fragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent
import androidx.lifecycle.Observer

interface PlaylistItemEvents {

    fun attachLanvoTix(
        fragment: Fragment,
        vm: PlaylistItemViewModel,
        lanvoTix: ILanvoTixTransmit
    ) {
        vm.events.observe(fragment.viewLifecycleOwner, object : Observer<PlaylistItemViewModel.ItemEvent> {
            // The value held when this observer attaches was already delivered earlier.
            private var delivered: Any? = vm.events.value

            override fun onChanged(t: PlaylistItemViewModel.ItemEvent) {
                // LiveData replays its current value to a new observer; the identity check drops
                // only that first replay, and clearing delivered lets later events through, since
                // each click posts a new ItemEvent.
                val previous = delivered
                delivered = null
                if (previous != null && t === previous) return
                when (val item = t.item) {
                    is IBusinessPlaylistItem -> {
                        PlaylistOptions.showOptionsDialog(fragment, item, lanvoTix)
                    }
                    is IBusinessVideo -> {
                        // If the fragment no longer has a view, the click is dropped.
                        val view = fragment.view ?: return
                        IItemEvent.getItemEvent().clickVideoMore(
                            view,
                            item,
                            lanvoTix
                        )
                    }
                }
            }
        })
    }
}
