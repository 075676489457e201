/*
 * Builds a caption record from a Gson object by reading five fields by key into an immutable data
 * class. A null object gives null instead of a caption.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.util.getInt

data class BusinessCaption(
    override val vssId: String,
    override val t: Int,
    override val url: String,
    override val languageCode: String,
    override val name: String
) : IBusinessCaption {

    companion object {
        /**
         * Each JSON key matches its property name one for one, and t is read as an integer.
         */
        fun convertFromJson(content: JsonObject?): BusinessCaption? {
            return content?.run {
                BusinessCaption(
                    getString("vssId"),
                    getInt("t"),
                    getString("url"),
                    getString("languageCode"),
                    getString("name")
                )
            }
        }
    }
}
