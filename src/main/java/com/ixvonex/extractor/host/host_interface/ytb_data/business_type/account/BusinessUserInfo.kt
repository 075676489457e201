/*
 * Immutable account record built from a JSON object through the shared getString and getBoolean
 * helpers.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class BusinessUserInfo(
    val dataId: String,
    val name: String,
    val avatar: String,
    val mail: String,
    val pageId: String,
    val hasChannel: Boolean
) : IBusinessYtbData {
    companion object {
        /**
         * Returns null only when content is null. The JSON keys differ from the property names:
         * "photo" fills avatar and "email" fills mail, so a rename on either side breaks the
         * mapping.
         */
        fun convertFromJson(content: JsonObject?): BusinessUserInfo? {
            return content?.let {
                BusinessUserInfo(
                    it.getString("dataId"),
                    it.getString("name"),
                    it.getString("photo"),
                    it.getString("email"),
                    it.getString("pageId"),
                    it.getBoolean("hasChannel")
                )
            }
        }
    }
}
