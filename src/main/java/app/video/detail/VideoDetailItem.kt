package app.video.detail

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import click.AdapterItem
import app.common.AppInfoUtils
import common.ClipboardUtils
import app.common.StatusBarStyler
import app.ui.binding.ListItemBaseBinding
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App
import logging.Logger
import app.recycler.ViewBindingAdapter
import app.util.setImageByAttr

/**
 * Title row of the video detail list: the title with an expand or collapse icon, an optional
 * subtitle and warning, and optional like and dislike buttons. All state is fixed at construction;
 * copyWith is the only way to change decorated or expanded, and it builds a new item. Clicks on
 * the row and the two buttons go to the listener, and a long press copies the title to the
 * clipboard.
 */
class VideoDetailItem(
    val title: String,
    val decorated: Boolean,
    val expanded: Boolean,
    private val subtitle: String?,
    private val showWarning: Boolean = false,
    private val showLikeOrDislike: Boolean = false,
    private val likeCount: Long? = null,
    private val dislikeCount: Long? = null,
    private val liked: Boolean = false,
    private val disliked: Boolean = false,
    private val likeClickable: Boolean = false,
    private val listener: VideoDetailListener
) : ViewBindingAdapter<ListItemBaseBinding>() {

    interface VideoDetailListener {
        fun onItemClick()
        fun onLikeClick()
        fun onDislikeClick()
    }

    override fun getLayoutId() = R.layout.item_video_detail_title_section

    override fun bindView(
        binding: ListItemBaseBinding,
        position: Int,
        payloads: List<Any>
    ) {
        with(binding) {
            // Setting a click listener makes a view clickable, so the clickable flag must be
            // assigned after it, as on the next lines.
            frameLayout.setOnClickListener {
                listener.onItemClick()
            }
            frameLayout.setOnLongClickListener(VideoTitleLongClickListener(frameLayout, this@VideoDetailItem))
            // The row is clickable only when there is a subtitle or a like count: null subtitle
            // and null count gives false, an empty subtitle with a count of 5 gives true. Long
            // press is handled by long-clickability, which this flag does not touch.
            frameLayout.isClickable = !(subtitle.isNullOrEmpty() && likeCount == null)

            secondContainer.setOnClickListener {
                listener.onLikeClick()
            }
            firstContainer.setOnClickListener {
                listener.onDislikeClick()
            }

            fifthTitle.isVisible = showWarning

            thirdTitle.text = title
            // Expanded shows up to 10 title lines, collapsed a single line.
            thirdTitle.maxLines = if (expanded) 10 else 1

            fourthTitle.text = subtitle ?: ""
            fourthTitle.isVisible = !subtitle.isNullOrEmpty()

            // The icon is resolved from a theme attribute, chosen by the expanded state.
            thirdIcon.setImageResource(
                StatusBarStyler.getResIdFromAttr(
                    binding.root.context,
                    if (expanded) R.attr.p0 else R.attr.p1
                )
            )

            secondContainer.isVisible = showLikeOrDislike
            // Assigned after its click listener, so likeClickable decides whether taps reach
            // onLikeClick even though the listener is set.
            secondContainer.isClickable = likeClickable
            // A null like count leaves the text empty instead of showing a number.
            val likeCountText = likeCount?.let {
                AppInfoUtils.formatNumber(App.getInstance(), it)
            } ?: ""
            firstTitle.text = likeCountText
            secondIcon.setImageByAttr(
                if (liked) R.attr.ru else R.attr.rv
            )

            // Both buttons share the same visibility and clickable flags, so they appear and
            // respond together.
            firstContainer.isVisible = showLikeOrDislike
            firstContainer.isClickable = likeClickable
            firstIcon.setImageByAttr(if (disliked) R.attr.rs else R.attr.rt)
        }

    }

    override fun createBinding(itemView: View): ListItemBaseBinding {
        return ListItemBaseBinding.bind(itemView)
    }

    override fun isSameItem(other: AdapterItem<*>) = other is VideoDetailItem

    /**
     * Removes all listeners set in bindView, so a reused binding keeps no callbacks tied to an
     * earlier item.
     */
    override fun onBinding(binding: ListItemBaseBinding) {
        binding.run {
            frameLayout.setOnClickListener(null)
            frameLayout.setOnLongClickListener(null)
            secondContainer.setOnClickListener(null)
            firstContainer.setOnClickListener(null)
        }
    }

    /**
     * Only decorated and expanded can change; every other field, the listener included, is copied
     * as it stands, and each call writes a log line with showLikeOrDislike.
     */
    fun copyWith(decorated: Boolean = this.decorated,
                 expanded: Boolean = this.expanded): VideoDetailItem {
        Logger.tag("VideoDetailViewModel").info("copyWith, showLikeOrDislike: $showLikeOrDislike")
        return VideoDetailItem(
            title = this.title,
            decorated = decorated,
            expanded = expanded,
            subtitle = this.subtitle,
            showWarning = this.showWarning,
            showLikeOrDislike = this.showLikeOrDislike,
            likeCount = this.likeCount,
            dislikeCount = this.dislikeCount,
            liked = this.liked,
            disliked = this.disliked,
            likeClickable = this.likeClickable,
            listener = this.listener
        )
    }

    /**
     * Reads the title from the item it was built with, not from the view.
     */
    class VideoTitleLongClickListener(private val layout: FrameLayout, private val item: VideoDetailItem) : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            if (item.title.isNotEmpty()) {
                ClipboardUtils.copyText(layout.context, item.title)
            }
            // Returns true even when the title is empty, so the long press is always consumed and
            // no click follows it.
            return true
        }

    }
}
