/*
 * Turns a JSON object into two string lists, historyList and associateList, held in an immutable
 * data class.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray

data class BusinessAssociateHistory(
    override val historyList: List<String>,
    override val associateList: List<String>
) : IBusinessAssociateHistory {
    companion object {
        fun convertFromJson(content: JsonObject?): BusinessAssociateHistory? {
            // A null object yields null instead of an object with empty lists.
            if (content == null) {
                return null
            }
            // When getJsonArray returns null the list is empty, so holders of the result never see
            // null lists.
            val historyList = content.getJsonArray("historyList")
                ?.mapNotNull {
                    it.asString
                } ?: emptyList()
            val associateList = content.getJsonArray("associateList")
                ?.mapNotNull {
                    it.asString
                } ?: emptyList()
            return BusinessAssociateHistory(historyList, associateList)
        }
    }
}
