/*
 * Defines a list row for one channel in a charts list. Each bind shows the row's 1-based rank,
 * binds the channel, sets the row width and installs a new click handler. The width comes from a
 * lazy value in the companion, which every row of this class shares. A tap opens the channel using
 * a copy of the transmit object with its own `from` value, then reports the click using the
 * original transmit.
 */
package music.charts.ui

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.module.music_impl.init.MusicApp
import app.binding.ChartsChannelItemBinding
import app.music.ContentType
import app.music.LayoutIds
import app.music.OptionDialogTitleId
import app.recycler.ViewBindingAdapter
import app.text.intDpToPx
import tracking.LanvoTixReporter
import app.util.DensityUtils

class ChartsChannelItem(
    val channel: IBusinessChannel,
    private val transmit: ILanvoTixTransmit
) : ViewBindingAdapter<ChartsChannelItemBinding>() {
    /**
     * Reads the companion's lazy width, so the screen is measured on first access and that value
     * is kept for all later rows.
     */
    class ChannelItemSizing {
        val width: Int
            get() = widthLazy.value
    }

    companion object {
        private val sizing = ChannelItemSizing()

        // Item width: screen width minus 65dp
        private val widthLazy = lazy {
            // For example, a 1080px screen with 65.intDpToPx() giving 195 yields rows 885px wide.
            DensityUtils.getScreenWidth(MusicApp.getApp()) - 65.intDpToPx()
        }
    }

    override fun getLayout(): Int = LayoutIds.chartsChannelItem
    override fun createBinding(itemView: View): ChartsChannelItemBinding {
        return ChartsChannelItemBinding.inflate(itemView)
    }

    override fun onBinding(binding: ChartsChannelItemBinding) {
        super.onBinding(binding)
        // Clears any listener left on the reused root view; bindView then sets a fresh one tied to
        // the current position.
        binding.root.setOnClickListener(null)
    }

    override fun bindView(
        binding: ChartsChannelItemBinding, position: Int,
        payloads: List<Any>
    ) {
        binding.root.setTag(OptionDialogTitleId.positionTag, position)
        // The rank is 1-based, so position 0 shows "1" and position 9 shows "10".
        binding.subtitle = (position + 1).toString()
        binding.channel = channel
        // Changes the existing layout params and assigns them back so the view takes the new
        // width; the root must already have layout params here.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = sizing.width
        }
        binding.root.setOnClickListener {
            // This local shadows the field: navigation gets a copy with `from` changed, while the
            // report below uses `this.transmit`, which keeps its own `from`.
            val transmit = this.transmit.cloneAll()
            transmit.from = "music_charts_channel_item"
            IChannelComponent
                .goToChannel(
                    transmit,
                    channel.id,
                    channel.url,
                    channel.title
                )
            LanvoTixReporter.reportClickItem(
                this.transmit,
                position,
                "music_charts_channel",
                ContentType.Channel.type,
                channel.id
            )
        }

    }
}
