/*
 * Binds one video row in a feed list and wires its download, more, avatar and row taps. Each tap
 * is first offered to an optional videoListener, and a default action runs when that listener does
 * not return true. A PreviewPlayer owned by the item is attached at the end of bindView and
 * released in onBinding. Its showing state drives isDragging and the hasPreview parameter added on
 * more and row clicks. The AdapterConfig members let outside code toggle the preview and swap the
 * row for a BigVideoItemHolder that carries an undo action.
 */
package app.list2

import app.ui.moves.AdapterConfig
import app.ui.moves.VideoPreviewCallback
import android.view.View
import app.ext.getAppCompatActivity
import app.proxy.VideoProxy
import app.recycler.BaseGroupAdapter
import app.recycler.ViewBindingAdapter
import app.tabtype.NavigationItemKind
import click.AdapterItem
import click.ItemModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.analyse_interface.IAnalyseDownloadEntrance
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent
import app.feed.FeedLogReporter
import listbinding.VideoItemBinding
import listbusiness.NavigationPosition
import listbusiness.R
import preview.PreviewPlayer

internal class FeedVideoItem(
    override val videoBean: VideoProxy,
    val transmit: ILanvoTixTransmit,
    private val canDownload: Boolean,
    val videoListener: ((NavigationItemKind, View, VideoProxy, Int, ILanvoTixTransmit) -> Boolean)?
) : ViewBindingAdapter<VideoItemBinding>(), AdapterConfig {

    /**
     * Fixed at construction: a live video never shows the download button, even when canDownload
     * is true.
     */
    private val showDownload = canDownload && !videoBean.isLive
    private val helper = PreviewPlayer()

    override fun getLayoutId(): Int = R.layout.video_item

    override fun createBinding(itemView: View) = VideoItemBinding.bind(itemView)

    override fun isSameContent(other: AdapterItem<*>): Boolean {
        // Two rows count as the same content when both are video rows with equal urls, whatever
        // their other fields hold.
        return other is FeedVideoItem && other.videoBean.url == videoBean.url
    }

    override fun bindView(binding: VideoItemBinding, position: Int, payloads: List<Any>) {
        binding.setItem(videoBean)
        binding.setPosition(position)
        // Visibility is set on every bind, in both directions, so the view never keeps a
        // visibility left over from an earlier bind.
        binding.ivFeedDownload.visibility = if (showDownload) View.VISIBLE else View.GONE
        if (showDownload) {
            binding.ivFeedDownload.setOnClickListener {
                if (videoListener?.invoke(NavigationItemKind.Download, it, videoBean, position, transmit) == true) {
                    return@setOnClickListener
                }
                IAnalyseDownloadEntrance.openAnalyseDownload(
                    it.context,
                    videoBean.url,
                    videoBean.title,
                    NavigationPosition.SINGLE_FEED,
                    transmit.cloneAll()
                )
            }
        }
        binding.ivMore.setOnClickListener {
            // Each tap gets a fresh copy, so adding hasPreview never changes the item's own
            // transmit.
            val transmit = transmit.cloneAll()
            transmit.addParam("hasPreview",helper.isShowMoving().toString())
            if (videoListener?.invoke(NavigationItemKind.More, it, videoBean, position, transmit) == true) {
                return@setOnClickListener
            }

            IItemEvent.getItemEvent().clickVideoMore(it, videoBean, transmit)

        }
        binding.ivAvatar.setOnClickListener {
            if (videoListener?.invoke(NavigationItemKind.Avatar, it, videoBean, position, transmit.cloneAll()) == true) {
                return@setOnClickListener
            }

            // Nothing happens when the view's context does not resolve to an AppCompatActivity
            // with a fragment manager.
            it.context.getAppCompatActivity()?.supportFragmentManager?.let { fm ->
                IChannelComponent.goToChannel(
                    transmit.cloneAll(),
                    videoBean.channelId,
                    videoBean.channelUrl,
                    videoBean.channelName,
                    fm
                )
            }
        }
        binding.root.setOnClickListener {
            val transmit = transmit.cloneAll()
            transmit.addParam("hasPreview",helper.isShowMoving().toString())
            // The click is reported before the listener check, so it is logged even when the
            // listener consumes the tap.
            videoBean.let {
                FeedLogReporter.reportFeedClick(
                    it.id,
                    it.title,
                    it.thumbnailUrl,
                    it.duration,
                    it.channelId,
                    it.channelName,
                    it.channelIcon
                )
            }
            if (videoListener?.invoke(NavigationItemKind.Item, it, videoBean, position, transmit) == true) {
                return@setOnClickListener
            }

            IItemEvent.getItemEvent().clickVideoItem(it, videoBean, transmit)
        }

        // Attaches the preview player to this video and binding after all listeners are in place.
        helper.bind(videoBean, binding)
    }

    override fun onBinding(binding: VideoItemBinding) {
        helper.release()
        // The download listener is set only when showDownload is true, so it is cleared only in
        // that case.
        if (showDownload) {
            binding.ivFeedDownload.setOnClickListener(null)
        }
        binding.ivMore.setOnClickListener(null)
        binding.ivAvatar.setOnClickListener(null)
        binding.root.setOnClickListener(null)
        // Clears both images and their Glide requests. recycleImage skips this when the activity
        // is already destroyed.
        binding.ivAvatar.recycleImage()
        binding.ivThumbnail.recycleImage()
    }

    override val isDragging: Boolean
        get() = helper.isShowMoving()

    override fun setMoving(showMoving: Boolean, manager: VideoPreviewCallback?) {
        // Forwards the item's own transmit, not a copy, to the preview player.
        helper.updateShowMoving(showMoving, manager, transmit)
    }

    override fun addUndo(undo: () -> Unit, position: Int, adapter: BaseGroupAdapter<ItemModel>) {
        // The holder is inserted at position, indexed after this item has been removed. For
        // example, with position 3 it occupies index 3 of the shortened list.
        adapter.remove(this)
        adapter.add(position, BigVideoItemHolder(this, undo))
    }

}
