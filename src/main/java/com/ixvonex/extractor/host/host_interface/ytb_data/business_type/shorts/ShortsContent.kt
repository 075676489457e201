/*
 * Models one short-video entry, holding its media details, viewer reaction state, channel details,
 * comment details, status text and a list of action items, and implements IBusinessYtbData. The
 * companion's convertFromJson is the way in from JSON: it reads each field from a Gson JsonObject
 * through the shared util getters, converts the nested actions array item by item, and then calls
 * the constructor once with every value.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

/**
 * The defaults declared here only apply when the class is built directly, because convertFromJson
 * passes every argument itself.
 */
data class ShortsContent(
    val id: String,
    val url: String,
    val image: String,
    val title: String,
    val duration: Int = 0,
    val viewCount: String,
    val publishAt: String,
    val desc: String,
    val videoStatsPlaybackUrl: String,
    val videoStatsWatchtimeUrl: String,
    // ACTION 部分
    val indifferent: Boolean = false,
    val isLiked: Boolean = false,
    val likeCount: String,
    val shortLikeCount: String, // 缩写
    val isDisliked: Boolean = false,
    // 频道信息
    val channelId: String,
    val channelUrl: String,
    val channelImage: String,
    val channelName: String,
    val isSubscribed: Boolean = false,
    // 评论
    val commentsText: String,
    val commentsCount: String, // 总评论数量
    val commentsDisabled: Boolean = false,
    val status: String,
    val msg: String,
    val subReason: String,
    val actions: List<IBusinessActionItem>

): IBusinessYtbData {

    companion object {
        /**
         * Reads every key with the same name as the matching property, so the JSON key names and
         * the property names must be renamed together.
         */
        fun convertFromJson(data: JsonObject): ShortsContent {
            val id = getString(data, "id")
            val url = getString(data, "url")
            val image = getString(data, "image")
            val title = getString(data, "title")
            // 0 is passed as the fallback, the same value as the constructor default.
            val duration = getInt(data, "duration", 0)
            val viewCount = getString(data, "viewCount")
            val publishAt = getString(data, "publishAt")
            val desc = getString(data, "desc")
            val videoStatsPlaybackUrl = getString(data, "videoStatsPlaybackUrl")
            val videoStatsWatchtimeUrl = getString(data, "videoStatsWatchtimeUrl")
            // action 部分
            val indifferent = getBoolean(data, "indifferent", false)
            val isLiked = getBoolean(data, "isLiked", false)
            val likeCount = getString(data, "likeCount")
            val shortLikeCount = getString(data, "shortLikeCount")
            val isDisliked = getBoolean(data, "isDisliked", false)
            val channelId = getString(data, "channelId")
            val channelUrl = getString(data, "channelUrl")
            val channelImage = getString(data, "channelImage")
            val channelName = getString(data, "channelName")
            val isSubscribed = getBoolean(data, "isSubscribed", false)
            val commentsText = getString(data, "commentsText")
            val commentsCount = getString(data, "commentsCount")
            val commentsDisabled = getBoolean(data, "commentsDisabled", false)
            val status = getString(data, "status")
            val msg = getString(data, "msg")
            val subReason = getString(data, "subReason")
            // If the actions array is not returned, the result is an empty list. Items for which
            // BusinessActionItem.convertFromJson returns null are dropped, so three elements with
            // one null conversion give a list of two. asJsonObject throws in Gson if an element is
            // not an object.
            val actions = getJsonArray(data, "actions")?.run {
                val list = mutableListOf<IBusinessActionItem>()
                forEach {
                    BusinessActionItem.convertFromJson(it.asJsonObject)?.run {
                        list.add(this)
                    }
                }
                list
            } ?: emptyList()

            // Arguments are positional and follow the declaration order. Many of them are Strings,
            // so a swapped pair such as likeCount and shortLikeCount would still compile.
            return ShortsContent(
                id, url, image, title, duration, viewCount, publishAt, desc, videoStatsPlaybackUrl, videoStatsWatchtimeUrl,
                indifferent, isLiked, likeCount, shortLikeCount, isDisliked, channelId, channelUrl, channelImage, channelName,
                isSubscribed, commentsText, commentsCount, commentsDisabled, status, msg, subReason, actions
            )
        }
    }
}
