/*
 * Binds a music shelf as a header over one sideways-scrolling row of video items, with an optional
 * see-all button. Each bind makes a fresh nested adapter and applies spacing, a horizontal
 * LinearLayoutManager and the shared view pool. It then fills the header from the shelf and
 * submits one VideoItemBinder per video, each given the same item click listener.
 */
package app.library.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerHeaderBinding
import app.music.LayoutIds
import app.recycler.BaseGroupAdapter
import app.recycler.ViewBindingAdapter
import app.ui.spacing.SpacingDecoration
import click.AdapterItem
import click.ItemModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicShelfData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import music.charts.ui.ItemClickListener
import music.charts.ui.VideoItemBinder
import app.recycler.pools.RecycledViewPools

/**
 * 横滑 item
 *
 *
 */
class MusicShelfLinearGroup(
    private val groupItem: IBusinessMusicShelfData,
    private val transmit: ILanvoTixTransmit,
    private val listener: ItemClickListener,
    private val seeAllClick: ((IBusinessMusicShelfData) -> Unit)?
) : ViewBindingAdapter<RecyclerHeaderBinding>() {

    private val itemDecoration = SpacingDecoration()
    private val clickListener by lazy {
        View.OnClickListener {
            seeAllClick?.invoke(groupItem)
        }
    }

    override fun bindView(binding: RecyclerHeaderBinding, position: Int, payloads: List<Any>) {

        val subAdapter = BaseGroupAdapter<ItemModel>()

        binding.recyclerView.apply {
            addItemDecoration(itemDecoration)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = subAdapter
            setRecycledViewPool(RecycledViewPools.shared(context))
        }

        binding.subtitle = groupItem.title
        // True only when the more-button label is non-empty; that label becomes the title and the
        // shelf title becomes the subtitle.
        binding.selected = groupItem.moreButtonTitle.isNotEmpty()
        binding.title = groupItem.moreButtonTitle
        binding.clickListener = clickListener

        // lastOne compares against the unfiltered list, so for [video, channel] the video gets
        // false even though it ends up last on screen; non-video items are dropped.
        val items = groupItem.itemList.mapIndexedNotNull { index, it ->
            val lastOne = index == groupItem.itemList.size - 1
            when (it) {
                is IBusinessVideo -> VideoItemBinder(it, transmit, lastOne, listener)
                else -> null
            }
        }
        subAdapter.submitList(items)
    }

    override fun getLayoutId() = LayoutIds.recyclerHeader
    override fun createBinding(itemView: View) = RecyclerHeaderBinding.bind(itemView)
    override fun onBinding(binding: RecyclerHeaderBinding) {
        super.onBinding(binding)
        // Removes the decoration that bindView adds, since addItemDecoration does not skip one
        // that is already attached.
        binding.recyclerView.removeItemDecoration(itemDecoration)
    }
}
