/*
 * Adapts a channel into a ChannelDelegate list item that always uses
 * ChannelConstants.channelItemLayout and keeps the channel as realChannel.
 */
package channel.items2

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import delegate.ChannelDelegate
import channel.ChannelConstants

class ChannelPageChannelItem(
    val realChannel: IBusinessChannel
) : ChannelDelegate(realChannel) {
    override val itemLayout: Int = ChannelConstants.channelItemLayout
}
