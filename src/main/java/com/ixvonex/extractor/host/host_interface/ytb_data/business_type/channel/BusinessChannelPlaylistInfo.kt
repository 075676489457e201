/*
 * Turns a channel's playlist tab JSON into a sort option, filter tabs, shelves, playlist items and
 * a next-page token, handing each element to the matching entity's convertFromJson.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist

/**
 * 播放列表
 */
data class BusinessChannelPlaylistInfo(
    override val sort: IBusinessChannelSortEntity?,
    override val filter: List<IBusinessChannelTabEntity>,
    override val shelfList: List<IBusinessChannelShelfEntity>,
    override val itemList: List<IBusinessPlaylist>,
    override val nextPage: String
) : IBusinessChannelPlaylistInfo {

    companion object {

        fun convertFromJson(data: JsonObject?): IBusinessChannelPlaylistInfo? {
            data ?: return null
            // A null input or a missing content object makes the whole result null, while each
            // list below falls back to empty when its array is absent.
            val content: JsonObject = data.content() ?: return null
            val sort = BusinessChannelSortEntity.convertFromJson(
                content.getJsonObject("sort")
            )
            // mapNotNull drops elements whose converter returns null, so a list may be shorter
            // than its JSON array; a non-object element would make Gson's asJsonObject throw.
            val filter = content.getJsonArray("filterList")?.mapNotNull {
                BusinessChannelTabEntity.convertFromJson(it.asJsonObject)
            } ?: emptyList()
            val shelfList = content.getJsonArray("shelfList")?.mapNotNull {
                BusinessChannelShelfEntity.convertFromJson(it.asJsonObject)
            } ?: emptyList()
            val itemList = content.getJsonArray("playlistList")?.mapNotNull {
                BusinessPlaylistItem.convertFromJson(it.asJsonObject)
            } ?: emptyList()
            // The next-page token is read from the outer data object, not from content.
            return BusinessChannelPlaylistInfo(
                sort, filter, shelfList, itemList, data.nextPage()
            )
        }

    }
}
