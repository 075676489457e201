/*
 * Forwards channel calls to the wrapped channel by delegation and also implements ListItem.
 */
package delegate

import app.paging.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel

abstract class ChannelDelegate(
    realChannel: IBusinessChannel
) : IBusinessChannel by realChannel, ListItem
