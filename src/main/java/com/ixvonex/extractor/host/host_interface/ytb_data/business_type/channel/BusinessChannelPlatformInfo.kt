/*
 * Holds a channel's linked platform entry: convertFromJson returns null for a null object and
 * otherwise copies the title, image and link strings from the JSON fields of the same names.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessChannelPlatformInfo(
    override val title: String,
    override val image: String,
    override val link: String,
) : IBusinessChannelPlatformInfo {
    companion object {
        fun convertFromJson(content: JsonObject?): BusinessChannelPlatformInfo? {
            content ?: return null
            return BusinessChannelPlatformInfo(
                title = content.getString("title"),
                image = content.getString("image"),
                link = content.getString("link")
            )
        }
    }
}
