/*
 * Builds a channel entry from a JSON object: convertFromJson copies the string fields straight
 * across, reads the subscribed flag with false passed as the fallback, and scans the "actions"
 * array for the parameters used to subscribe and unsubscribe.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem

/**
 * haveSubscribed is the only var, so it can be changed after construction; because it is a primary
 * constructor property, changing it also changes equals and hashCode.
 */
data class BusinessChannelItem(
    override val id: String,
    override val url: String,
    override val image: String,
    override val title: String,
    override val desc: String,
    override val subscriberCount: String,
    override val videoCount: String,
    override val contentType: String,
    override var haveSubscribed: Boolean,
    override val subscribeParam: String,
    override val unsubscribeParam: String
) : IBusinessChannel, IBusinessYtbDataItem {
    companion object {
        fun convertFromJson(content: JsonObject?): BusinessChannelItem? {
            content ?: return null
            var unsubscribeParam = ""
            var subscribeParam = ""
            // Only object entries are kept, and each one's type picks which param it fills while
            // other types are ignored; if a type repeats, the last entry wins, and with no
            // matching action a param keeps its initial empty value.
            content.getJsonArray("actions")
                ?.filterIsInstance<JsonObject>()
                ?.forEach {
                    it.asJsonObject.let {
                        val params = it.getString("params")
                        when (it.getString("type")) {
                            "UNSUBSCRIBE" -> unsubscribeParam = params
                            "SUBSCRIBE" -> subscribeParam = params
                        }
                    }
                }
            return BusinessChannelItem(
                id = content.getString("id"),
                url = content.getString("url"),
                image = content.getString("image"),
                title = content.getString("title"),
                desc = content.getString("desc"),
                subscriberCount = content.getString("subscriberCount"),
                videoCount = content.getString("videoCount"),
                contentType = content.getString("contentType"),
                haveSubscribed = content.getBoolean("isSubscribed", false),
                subscribeParam = subscribeParam,
                unsubscribeParam = unsubscribeParam
            )
        }
    }

}
