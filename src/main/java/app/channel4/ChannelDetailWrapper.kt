/*
 * Wraps a channel detail object and forwards each IBusinessChannelDetail member to it, except
 * itemLayout, which comes from ChannelConstants. The same instance is also handed to
 * ChannelDelegate, and its tabs are exposed as ChannelTabWrapper objects. Subscription state is
 * read and written on the wrapped object, so the wrapper and the wrapped object cannot disagree.
 */
package app.channel4

import delegate.ChannelDelegate
import channel.items2.ChannelTabWrapper
import channel.items2.ShelfItemsWrapper
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelShelfEntity
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelTabEntity
import channel.ChannelConstants

class ChannelDetailWrapper(
    private val realChannelDetail: IBusinessChannelDetail
) : ChannelDelegate(realChannelDetail), IBusinessChannelDetail {
    /**
     * Each tab is wrapped once, when the object is built, into a new list, so later changes to the
     * wrapped tab list do not show up here.
     */
    val channelTabList :List<ChannelTabWrapper> = realChannelDetail.tabList.map {
        ChannelTabWrapper(it)
    }

    private val channelShelfList :List<ShelfItemsWrapper> = realChannelDetail.shelfList.map {
        ShelfItemsWrapper(it)
    }


    /**
     * The wrapper keeps no copy of this flag: reads and writes go straight to the wrapped detail.
     */
    override var haveSubscribed: Boolean
        get() = realChannelDetail.haveSubscribed
        set(value) {
            realChannelDetail.haveSubscribed = value
        }

    /**
     * Unlike the other members, this is not forwarded to the wrapped detail, and it is read once
     * at construction.
     */
    override val itemLayout: Int = ChannelConstants.itemLayout

    /**
     * Returns the wrapped raw shelf entities, not ShelfItemsWrapper objects.
     */
    override val shelfList: List<IBusinessChannelShelfEntity>
        get() = realChannelDetail.shelfList
    override val unsubscribeParam: String
        get() = realChannelDetail.unsubscribeParam
    override val subscribeParam: String
        get() = realChannelDetail.subscribeParam
    override val contentType: String
        get() = realChannelDetail.contentType
    override val image: String
        get() = realChannelDetail.image
    override val desc: String
        get() = realChannelDetail.desc
    override val subscriberCount: String
        get() = realChannelDetail.subscriberCount
    override val id: String
        get() = realChannelDetail.id
    override val title: String
        get() = realChannelDetail.title
    override val url: String
        get() = realChannelDetail.url
    override val videoCount: String
        get() = realChannelDetail.videoCount
    override val tabList: List<IBusinessChannelTabEntity>
        get() = realChannelDetail.tabList
    override val banner: String
        get() = realChannelDetail.banner
}
