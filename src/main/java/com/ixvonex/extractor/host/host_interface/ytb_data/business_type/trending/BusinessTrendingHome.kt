/*
 * Turns a Gson object into a trending home by unwrapping its content and converting each tabList
 * entry, in order, into a tab.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.trending

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content

data class BusinessTrendingHome(override val tabList: List<IBusinessTrendingTab>) : IBusinessTrendingHome {
    companion object {
        fun convertFromJson(data: JsonObject?): BusinessTrendingHome? {
            data ?: return null
            val content = data.content() ?: return null

            // A missing tabList still yields a home with no tabs, while entries that are not
            // objects make asJsonObject throw.
            val tabs = content.getJsonArray("tabList")
                ?.mapNotNull { BusinessTrendingTab.convertFromJson(it.asJsonObject) } ?: emptyList()
            return BusinessTrendingHome(tabs)
        }
    }
}
