/*
 * Builds one playlist option entry from a JsonObject. It reads id and title as strings, the two
 * flags as booleans, and the "actions" array as action items.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

data class BusinessPlaylistOptionItem(
    override val id: String,
    override val title: String,
    override val isPrivacy: Boolean,
    override val isContains: Boolean,
    override val actions: List<IBusinessActionItem>
) : IBusinessPlaylistOptionItem {
    companion object {
        /**
         * Only a null argument yields null. isPrivacy and isContains are both Booleans read by
         * name, so swapping their positions would compile but mix up the flags.
         */
        fun convertFromJson(content: JsonObject?): BusinessPlaylistOptionItem? {
            content ?: return null
            return BusinessPlaylistOptionItem(
                getString(content, "id"),
                getString(content, "title"),
                getBoolean(content, "isPrivacy"),
                getBoolean(content, "isContains"),
                getJsonArray(content, "actions")?.mapNotNull {
                    // Same action mapping as the playlist item: non-null results are kept, and a
                    // missing array becomes an empty list.
                    BusinessActionItem.convertFromJson(it.asJsonObject)
                } ?: emptyList()
            )
        }
    }
}
