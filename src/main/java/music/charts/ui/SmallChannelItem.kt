/*
 * Defines a compact channel row that binds the channel and passes the `end` flag into `selected`.
 * Unlike the charts rows, it sets no width, rank or position tag. A tap opens the channel with a
 * copy of the transmit object marked `from = "music_small"`. It then reports the click with the
 * original transmit and the label "small".
 */
package music.charts.ui

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.module.channel_interface.IChannelComponent
import app.binding.ChannelItemBinding
import app.music.ContentType
import app.music.LayoutIds
import app.recycler.ViewBindingAdapter
import tracking.LanvoTixReporter

class SmallChannelItem(
    private val playlistBean: IBusinessChannel,
    private val transmit: ILanvoTixTransmit,
    private val end: Boolean
) : ViewBindingAdapter<ChannelItemBinding>() {
    override fun getLayout(): Int = LayoutIds.smallChannelItem
    override fun createBinding(itemView: View): ChannelItemBinding {
        return ChannelItemBinding.bind(itemView)
    }

    override fun onBinding(binding: ChannelItemBinding) {
        super.onBinding(binding)

        // Clears the listener left on the reused view; bindView sets a new one capturing this
        // position.
        binding.root.setOnClickListener(null)
    }

    override fun bindView(binding: ChannelItemBinding, position: Int, payloads: List<Any>) {
        binding.channel = playlistBean
        binding.selected = end
        binding.root.setOnClickListener {
            // The local copy shadows the field, so only navigation sees the changed `from`.
            val transmit = this.transmit.cloneAll()
            transmit.from = "music_small"
            // Navigation gets the channel's url and title but not its id; only the report below
            // uses `playlistBean.id`.
            IChannelComponent
                .goToChannel(
                    transmit,
                    "",
                    playlistBean.url,
                    playlistBean.title
                )
            LanvoTixReporter.reportClickItem(
                this.transmit,
                position,
                "small",
                ContentType.Channel.type,
                playlistBean.id
            )
        }
    }
}
