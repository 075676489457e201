/*
 * Builds a mix playlist entry from a Gson JsonObject: convertFromJson reads thirteen string fields
 * by key and turns the "actions" array into BusinessActionItem options. It returns null only when
 * the object is null. A missing "actions" array gives an empty option list, so optionList is never
 * null.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

data class BusinessMixesItem(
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
    override val publishedAt: String,
    override val optionList: List<IBusinessActionItem>
) : IBusinessMixesItem {

    companion object {
        fun convertFromJson(content: JsonObject?): BusinessMixesItem? {
            if (content == null) {
                return null
            }
            val id = content.getString("id")
            val url = content.getString("url")
            val image = content.getString("image")
            val title = content.getString("title")
            val desc = content.getString("desc")
            val contentType = content.getString("contentType")
            val channelId = content.getString("channelId")
            val channelUrl = content.getString("channelUrl")
            val channelImage = content.getString("channelImage")
            val channelName = content.getString("channelName")
            val updateTime = content.getString("updateTime")
            val videoCount = content.getString("videoCount")
            val publishedAt = content.getString("publishedAt")
            // Each array element goes through Gson's asJsonObject, which throws for a non-object
            // element such as a string or JSON null. The ?. chain yields null when getJsonArray
            // returns null, and that null becomes emptyList below.
            val actionList = content.getJsonArray("actions")?.map {
                BusinessActionItem.convertFromJson(it.asJsonObject)
            }?.filterNotNull()
            // Arguments are positional, and the constructor puts the channel fields first, unlike
            // the read order above. Swapping two String arguments would still compile but would
            // put the data in the wrong fields.
            return BusinessMixesItem(
                channelId,
                channelUrl,
                channelImage,
                channelName,
                updateTime,
                videoCount,
                id,
                url,
                image,
                title,
                desc,
                contentType,
                publishedAt,
                actionList ?: emptyList()
            )
        }
    }
}
