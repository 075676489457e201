/*
 * Builds an immutable shelf record from a JSON object. The title, subTitle and infoType strings
 * are copied as read. Each element of itemList is sent by its contentType to the video, channel or
 * playlist converter, which gives one mixed list of IBusinessYtbData.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem

data class BusinessChannelShelfEntity(
    override val title: String,
    override val subTitle: String,
    override val infoType: String,
    override val itemList: List<IBusinessYtbData>
) : IBusinessChannelShelfEntity {
    companion object {
        fun convertFromJson(data: JsonObject?): BusinessChannelShelfEntity? {
            data ?: return null
            val title = data.getString("title")
            val subTitle = data.getString("subTitle")
            val infoType = data.getString("infoType")
            // An element whose contentType is not one of the three handled values, or whose
            // converter returns null, is dropped rather than failing. A missing itemList gives an
            // empty list. Gson's asJsonObject throws if an element is not a JSON object.
            val itemList = data.getJsonArray("itemList")?.mapNotNull { item ->
                when (item.asJsonObject.getString("contentType")) {
                    "videoItem" -> BusinessVideoItem.convertFromJson(item.asJsonObject)
                    "channelItem" -> BusinessChannelItem.convertFromJson(item.asJsonObject)
                    "playlistItem" -> BusinessPlaylistItem.convertFromJson(item.asJsonObject)
                    else -> null
                }
            } ?: emptyList()
            return BusinessChannelShelfEntity(title, subTitle, infoType, itemList)
        }
    }
}
