/*
 * Wraps a channel in the shared channel delegate and only swaps in the subscription-specific item
 * layout.
 */
package subscription

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import delegate.ChannelDelegate
import ui.route.LayoutIds

class SubscriptionChannelItem(
    realChannel: IBusinessChannel,
) : ChannelDelegate(realChannel) {

    override val itemLayout: Int
        get() = LayoutIds.subscriptionChannelItem
}
