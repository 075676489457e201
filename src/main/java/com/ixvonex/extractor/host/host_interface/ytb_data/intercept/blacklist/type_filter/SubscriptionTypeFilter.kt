/*
 * Drops blacklisted videos from a subscription feed and returns a copy keeping only the rest, with
 * every other field unchanged.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.BusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

/**
 * <pre>
 *     desc  : 黑名单过滤器
 * </pre>
 */
class SubscriptionTypeFilter : ITypeFilter<IBusinessSubscription> {
    override fun filter(t: IBusinessSubscription): IBusinessSubscription {
        val videoList = t.videoList.filter {
           notExistBlacklist(it)
        }
        // The refer is the fixed subscription_outside, not taken from the input; each video is
        // keyed by its id.
        YtbDataLanvoTix.ytbDataContrast(t.videoList, videoList, YtbDataLanvoTix.DataType.Video, "subscription_outside") { item -> item.id }
        return (t as BusinessSubscription).copy(videoList = videoList)
    }
}
