/*
 * Delegates all channel about info to the wrapped object and adds its platform list, with each
 * entry wrapped.
 */
package channel.about

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelAboutInfo

class ChannelAboutWrapper(about: IBusinessChannelAboutInfo) :
    IBusinessChannelAboutInfo by about {

    val channelPlatformList = platformList.map {
        ChannelPlatformWrapper(it)
    }
}
