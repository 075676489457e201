/*
 * Holds one action entry: its type, params and isDefault flag. convertFromJson copies the "type",
 * "params" and "isDefault" keys of a Gson JsonObject into the constructor and returns null only
 * when the object itself is null.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getString

/**
 * isDefault is a var, overriding the interface's val, so holders can change the default flag after
 * parsing.
 */
data class BusinessActionItem(
    override val type: String,
    override val params: String,
    override var isDefault: Boolean
) : IBusinessActionItem {
    override fun toString(): String {
        return "BusinessActionItem(type=$type, params=$params, isDefault=$isDefault)"
    }

    companion object {
        fun convertFromJson(content: JsonObject?): BusinessActionItem? {
            if (content == null) {
                return null
            }
            return BusinessActionItem(
                content.getString("type"),
                content.getString("params"),
                content.getBoolean("isDefault")
            )
        }
    }
}
