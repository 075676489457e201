/*
 * Data holder that pairs a list of subscription channel items with a reference string.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription

data class BusinessListSubscriptionChannelItemWrap(override val channelList: List<IBusinessSubscriptionChannelItem>, override val dataRefer: String) : IBusinessListSubscriptionChannelItemWrap
