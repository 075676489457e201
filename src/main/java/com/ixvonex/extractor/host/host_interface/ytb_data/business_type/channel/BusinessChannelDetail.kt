/*
 * Builds a channel detail record from one JSON object. Plain fields are copied key by key, the
 * subscribe and unsubscribe params come from an "actions" array, and the tab and shelf lists are
 * converted element by element through their own converters.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessChannelDetail(
    override val id: String,
    override val url: String,
    override val image: String,
    override val title: String,
    override val desc: String,
    override val contentType: String,
    override val banner: String,
    override val subscriberCount: String,
    override val videoCount: String,
    override var haveSubscribed: Boolean,
    override val subscribeParam: String,
    override val unsubscribeParam: String,
    override val tabList: List<IBusinessChannelTabEntity>,
    override val shelfList: List<IBusinessChannelShelfEntity>
) : IBusinessChannelDetail {
    companion object {
        /**
         * Returns null only when the input is null; any non-null object yields a record.
         */
        fun convertFromJson(contentJsonObject: JsonObject?): BusinessChannelDetail? {
            contentJsonObject ?: return null
            // These stay empty when no matching action is present. When several actions share a
            // type, the last one wins: [SUBSCRIBE "a", SUBSCRIBE "b"] gives "b".
            var subscribeParam = ""
            var unsubscribeParam = ""
            // Entries that are not JSON objects are skipped rather than failing.
            getJsonArray(contentJsonObject, "actions")?.let { actions ->
                actions.filterIsInstance<JsonObject>().forEach {
                    val subscriberParams = getString(it, "params")
                    // Matching is exact and case-sensitive, and any other type is ignored.
                    when (getString(it, "type")) {
                        "SUBSCRIBE" -> subscribeParam = subscriberParams
                        "UNSUBSCRIBE" -> unsubscribeParam = subscriberParams
                    }
                }
            }

            // The subscribed flag is read from the "isSubscribed" key, not from "haveSubscribed".
            return BusinessChannelDetail(
                id = getString(contentJsonObject, "id"),
                url = getString(contentJsonObject, "url"),
                image = getString(contentJsonObject, "image"),
                title = getString(contentJsonObject, "title"),
                desc = getString(contentJsonObject, "desc"),
                subscriberCount = getString(contentJsonObject, "subscriberCount"),
                videoCount = getString(contentJsonObject, "videoCount"),
                contentType = getString(contentJsonObject, "contentType"),
                banner = getString(contentJsonObject, "banner"),
                haveSubscribed = getBoolean(contentJsonObject, "isSubscribed"),
                subscribeParam = subscribeParam,
                unsubscribeParam = unsubscribeParam,
                tabList = (getJsonArray(contentJsonObject, "tabList"))?.map {
                    // Unlike actions, elements here are not filtered by type, so each must be a
                    // JSON object. Null results from the converter are dropped, and a missing
                    // array gives an empty list.
                    BusinessChannelTabEntity.convertFromJson(it.asJsonObject)
                }?.filterNotNull() ?: listOf(),
                shelfList = (getJsonArray(contentJsonObject, "shelfList"))?.map {
                    // Same rule as tabList: each element must be an object, nulls are dropped, and
                    // a missing array gives an empty list.
                    BusinessChannelShelfEntity.convertFromJson(it.asJsonObject)
                }?.filterNotNull() ?: listOf()
            )
        }

    }

}
