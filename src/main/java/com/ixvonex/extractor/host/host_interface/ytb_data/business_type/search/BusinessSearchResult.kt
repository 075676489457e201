/*
 * Builds a search result page from JSON by reading the next-page value through the shared nextPage
 * helper and turning each element of the content array into a typed item chosen by its contentType
 * string. Elements whose type is unknown, or whose converter gives null, are dropped, so the
 * result list can be shorter than the array.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem

data class BusinessSearchResult(
    override val results: List<IBusinessYtbDataItem>,
    override val nextPage: String
) : IBusinessSearchResult {
    companion object {
        fun convertFromJson(content: JsonObject?): IBusinessSearchResult? {
            if (content == null) {
                return null
            }
            // Read from the whole object, not from the content array, so it is kept even when no
            // items convert.
            val nextPage = nextPage(content)
            val resultList = content.getJsonArray("content")?.mapNotNull {
                // Example: an element with contentType "mixItem" goes to BusinessMixesItem, while
                // any other value falls to else, yields null and is removed by mapNotNull. Each
                // element must be a JSON object, because asJsonObject is called on it first.
                when (it.asJsonObject.getString("contentType")) {
                    "channelItem" -> BusinessChannelItem.convertFromJson(it.asJsonObject)
                    "playlistItem" -> BusinessPlaylistItem.convertFromJson(it.asJsonObject)
                    "mixItem" -> BusinessMixesItem.convertFromJson(it.asJsonObject)
                    "videoItem" -> BusinessVideoItem.convertFromJson(it.asJsonObject)
                    else -> null
                }
            }.orEmpty()
            // If the content array is absent, orEmpty makes the result list empty, while nextPage
            // is still passed on.
            return BusinessSearchResult(resultList, nextPage)
        }
    }
}
