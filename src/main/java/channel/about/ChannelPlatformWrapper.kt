/*
 * Wraps a channel platform info object and forwards every member to it by delegation.
 */
package channel.about

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlatformInfo

class ChannelPlatformWrapper(platform: IBusinessChannelPlatformInfo) :
    IBusinessChannelPlatformInfo by platform {
}
