/*
 * Builds a playlist item from a Gson JsonObject by copying six channel fields and six item fields
 * as strings. The "actions" array is turned into action items through
 * BusinessActionItem.convertFromJson.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

data class BusinessPlaylistItem(
    override val channelId: String,
    override val channelUrl: String,
    override val channelImage: String,
    override val channelName: String,
    override val updateTime: String,
    override val videoCount: String,

    override val id: String,
    override val url: String,
    override val image: String,
    override val title: String,
    override val desc: String,
    override val contentType: String,
    override val optionList: List<IBusinessActionItem>
) : IBusinessPlaylistItem {
    companion object {
        /**
         * Returns null only when the input itself is null. Every field is read by key, so the
         * argument order must follow the constructor's parameter order: all twelve values are
         * plain Strings, so a swapped pair would still compile.
         */
        fun convertFromJson(content: JsonObject?): BusinessPlaylistItem? {
            content ?: return null
            return BusinessPlaylistItem(
                getString(content, "channelId"),
                getString(content, "channelUrl"),
                getString(content, "channelImage"),
                getString(content, "channelName"),
                getString(content, "updateTime"),
                getString(content, "videoCount"),

                getString(content, "id"),
                getString(content, "url"),
                getString(content, "image"),
                getString(content, "title"),
                getString(content, "desc"),
                getString(content, "contentType"),

                getJsonArray(content, "actions")?.mapNotNull {
                    // asJsonObject throws if an array element is not an object. Elements that the
                    // converter maps to null are dropped, and a missing array becomes an empty
                    // list.
                    BusinessActionItem.convertFromJson(it.asJsonObject)
                } ?: emptyList()
            )
        }
    }
}
