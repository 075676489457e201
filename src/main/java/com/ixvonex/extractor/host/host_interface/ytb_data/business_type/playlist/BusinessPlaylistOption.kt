/*
 * Builds playlist options from a JsonObject. The create parameter comes from the "addToNew" key of
 * the nested "params" object, and each element of the "content" array becomes an option item.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessPlaylistOption(
    override val createParams: String,
    override val optionItemList: List<IBusinessPlaylistOptionItem>
) : IBusinessPlaylistOption {
    companion object {
        fun convertFromJson(data: JsonObject?): BusinessPlaylistOption? {
            data ?: return null
            return BusinessPlaylistOption(
                getString(getJsonObject(data, "params"), "addToNew"),
                getJsonArray(data, "content")?.mapNotNull {
                    // Conversions that return null are dropped, and an absent array yields an
                    // empty list, so optionItemList is never null.
                    BusinessPlaylistOptionItem.convertFromJson(it.asJsonObject)
                } ?: emptyList()
            )
        }
    }
}
