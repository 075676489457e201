/*
 * Builds a ShortsComment from a Gson JsonObject, reading each property from the key of the same
 * name through the util extension getters. Nested action objects are turned into ShortsAction
 * values one by one, so a comment carries its actions along with its author, counts and flags.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsComment(
    val id: String?,
    val videoUrl: String?,
    val isMyComment: Boolean?,
    val channelId: String?,
    val channelUrl: String?,
    val channelImage: String?,
    val channelName: String?,
    val publishAt: String?,
    val isLiked: Boolean?,
    val isDisliked: Boolean?,
    val likeCount: String?,
    val replyCount: String?,
    val title: String?,
    val hasChannel: Boolean?,
    val actions: List<ShortsAction>?
) : IBusinessYtbData {
    companion object {
        /**
         * Returns null only for a null input; otherwise each key is read on its own, and Boolean
         * flags pass false as the getter's fallback.
         */
        fun convertFromJson(data: JsonObject?): ShortsComment? {
            data ?: return null
            return ShortsComment(
                id = data.getString("id"),
                videoUrl = data.getString("videoUrl"),
                isMyComment = data.getBoolean("isMyComment", false),
                channelId = data.getString("channelId"),
                channelUrl = data.getString("channelUrl"),
                channelImage = data.getString("channelImage"),
                channelName = data.getString("channelName"),
                publishAt = data.getString("publishAt"),
                isLiked = data.getBoolean("isLiked", false),
                isDisliked = data.getBoolean("isDisliked", false),
                likeCount = data.getString("likeCount"),
                replyCount = data.getString("replyCount"),
                title = data.getString("title"),
                hasChannel = data.getBoolean("hasChannel", false),
                actions = data.getJsonArray("actions")?.map {
                    // Gson's asJsonObject throws if an array element is not an object, which
                    // aborts the whole conversion; when getJsonArray yields null, actions stays
                    // null rather than an empty list.
                    ShortsAction.convertFromJson(it.asJsonObject)
                }
            )
        }
    }
}
