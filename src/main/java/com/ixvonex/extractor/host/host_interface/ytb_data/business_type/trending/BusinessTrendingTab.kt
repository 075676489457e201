/*
 * Maps one tab's Gson object onto a tab whose image, title and params come from the keys of the
 * same names.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.trending

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessTrendingTab(
    override val image: String,
    override val title: String,
    override val params: String
) : IBusinessTrendingTab {
    companion object {
        fun convertFromJson(content: JsonObject?): BusinessTrendingTab? {
            // Only a null object gives null here, which is the case the home's mapNotNull filters
            // out.
            content ?: return null
            return BusinessTrendingTab(
                image = content.getString("image"),
                title = content.getString("title"),
                params = content.getString("params")
            )
        }
    }
}
