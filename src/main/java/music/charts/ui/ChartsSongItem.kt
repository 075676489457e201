/*
 * Defines a list row for one song in a charts list. It shows the 1-based rank, binds the video and
 * gives the row the width held in the companion's shared lazy value. A tap passes the view, the
 * video and a copy of the transmit object to the item-event handler from
 * `IItemEvent.getItemEvent()`. It then reports the click with the original transmit, the position
 * and the video id.
 */
package music.charts.ui

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.music_impl.init.MusicApp
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent
import app.binding.VideoInfoBinding
import app.music.ContentType
import app.music.LayoutIds
import app.music.OptionDialogTitleId
import app.recycler.ViewBindingAdapter
import app.text.intDpToPx
import tracking.LanvoTixReporter
import app.util.DensityUtils

class ChartsSongItem(
    val video: IBusinessVideo,
    private val transmit: ILanvoTixTransmit
) : ViewBindingAdapter<VideoInfoBinding>() {
    /**
     * The width is the screen width less 65dp, measured on first access and shared by every song
     * row.
     */
    class VideoItemSizing {
        val width: Int
            get() = widthLazy.value
    }

    companion object {
        private val sizing = VideoItemSizing()

        // Item width: screen width minus 65dp
        private val widthLazy = lazy {
            DensityUtils.getScreenWidth(MusicApp.getApp()) - 65.intDpToPx()
        }
    }

    override fun getLayout(): Int = LayoutIds.chartsSongItem
    override fun createBinding(itemView: View): VideoInfoBinding {
        return VideoInfoBinding.bind(itemView)
    }

    override fun onBinding(binding: VideoInfoBinding) {
        super.onBinding(binding)
        // Clears the old listener from the reused view; bindView sets a new one for the current
        // position.
        binding.root.setOnClickListener(null)
    }

    override fun bindView(binding: VideoInfoBinding, position: Int, payloads: List<Any>) {
        binding.root.setTag(OptionDialogTitleId.positionTag, position)
        // The rank goes into the `title` binding variable, so position 4 shows "5".
        binding.title = (position + 1).toString()
        binding.video = video
        // Assigns the changed params back so the new width takes effect; the root must already
        // have layout params.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = sizing.width
        }
        binding.root.setOnClickListener { view ->
            IItemEvent.getItemEvent()
                .clickVideoItem(view, video, transmit.cloneAll())
            LanvoTixReporter.reportClickItem(
                this.transmit,
                position,
                "music_charts_song",
                ContentType.Video.type,
                video.id
            )
        }
    }
}
