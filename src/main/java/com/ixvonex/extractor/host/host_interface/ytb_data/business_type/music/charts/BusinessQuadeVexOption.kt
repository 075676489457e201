/*
 * Maps one chart option JSON object, which holds a title, a selected flag and a params string,
 * onto the option type; a null object gives null.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessQuadeVexOption(
    override val title: String,
    override val isSelected: Boolean,
    override val params: String
) : IBusinessQuadeVexOption {
    companion object {
        /**
         * Unlike the other converters, this one takes the option object itself rather than a
         * wrapper read through content().
         */
        fun convertFromJson(content: JsonObject?): IBusinessQuadeVexOption? = if (content == null) {
            null
        } else {
            BusinessQuadeVexOption(
                content.getString("title"),
                content.getBoolean("isSelected"),
                content.getString("params")
            )
        }
    }
}
