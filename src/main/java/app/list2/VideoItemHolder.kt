package app.list2

import android.view.View
import app.databinding.VideoItemBinding
import app.ui.moves.StateHolder
import app.proxy.VideoProxy
import app.recycler.ViewBindingAdapter
import app.res.BaseListLayout
import app.tabtype.NavigationItemKind
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent

/**
 * List item for a VideoProxy. For each click, videoListener gets first say; returning true
 * suppresses the default IItemEvent handling.
 */
class VideoItemHolder(
    override val videoBean: VideoProxy,
    val lanvoTixTransmit: ILanvoTixTransmit,
    val videoListener: ((
        eventType: NavigationItemKind,
        view: View,
        item: VideoProxy,
        position: Int,
        lanvoTixTransmit: ILanvoTixTransmit
    ) -> Boolean)?
) : ViewBindingAdapter<VideoItemBinding>(), StateHolder {

    override fun getViewType(): Int = BaseListLayout.videoItem

    override fun createBinding(itemView: View): VideoItemBinding = VideoItemBinding.bind(itemView)

    override fun bind(binding: VideoItemBinding, position: Int, payloads: List<Any>) {
        binding.apply {
            setVideo(videoBean)
            setPosition(position)

            // The listener and the fallback each get their own cloneAll() result, not the held
            // lanvoTixTransmit.
            btnMore.setOnClickListener { btnMoreView ->
                if (videoListener?.invoke(
                        NavigationItemKind.More,
                        btnMoreView,
                        videoBean,
                        position,
                        lanvoTixTransmit.cloneAll()
                    ) == true
                ) {
                    // The listener returned true, so clickVideoMore is skipped.
                    return@setOnClickListener
                }
                // Reached when there is no listener or it returned false.
                IItemEvent.getInstance().clickVideoMore(
                    view = btnMoreView,
                    video = videoBean,
                    transmit = lanvoTixTransmit.cloneAll()
                )
            }
            root.setOnClickListener { rootView ->
                if (videoListener?.invoke(
                        NavigationItemKind.Item,
                        rootView,
                        videoBean,
                        position,
                        lanvoTixTransmit.cloneAll()
                    ) == true
                ) {
                    // The listener returned true, so clickVideoItem is skipped.
                    return@setOnClickListener
                }
                IItemEvent.getInstance().clickVideoItem(
                    view = rootView,
                    video = videoBean,
                    lanvoTixTransmit = lanvoTixTransmit.cloneAll()
                )
            }
        }
    }

    /**
     * Clears both listeners and the thumbnail so a reused view neither shows nor acts on the
     * previous video.
     */
    override fun unbind(binding: VideoItemBinding) {
        binding.apply {
            btnMore.setOnClickListener(null)
            root.setOnClickListener(null)
            ivThumbnail.recycleImage()
        }
    }
}
