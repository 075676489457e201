/*
 * Wraps an IBusinessChannel and answers every property by reading the wrapped object on each
 * access, so no value is cached here and later changes to the wrapped channel show through at
 * once.
 */
package app.proxy

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel

class ChannelProxy(private val realChannel: IBusinessChannel) : IBusinessChannel {


    override val contentType: String
        get() = realChannel.contentType

    override val desc: String
        get() = realChannel.desc

    /**
     * Writes go straight through, so the wrapped channel and this proxy always report the same
     * subscription state.
     */
    override var haveSubscribed: Boolean
        get() = realChannel.haveSubscribed
        set(value) {
            realChannel.haveSubscribed = value
        }

    override val id: String
        get() = realChannel.id

    override val image: String
        get() = realChannel.image

    override val subscribeParam: String
        get() = realChannel.subscribeParam

    override val subscriberCount: String
        get() = realChannel.subscriberCount

    override val title: String
        get() = realChannel.title

    override val unsubscribeParam: String
        get() = realChannel.unsubscribeParam

    override val url: String
        get() = realChannel.url

    override val videoCount: String
        get() = realChannel.videoCount

}
