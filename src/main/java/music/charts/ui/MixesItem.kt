/*
 * Defines a list row for one mixes entry. It shows the 1-based rank in the `description` binding
 * variable and passes the `end` flag into `expanded`. It sizes the row from the companion's shared
 * lazy width. A tap passes the view, the item and the transmit object to
 * `IMixesItemEvent.clickMixesItem`, then reports the click with the source label "slim" and type
 * Mixes.
 */
package music.charts.ui

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem
import com.ixvonex.module.music_impl.init.MusicApp
import com.ixvonex.page.list_business_impl.ytb.listener.IMixesItemEvent
import app.binding.SlimMixesItemBinding
import app.music.ContentType
import app.music.LayoutIds
import app.music.OptionDialogTitleId
import app.recycler.ViewBindingAdapter
import app.text.intDpToPx
import tracking.LanvoTixReporter
import app.util.DensityUtils

class MixesItem(
    private val mixesItem: IBusinessMixesItem,
    private val transmit: ILanvoTixTransmit,
    val end: Boolean
) : ViewBindingAdapter<SlimMixesItemBinding>() {

    /**
     * Returns the companion's lazy width, so every mixes row gets the same value, measured once.
     */
    class MixesItemSizing {
        val width: Int
            get() = widthLazy.value
    }

    companion object {
        private val sizing = MixesItemSizing()

        // Item width: screen width minus 65dp
        private val widthLazy = lazy {
            DensityUtils.getScreenWidth(MusicApp.getApp()) - 65.intDpToPx()
        }
    }

    override fun getLayout(): Int = LayoutIds.slimMixesItem
    override fun createBinding(itemView: View): SlimMixesItemBinding {
        return SlimMixesItemBinding.inflate(itemView)
    }

    override fun onBinding(binding: SlimMixesItemBinding) {
        super.onBinding(binding)

        // Clears the old listener on the reused view before bindView sets a new one for this
        // position.
        binding.root.setOnClickListener(null)
    }

    override fun bindView(binding: SlimMixesItemBinding, position: Int, payloads: List<Any>) {
        binding.root.setTag(OptionDialogTitleId.positionTag, position)
        // Position 2 shows "3", because the rank is position plus one.
        binding.description = (position + 1).toString()
        binding.item = mixesItem
        binding.expanded = end
        // Writes the changed params back so the width is applied; the root must already have
        // layout params.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = sizing.width
        }
        binding.root.setOnClickListener { view ->
            IMixesItemEvent.clickMixesItem(view, mixesItem, transmit)
            LanvoTixReporter.reportClickItem(
                transmit, position, "slim", ContentType.Mixes.type, mixesItem.id
            )
        }
    }
}
