/*
 * Binds one subscribed channel as an icon in the subscription header row and opens that channel
 * when tapped. The companion list is shared by every instance and remembers the channel ids
 * already tapped. Because of it, bindView clears hasNew for those channels on each later bind,
 * even for a newly created item. onBinding detaches the click listener that bindView installs.
 */
package subscription.ui

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.channel_interface.IChannelComponent
import app.recycler.ViewBindingAdapter
import subscription.SubscriptionChannelItemDelegate
import subscription.binding.ChannelHeaderIconBindingBase
import ui.route.LayoutIds

class SubscriptionChannelItem(val bean: SubscriptionChannelItemDelegate)
    : ViewBindingAdapter<ChannelHeaderIconBindingBase>() {
    override fun getLayoutId(): Int = LayoutIds.channelHeaderIcon

    override fun createBinding(itemView: View): ChannelHeaderIconBindingBase = ChannelHeaderIconBindingBase.bind(itemView)

    override fun bindView(binding: ChannelHeaderIconBindingBase, position: Int, payloads: List<Any>) {
        // Checked before setChannel, so a channel tapped earlier is drawn without its new mark.
        if (clickedIds.contains(bean.id)) {
            bean.hasNew = false
        }
        binding.setChannel(bean)
        binding.setIconSize(position)

        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                IChannelComponent.Companion.goToChannel(
                        ILanvoTixTransmitManager.Companion.createTransmit("subscription_header"),
                        bean.id,
                        bean.url,
                        bean.title
                )
                // The check keeps each id in the list only once.
                if (!clickedIds.contains(bean.id)) {
                    clickedIds.add(bean.id)
                }
                bean.hasNew = false
                // Rebinds at once, so the cleared new mark shows without waiting for the adapter
                // to rebind the row.
                binding.setChannel(bean)
            }
        })
    }

    override fun onBinding(binding: ChannelHeaderIconBindingBase) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }

    companion object {
        // Channel ids already opened from the header; their "new" mark stays cleared
        val clickedIds = ArrayList<String>()
    }
}
