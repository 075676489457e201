/*
 * Converts one notification JSON object into a flat model by copying its string fields and read
 * flag, then building the list of actions attached to it. Each action object is routed by its own
 * type field to one of two action converters. That list and the scalar fields are then passed by
 * position to the constructor, so their order must match the declared properties.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessTitleActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

data class BusinessNotificationItem(
    override val image: String,
    override val desc: String,
    override val id: String,
    override val type: String,
    override val avatar: String,
    override val sentTime: String,
    override val isRead: Boolean,
    override val videoId: String,
    override val videoUrl: String,
    override val optionList: List<IBusinessActionItem>
) : IBusinessNotificationItem {

    companion object {

        fun convertFromJson(content: JsonObject?): BusinessNotificationItem? {
            if (content == null) {
                return null
            }
            val image = content.getString("image")
            val desc = content.getString("desc")
            val id = content.getString("id")
            val type = content.getString("type")
            val avatar = content.getString("avatar")
            val sendTime = content.getString("sentTime")
            // The JSON key is haveRead while the property is isRead, so renaming either side means
            // changing both.
            val isHaveRead = content.getBoolean("haveRead")
            val videoId = content.getString("videoId")
            val videoUrl = content.getString("videoUrl")
            // Elements of actions that are not JSON objects are skipped before conversion, items
            // whose converter returns null are dropped, and a missing actions array gives an empty
            // list.
            val optionList = content.getJsonArray("actions")?.filterIsInstance<JsonObject>()?.mapNotNull {
                // Only the exact values RECORD and LINKED_COMMENT go to BusinessActionItem. Any
                // other value, including a lowercase record, falls through to
                // BusinessTitleActionItem.
                when (it.getString("type")) {
                    "RECORD", "LINKED_COMMENT" -> {
                        BusinessActionItem.convertFromJson(it)
                    }
                    else -> {
                        BusinessTitleActionItem.convertFromJson(it)
                    }
                }
            } ?: listOf()
            return BusinessNotificationItem(
                image,
                desc,
                id,
                type,
                avatar,
                sendTime,
                isHaveRead,
                videoId,
                videoUrl,
                optionList
            )
        }

    }

}
