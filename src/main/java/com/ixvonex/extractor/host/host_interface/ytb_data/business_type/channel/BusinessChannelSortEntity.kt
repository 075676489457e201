/*
 * Reads a channel sort block: the default sort title plus each sortList entry converted into a tab
 * entity, so sort options share the tab shape.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessChannelSortEntity(
    override val title: String,
    override val item: List<IBusinessChannelTabEntity>
) : IBusinessChannelSortEntity {

    companion object {
        fun convertFromJson(content: JsonObject?): BusinessChannelSortEntity? {
            content ?: return null
            val title = content.getString("defaultSortTitle")
            // Entries that the tab converter rejects are skipped, and an absent sortList yields an
            // empty list.
            val item = content.getJsonArray("sortList")?.mapNotNull { sort ->
                BusinessChannelTabEntity.convertFromJson(sort.asJsonObject)
            } ?: emptyList()
            return BusinessChannelSortEntity(title, item)
        }
    }
}
