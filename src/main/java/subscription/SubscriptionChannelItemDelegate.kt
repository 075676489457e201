/*
 * Forwards every subscription-channel member to the wrapped item and adds a new-content flag that
 * can change independently of it.
 */
package subscription

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscriptionChannelItem

class SubscriptionChannelItemDelegate(
    baseItem: IBusinessSubscriptionChannelItem,
) : IBusinessSubscriptionChannelItem by baseItem {

    // 初始值取自 hasNewContent，之后可单独修改
    var hasNew: Boolean = baseItem.hasNewContent
}
