/*
 * Turns a JSON page into a featured-music home: each element of its content array is converted by
 * BusinessMusicShelfData.convertFromJson, and the shelves that come back non-null are kept in
 * order with the page's nextPage value.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.contentArray
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage

data class BusinessMusicFeaturedHome(
    override val shelfList: List<IBusinessMusicShelfData>,
    override val nextPage: String
) : IBusinessMusicFeaturedHome {

    companion object {

        fun convertFromJson(data: JsonObject?): IBusinessMusicFeaturedHome? {
            // When contentArray() yields null the run block is skipped and null is returned; an
            // empty array instead gives a home with no shelves.
            data.contentArray()?.run {
                return BusinessMusicFeaturedHome(
                    mutableListOf<IBusinessMusicShelfData>().apply {
                        this@run.forEach {
                            // asJsonObject throws for an element that is not a JSON object, and
                            // null shelves are dropped.
                            BusinessMusicShelfData.convertFromJson(it.asJsonObject)?.run {
                                add(this)
                            }
                        }
                    },
                    nextPage = data.nextPage()
                )
            }
            return null
        }

    }

}
