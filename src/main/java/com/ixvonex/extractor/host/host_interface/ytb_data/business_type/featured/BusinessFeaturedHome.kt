/*
 * Builds the featured home page model from a JSON object. Entries under "content" are sent by
 * their "contentType" to the mix or video converter, each "tabList" entry is wrapped in
 * BusinessGalraLia, and the paging token is read from "params". The item and tab lists stay null
 * when their arrays are absent, and a null input yields no model at all.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem

data class BusinessFeaturedHome(

    override val itemList: List<IBusinessYtbDataItem>?,

    override val tabList: List<IBusinessGalraLia>?,

    override val nextPage: String

) : IBusinessFeaturedHome {
    companion object {
        fun convertFromJson(data: JsonObject?): IBusinessFeaturedHome? {
            // Items whose converter returns null are dropped, so a present "content" array gives a
            // list that may be empty but is never null.
            val localItemList = data?.getJsonArray("content")?.map {

                val jsonObject = it.asJsonObject

                // Any contentType other than "mixItem", including a missing one, is parsed as a
                // video. Each array element must be a JSON object, because Gson's asJsonObject
                // throws otherwise.
                val item = when (jsonObject.getString("contentType")) {

                    "mixItem" -> {
                        BusinessMixesItem.convertFromJson(jsonObject)
                    }

                    else -> {
                        BusinessVideoItem.convertFromJson(jsonObject)
                    }
                }

                item

            }?.filterNotNull()

            // Tabs are not filtered, so every tabList entry produces one BusinessGalraLia.
            val localTabList = data?.getJsonArray("tabList")?.map {

                val jsonObject = it.asJsonObject
                val item = BusinessGalraLia(jsonObject)

                item
            }

            return data?.run {
                BusinessFeaturedHome(
                    itemList = localItemList,

                    tabList = localTabList,

                    nextPage = data.getJsonObject("params").getString("nextPage"))
            }
        }
    }
}
