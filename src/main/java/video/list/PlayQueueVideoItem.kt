/*
 * Adapter item for one play queue entry. It binds ItemImageTextBinding through data binding, with
 * itself as the view model. The adapter matches items through isSameItem, which compares
 * originalUrl, and then through isSameContent. createBinding sets up clipping once per view, and
 * bindView paints the selection background on every bind. onItemClicked and onItemLongClicked pass
 * the held StreamItem on to the VideoItemListener.
 */
package video.list

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import app.playqueue.StreamItem
import app.ui.binding.ItemImageTextBinding
import app.util.resolveColorAttrFromContext
import click.AdapterItem
import app.recycler.ViewBindingAdapter
import free.tube.premium.dzapk.R

class PlayQueueVideoItem(
    @JvmField val item: StreamItem,
    val compact: Boolean,
    val durationText: String,
    var selected: Boolean,
    private val listener: VideoItemListener,
) : ViewBindingAdapter<ItemImageTextBinding>() {
    interface VideoItemListener {
        fun onItemClick(view: View, item: StreamItem, selected: Boolean)
        fun onItemLongClick(view: View, item: StreamItem)
    }

    /**
     * Copied from the StreamItem at construction, so later changes to the item don't show here.
     */
    val thumbnailUrl: String = item.thumbnailUrl

    val title: String = item.title

    /**
     * The item is compared by reference. A new StreamItem with equal data therefore counts as
     * changed content and causes a rebind.
     */
    override fun isSameContent(other: AdapterItem<*>): Boolean {
        if (other is PlayQueueVideoItem) {
            return other.listener == listener && other.compact == compact
                    && other.durationText == durationText && other.selected == selected && other.item === item
        }
        return false
    }

    /**
     * Identity rests only on originalUrl, so two queue entries with the same URL are treated as
     * the same item.
     */
    override fun isSameItem(other: AdapterItem<*>): Boolean {
        return other is PlayQueueVideoItem && other.item.originalUrl == item.originalUrl
    }

    override fun bindView(binding: ItemImageTextBinding, position: Int, payloads: List<Any>) {
        // executePendingBindings applies the bound values at once rather than on the next frame,
        // before the background is set below.
        binding.viewModel = this
        binding.executePendingBindings()

        binding.root.let { root ->
            root.isSelected = selected

            // Selected rows take the colour from theme attribute a31, and others are set to
            // transparent, so a recycled view never keeps an old highlight.
            val color: Int = if (selected) {
                root.context.resolveColorAttrFromContext(R.attr.a31)
            } else {
                Color.TRANSPARENT
            }
            root.setBackgroundColor(color)
        }
    }

    override fun createBinding(itemView: View): ItemImageTextBinding {
        val binding = ItemImageTextBinding.bind(itemView)
        // clipToOutline and outlineProvider exist only from API 21, so older devices skip the
        // clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clip the duration label to its bounds outline
            binding.titleView.clipToOutline = true
            binding.titleView.outlineProvider = ViewOutlineProvider.BOUNDS
        }
        return binding
    }

    override fun getLayoutId(): Int = R.layout.playlist_video_list_item

    /**
     * Matches by reference, not by URL as isSameItem does.
     */
    fun isItem(item: StreamItem): Boolean {
        return item === this.item
    }

    /**
     * Passes the selected state held by this item, which may differ from what the view shows if
     * selected changed without a rebind.
     */
    fun onItemClicked(view: View) {
        listener.onItemClick(view, item, selected)
    }

    fun onItemLongClicked(view: View) {
        listener.onItemLongClick(view, item)
    }
}
