package channel.items2

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelSortEntity
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelTabEntity

/**
 * Null-tolerant wrapper: a null info gives an empty title and an empty item list.
 */
class ChannelSortWrapper(
    info: IBusinessChannelSortEntity?
) : IBusinessChannelSortEntity {
    override val title: String = info?.title ?: ""
    override val item: List<IBusinessChannelTabEntity> = info?.item ?: listOf()
}
