/*
 * Binds a music shelf as a header, with its title and an optional see-all button, over a
 * sideways-scrolling grid of four rows of channel and song items. Each bind makes a fresh nested
 * adapter, sets the layout, the spacing and a shared view pool, fills the header and submits the
 * converted items. The click listener and the decoration are kept per instance and reused across
 * binds.
 */
package app.library.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MusicHeaderBinding
import app.music.LayoutIds
import app.recycler.BaseGroupAdapter
import app.recycler.ViewBindingAdapter
import app.ui.spacing.SideSpacingDecoration
import click.AdapterItem
import click.ItemModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicShelfData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import music.charts.ui.ChartsChannelItem
import music.charts.ui.ChartsSongItem
import app.recycler.pools.RecycledViewPools

/**
 * 网格 (4 个)
 *
 *
 */
class MusicShelfGridGroup(
    private val groupItem: IBusinessMusicShelfData,
    private val transmit: ILanvoTixTransmit,
    private val seeAllClick: ((IBusinessMusicShelfData) -> Unit)?
) : ViewBindingAdapter<MusicHeaderBinding>() {

    private val itemDecoration = SideSpacingDecoration()
    /**
     * Built on first use and then reused; a null seeAllClick makes taps do nothing.
     */
    private val clickListener by lazy {
        View.OnClickListener {
            seeAllClick?.invoke(groupItem)
        }
    }

    override fun bindView(binding: MusicHeaderBinding, position: Int, payloads: List<Any>) {

        val subAdapter = BaseGroupAdapter<ItemModel>()

        binding.recyclerView.apply {
            addItemDecoration(itemDecoration)
            // With a span count of 4 and horizontal orientation, the spans are rows, so ten items
            // fill three columns of 4, 4 and 2.
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false)
            adapter = subAdapter
            setRecycledViewPool(RecycledViewPools.shared(context))
        }

        binding.subtitle = groupItem.title
        binding.selected = groupItem.moreButtonTitle.isNotEmpty()
        binding.title = groupItem.moreButtonTitle
        binding.clickListener = clickListener

        // Channels become ChartsChannelItem and videos ChartsSongItem, in source order, and other
        // types are dropped; an item matching both interfaces counts as a channel because that
        // branch comes first.
        val items = groupItem.itemList.mapNotNull {
            when (it) {
                is IBusinessChannel -> ChartsChannelItem(it, transmit)
                is IBusinessVideo -> ChartsSongItem(it, transmit)
                else -> null
            }
        }
        subAdapter.submitList(items)
    }

    override fun getLayoutId() = LayoutIds.musicHeader
    override fun createBinding(itemView: View) = MusicHeaderBinding.inflate(itemView)
    override fun onBinding(binding: MusicHeaderBinding) {
        super.onBinding(binding)
        // Removes the decoration that bindView adds, since addItemDecoration does not skip one
        // that is already attached.
        binding.recyclerView.removeItemDecoration(itemDecoration)
    }
}
