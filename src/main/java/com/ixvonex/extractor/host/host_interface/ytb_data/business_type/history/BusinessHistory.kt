/*
 * Builds the watch history model from a JSON object. Actions under "params" are converted and
 * sorted by type into a clear option and an outlined play/pause option. Each "content" group then
 * becomes a title paired with its converted videos. The paging token comes from the nextPage
 * extension on the raw object, and a null input yields null.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

data class BusinessHistory(

    override val clearOption: IBusinessActionItem?,

    override var outlinedOption: IBusinessActionItem?,

    override val itemList: List<Pair<String, List<IBusinessVideo>>>,

    override val nextPage: String

) : IBusinessHistory {
    companion object {
        fun convertFromJson(data: JsonObject?): IBusinessHistory? {

            var localClearOption: IBusinessActionItem? = null

            var localOutlinedOption: IBusinessActionItem? = null

            data?.getJsonObject("params")
                ?.getJsonArray("actions")
                ?.map {
                    BusinessActionItem.convertFromJson(it.asJsonObject)
                }
                ?.filterNotNull()
                ?.forEach {
                    // When several actions fall in the same category, the last one wins, and types
                    // other than these three are ignored. Both options stay null if no action
                    // matches.
                    when (it.type) {
                        "DELETE" -> {
                            localClearOption = it
                        }

                        "PLAY_OUTLINED",
                        "PAUSE_OUTLINED" -> {
                            localOutlinedOption = it
                        }
                    }
                }

            // Groups without a "videoList" array are dropped. Videos whose converter returns null
            // are removed, so a kept group can still hold an empty list.
            var localItemList = data?.getJsonArray("content")?.map {
                it?.asJsonObject
            }?.filterNotNull()?.map {

                it.getString("title") to it.getJsonArray("videoList")?.map {
                    BusinessVideoItem.convertFromJson(it.asJsonObject)
                }?.filterNotNull()

            }?.filter { it.second != null }
                ?.map {
                    // The cast only narrows nullability, because the filter above has already
                    // removed groups with a null list.
                    it.first to (it.second as List<IBusinessVideo>)
                }

            // Unlike the nullable options, itemList falls back to an empty list when "content" is
            // absent.
            return data?.run {
                BusinessHistory(
                    clearOption = localClearOption,

                    outlinedOption = localOutlinedOption,

                    itemList = localItemList ?: emptyList(),

                    nextPage = data.nextPage()
                )
            }
        }
    }
}
