/*
 * Like BusinessActionItem but with a title: convertFromJson reads "type", "isDefault", "params"
 * and "title" from a Gson JsonObject and returns null for null input. The constructor takes
 * isDefault second, unlike BusinessActionItem, so positional calls must follow this order; all
 * fields are val.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessTitleActionItem(
    override val type: String,
    override val isDefault: Boolean,
    override val params: String,
    val title: String
) : IBusinessActionItem {
    override fun toString(): String {
        return "BusinessTitleActionItem(type=$type, isDefault=$isDefault, params=$params, title=$title)"
    }

    companion object {
        fun convertFromJson(content: JsonObject?): BusinessTitleActionItem? {
            if (content == null) {
                return null
            }
            return BusinessTitleActionItem(
                content.getString("type"),
                content.getBoolean("isDefault"),
                content.getString("params"),
                content.getString("title")
            )
        }

    }
}
