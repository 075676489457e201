/*
 * Parses a channel's video listing. It takes the content object of the response, builds the
 * optional sort block, the filter tabs and the video items from it, and pairs them with the
 * next-page string read from the outer object.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

data class BusinessChannelVideoInfo(
    override val sort: IBusinessChannelSortEntity?,
    override val filter: List<IBusinessChannelTabEntity>,
    override val itemList: List<IBusinessVideo>,
    override val nextPage: String
) : IBusinessChannelVideoInfo {
    companion object {
        fun convertFromJson(data: JsonObject?): IBusinessChannelVideoInfo? {
            data ?: return null
            // If content() gives null, the elvis returns null. Otherwise the let body returns from
            // convertFromJson itself, so the elvis branch is not reached.
            data.content()?.let { content ->
                val sort = BusinessChannelSortEntity.convertFromJson(content.getJsonObject("sort"))
                val filter = content.getJsonArray("filterList")?.mapNotNull { filter ->
                    BusinessChannelTabEntity.convertFromJson(filter.asJsonObject)
                } ?: emptyList()
                val itemList = content.getJsonArray("videoList")?.mapNotNull { video ->
                    BusinessVideoItem.convertFromJson(video.asJsonObject)
                } ?: emptyList()
                return BusinessChannelVideoInfo(sort, filter, itemList, data.nextPage())
            } ?: return null
        }
    }
}
