/*
 * Builds a charts page from the JSON content object: one array of selectable options and one of
 * music shelves, each element converted by its own class and collected into a list.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.BusinessMusicShelfData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicShelfData

data class BusinessMusicChartsData(
    override val optionList: List<IBusinessQuadeVexOption>,
    override val shelfList: List<IBusinessMusicShelfData>
) : IBusinessMusicChartsData {

    companion object {
        fun convertFromJson(data: JsonObject?): IBusinessMusicChartsData? {
            // Null content means there is no charts data, so null is returned before either array
            // is read.
            val content = data.content() ?: return null
            return BusinessMusicChartsData(
                content.getJsonArray("optionList")
                    ?.mapNotNull {
                        BusinessQuadeVexOption.convertFromJson(it.asJsonObject)
                    }.orEmpty(),
                content.getJsonArray("shelfList")
                    ?.mapNotNull {
                        BusinessMusicShelfData.convertFromJson(it.asJsonObject)
                    }.orEmpty()
            )
        }
    }

}
