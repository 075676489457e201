/*
 * Builds one page of notifications. Each element of the content array becomes a
 * BusinessNotificationItem, paired with the page token from the same object.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage

data class BusinessNotificationResult(
    override val itemList: List<IBusinessNotificationItem>,
    override val nextPage: String
) : IBusinessNotificationResult {

    companion object {

        fun convertFromJson(data: JsonObject?): BusinessNotificationResult? {
            if (data == null) {
                return null
            }
            // Here the items are an array read under the key content directly from data.
            val content = data.getJsonArray("content")
            val itemList = content?.mapNotNull {
                BusinessNotificationItem.convertFromJson(it.asJsonObject)
            }
            // A missing content array makes the result null, while an empty array yields a result
            // with an empty itemList.
            return itemList?.let {
                BusinessNotificationResult(
                    it,
                    data.nextPage()
                )
            }
        }

    }
}
