/*
 * Maps one JSON object field by field onto a tab record holding its title, type, params string and
 * selected flag; only a null input gives null.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessChannelTabEntity(
    override val title: String,
    override val tabType: String,
    override val params: String,
    override val isSelected: Boolean
) : IBusinessChannelTabEntity {

    companion object {
        fun convertFromJson(content: JsonObject?): BusinessChannelTabEntity? {
            content ?: return null
            // Values come straight from the util getters, so what a missing key reads as is
            // decided by those helpers.
            return BusinessChannelTabEntity(
                content.getString("title"),
                content.getString("tabType"),
                content.getString("params"),
                content.getBoolean("isSelected")
            )
        }
    }
}
