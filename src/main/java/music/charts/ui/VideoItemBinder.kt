/*
 * Binds one video to a small card row through SmallCardVideoItemBinding, imported under the alias
 * VideoItemBinding. bindView sets the video and the isLast-driven selected state. A root tap plays
 * the video through IItemEvent with a copied transmit, then reports the click. A thumbnail tap
 * goes to the ItemClickListener. onBinding clears the root listener again.
 */
package music.charts.ui

import android.view.View
import app.binding.SmallCardVideoItemBinding as VideoItemBinding
import app.music.ContentType
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent
import tracking.LanvoTixReporter

internal class VideoItemBinder(
    private val videoItem: IBusinessVideo,
    private val lanvoTixTransmit: ILanvoTixTransmit,
    private val isLast: Boolean,
    private val listener: ItemClickListener
) : ViewBindingAdapter<VideoItemBinding>() {
    override fun getLayoutId(): Int =
        LayoutIds.videoItem

    override fun createBinding(itemView: View): VideoItemBinding {
        return VideoItemBinding.bind(itemView)
    }

    override fun bindView(binding: VideoItemBinding, position: Int, payloads: List<Any>): Unit = with(binding) {
        video = videoItem
        selected = isLast
        root.setOnClickListener {
            // Passes the cloneAll result, while the report below uses lanvoTixTransmit itself.
            IItemEvent.getItemEvent().clickVideoItem(
                it, videoItem, lanvoTixTransmit.cloneAll()
            )
            // The report uses "small", the Video content type and videoItem.id, with the position
            // captured when bindView ran.
            LanvoTixReporter.reportClickItem(
                lanvoTixTransmit, position, "small",ContentType.Video.type, videoItem.id
            )
        }
        // A thumbnail tap hands the video to the listener and sends no click report.
        thumbnailView.setOnClickListener {
            listener.onItemClick(videoItem)
        }
    }

    override fun onBinding(binding: VideoItemBinding) {
        super.onBinding(binding)
        // Only the root listener is removed; the thumbnail listener stays.
        binding.root.setOnClickListener(null)
    }
}
