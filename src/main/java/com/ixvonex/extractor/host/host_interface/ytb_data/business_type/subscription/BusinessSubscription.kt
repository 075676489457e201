/*
 * Builds a subscription video feed from a JSON object. Each element of its "content" array goes
 * through BusinessVideoItem's converter, and the page token comes from the nextPage extension on
 * the same object. It returns null when the input is null or no content array is found.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

data class BusinessSubscription(override val videoList: List<IBusinessVideo>, override val nextPage: String) : IBusinessSubscription {

    companion object {

        fun convertFromJson(data: JsonObject?): BusinessSubscription? {
            val jsonObj = data ?: return null
            val videoArray = jsonObj.getJsonArray("content")
            if (videoArray != null) {
                val itemList = arrayListOf<IBusinessVideo>()
                videoArray.forEach {
                    // Elements whose conversion gives null are dropped, so the list can be shorter
                    // than the array. An empty array still yields a result, with an empty list.
                    BusinessVideoItem.convertFromJson(it.asJsonObject)?.let {
                        itemList.add(it)
                    }
                }
                val nextPage = jsonObj.nextPage()
                return BusinessSubscription(itemList, nextPage)
            }
            return null
        }
    }
}
