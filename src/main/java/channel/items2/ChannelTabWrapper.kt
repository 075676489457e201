/*
 * Forwards every tab-entity member to the given item and adds a Serializable marker.
 */
package channel.items2

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelTabEntity

class ChannelTabWrapper(
    item: IBusinessChannelTabEntity
) : IBusinessChannelTabEntity by item, java.io.Serializable
