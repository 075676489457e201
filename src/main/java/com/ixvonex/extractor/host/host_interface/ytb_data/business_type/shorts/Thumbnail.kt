/*
 * Holds one thumbnail image's url and pixel size, built from a Gson JsonObject by the companion's
 * convertFromJson.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class Thumbnail(
    val url: String,
    val width: Int,
    val height: Int,
) : IBusinessYtbData {
    companion object {
        /**
         * width and height are read with 0 as the second argument, while url is read without one.
         */
        fun convertFromJson(data: JsonObject) =
            Thumbnail(
                url = data.getString("url"),
                width = data.getInt("width", 0),
                height = data.getInt("height", 0),
            )
    }
}
