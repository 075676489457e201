/*
 * Renders a titled section whose horizontal list is built from operation items, picking each row
 * binder by the item's content type rather than its runtime class. Binding runs in the same order
 * as the mixed section: title, spacing decoration, horizontal layout manager, a new adapter with a
 * shared view pool, then the binder list; unbind removes the decoration.
 */
package app.library.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchHeaderBinding
import app.music.ContentType
import app.music.LayoutIds
import app.recycler.ChannelListAdapter
import app.recycler.ViewBindingAdapter
import app.ui.spacing.SpacingDecoration
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import music.charts.ui.OperationChannelBinder
import music.charts.ui.OperationMixesBinder
import music.charts.ui.OperationPlaylistBinder
import music.charts.ui.OperationVideoBinder
import music.operation.OperationItem
import app.recycler.pools.RecycledViewPools

class PlaylistSection(
    private val title: String,
    private val items: List<OperationItem>,
    private val transmit: ILanvoTixTransmit,
): ViewBindingAdapter<SearchHeaderBinding>() {

    override fun createBinding(itemView: View): SearchHeaderBinding =
        SearchHeaderBinding.inflate(itemView)

    override fun bind(
        binding: SearchHeaderBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.apply {
            setTitle(this@PlaylistSection.title)
            recyclerView.apply {
                addItemDecoration(decoration)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                val adapter = ChannelListAdapter()
                this.adapter = adapter
                setRecycledViewPool(RecycledViewPools.shared(context))

                // Mixes, playlist, video and channel types map to their operation binders; any
                // other type yields null and is dropped. The last-item flag is index == items.size
                // - 1 on the unfiltered list, so for 4 items only index 3 is marked.
                adapter.update(items.mapIndexedNotNull { index, item ->
                    when(item.operationType) {
                        ContentType.Mixes -> OperationMixesBinder(item, transmit, index == items.size - 1)
                        ContentType.Playlist -> OperationPlaylistBinder(item, transmit, index == items.size - 1)
                        ContentType.Video -> OperationVideoBinder(item, transmit, index == items.size - 1)
                        ContentType.Channel -> OperationChannelBinder(item, transmit, index == items.size - 1)
                        else -> null
                    }
                })
            }
        }
    }

    /**
     * Removes the decoration added in bind so a reused header view does not collect one more copy
     * per bind.
     */
    override fun unbind(binding: SearchHeaderBinding) {
        super.unbind(binding)
        binding.recyclerView.removeItemDecoration(decoration)
    }

    private val decoration = SpacingDecoration()

    override fun getLayoutId(): Int =
        LayoutIds.PLAYLIST_SECTION
}
