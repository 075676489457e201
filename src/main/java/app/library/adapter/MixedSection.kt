/*
 * Renders a titled section whose body is a horizontal list of mixed result items. Each bind sets
 * the title, attaches a spacing decoration, installs a new horizontal layout manager and
 * ChannelListAdapter with a shared view pool, then turns the items into row binders; unbind
 * detaches the decoration.
 */
package app.library.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBinding
import app.music.LayoutIds
import app.recycler.ChannelListAdapter
import app.recycler.ViewBindingAdapter
import app.ui.spacing.SpacingDecoration
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import music.charts.ui.ItemClickListener
import music.charts.ui.MixesItemBinder
import music.charts.ui.PlaylistItemBinder
import music.charts.ui.SmallChannelItem
import music.charts.ui.VideoItemBinder
import app.recycler.pools.RecycledViewPools

class MixedSection(
    private val title: String,
    private val items: List<IBusinessYtbData>,
    private val transmit: ILanvoTixTransmit,
    private val listener: ItemClickListener
) : ViewBindingAdapter<SearchBinding>() {

    override fun createBinding(itemView: View): SearchBinding = SearchBinding.bind(itemView)

    override fun bind(
        binding: SearchBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.apply {
            query = this@MixedSection.title
            recyclerView.apply {
                // RecyclerView keeps every added decoration, so unbind must remove this same
                // instance or a reused view would gain one more spacing per bind.
                addItemDecoration(decoration)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                val adapter = ChannelListAdapter()
                this.adapter = adapter
                // Row views come from the pool RecycledViewPools.shared returns for this context,
                // so inner lists can reuse them.
                setRecycledViewPool(RecycledViewPools.shared(context))

                // Items are matched by runtime type; any other type maps to null and is dropped.
                // The last-item flag compares against the unfiltered list: with 3 items only index
                // 2 is true, and if that item is dropped no row is marked. Channel rows get no
                // click listener.
                adapter.update(items.mapIndexedNotNull { index, item ->
                    when (item) {
                        is IBusinessMixesItem ->
                            MixesItemBinder(item, transmit, index == items.size - 1, listener)
                        is IBusinessPlaylistItem ->
                            PlaylistItemBinder(item, transmit, index == items.size - 1, listener)
                        is IBusinessChannel ->
                            SmallChannelItem(item, transmit, index == items.size - 1)
                        is IBusinessVideo ->
                            VideoItemBinder(item, transmit, index == items.size - 1, listener)
                        else -> null
                    }
                })
            }
        }
    }

    override fun unbind(binding: SearchBinding) {
        super.unbind(binding)
        binding.recyclerView.removeItemDecoration(decoration)
    }

    private val decoration = SpacingDecoration()

    override fun getLayoutId(): Int =
        LayoutIds.MIXED_SECTION
}
