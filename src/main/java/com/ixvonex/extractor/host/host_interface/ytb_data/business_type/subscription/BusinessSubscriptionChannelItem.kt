/*
 * Maps one channel entry of a subscription list from JSON. convertFromJson reads six keys (id,
 * url, image, title, isLive and hasNewContent) into the constructor, and the remaining properties
 * of the implemented interfaces get fixed defaults.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem

data class BusinessSubscriptionChannelItem(
    override val id: String,
    override val url: String,
    override val image: String,
    override val title: String,
    override val isLive: Boolean,
    override val hasNewContent: Boolean
) : IBusinessSubscriptionChannelItem, IBusinessYtbDataItem {

    override val contentType: String = "channelItem"
    /**
     * Starts true for each instance and is the only mutable property here, so callers can change
     * it after parsing.
     */
    override var haveSubscribed: Boolean = true
    override val subscriberCount: String = ""
    override val videoCount: String = ""
    override val subscribeParam: String = ""
    override val unsubscribeParam: String = ""
    override val desc: String = ""

    companion object {

        fun convertFromJson(content: JsonObject?): BusinessSubscriptionChannelItem? {
            // Null input returns null. Otherwise an item is always built, with each field taken as
            // the getString and getBoolean helpers return it.
            val jsonData = content ?: return null
            return BusinessSubscriptionChannelItem(
                jsonData.getString("id"),
                jsonData.getString("url"),
                jsonData.getString("image"),
                jsonData.getString("title"),
                jsonData.getBoolean("isLive"),
                jsonData.getBoolean("hasNewContent")
            )
        }
    }
}
