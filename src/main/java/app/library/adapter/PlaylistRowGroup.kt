/*
 * Binds a titled section over a sideways-scrolling grid of four rows, built from a fixed list of
 * videos and mixes given at construction. Each bind makes a fresh nested adapter, applies spacing,
 * the grid layout and the shared view pool, sets the header text and submits the converted items.
 * Unlike the shelf groups, it has no see-all button.
 */
package app.library.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SearchResultsBinding
import app.music.LayoutIds
import app.recycler.BaseGroupAdapter
import app.recycler.ViewBindingAdapter
import app.ui.spacing.SideSpacingDecoration
import click.AdapterItem
import click.ItemModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import music.charts.ui.MixesItem
import music.charts.ui.SlimVideoItem
import app.recycler.pools.RecycledViewPools

/**
 * 横滑网格 (4 行)
 *
 *
 */
class PlaylistRowGroup(
    private val title: String,
    private val items: List<IBusinessYtbDataItem>,
    private val transmit: ILanvoTixTransmit
) : ViewBindingAdapter<SearchResultsBinding>() {

    private val itemDecoration = SideSpacingDecoration()

    override fun bindView(binding: SearchResultsBinding, position: Int, payloads: List<Any>) {

        val subAdapter = BaseGroupAdapter<ItemModel>()

        binding.recyclerView.apply {
            addItemDecoration(itemDecoration)
            // Four spans in horizontal orientation are four rows, so six items fill two columns of
            // 4 and 2.
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false)
            adapter = subAdapter
            setRecycledViewPool(RecycledViewPools.shared(context))
        }

        binding.text = title

        // Videos become SlimVideoItem and mixes MixesItem, and other types are dropped, while
        // lastOne still counts positions in the unfiltered items list.
        val subItems = items.mapIndexedNotNull { index, it ->
            val lastOne = index == items.size - 1
            when (it) {
                is IBusinessVideo -> SlimVideoItem(it, transmit, lastOne)
                is IBusinessMixesItem -> MixesItem(it, transmit, lastOne)
                else -> null
            }
        }
        subAdapter.submitList(subItems)
    }

    override fun getLayoutId() = LayoutIds.searchResults
    override fun createBinding(itemView: View) = SearchResultsBinding.inflate(itemView)
    override fun onBinding(binding: SearchResultsBinding) {
        super.onBinding(binding)
        binding.recyclerView.removeItemDecoration(itemDecoration)
    }
}
