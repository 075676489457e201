/*
 * Builds a playlist detail model from Gson JSON. convertFromJson reads the content object, scans
 * its actions array for like and remove-like params, copies the scalar fields, converts each
 * videoList entry through BusinessVideoItem.convertFromJson, and reads the next-page token from
 * the outer object rather than from content. convertFromVideoDetail takes a bare content object,
 * wraps it, and sends it down the same path. isLike is the only var, so it can change after
 * parsing while every other field stays as read.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

data class BusinessPlaylistDetail(
    override val channelId: String,
    override val channelUrl: String,
    override val channelImage: String,
    override val channelName: String,
    override val updateTime: String,
    override val videoCount: String,
    override val reason: String,
    override val id: String,
    override val url: String,
    override val image: String,
    override val title: String,
    override val desc: String,
    override val contentType: String,
    override val browserId: String,
    override val privacySelected: String,
    override var isLike: Boolean,
    override val likeParams: String,
    override val removeLikeParams: String,
    override val viewCount: String,
    override val lastUpdateTime: String,
    override val hasMoreVideo: Boolean,
    override val videoList: List<IBusinessVideo>,
    override val nextPage: String,
    override val dataRefer: String
) : IBusinessPlaylistDetail {

    companion object {

        /**
         * Returns null when content() yields nothing; otherwise it always builds a model, with
         * dataRefer passed through unchanged.
         */
        fun convertFromJson(data: JsonObject?, dataRefer: String): BusinessPlaylistDetail? {
            val content = data.content() ?: return null
            // Both params stay empty strings unless a matching action is found.
            var likeParams = ""
            var removeLikeParams = ""
            val actionList = content.getJsonArray("actions")
            // Elements that are not JSON objects are skipped. If several actions share a type, the
            // last one wins; for example, two LIKE entries leave likeParams holding the second
            // one's params.
            actionList?.filterIsInstance<JsonObject>()?.forEach {
                val type = it.getString("type")
                // Action types other than LIKE and REMOVE_LIKE are ignored.
                when (type) {
                    "LIKE" -> {
                        likeParams = it.getString("params")
                    }
                    "REMOVE_LIKE" -> {
                        removeLikeParams = it.getString("params")
                    }
                }
            }
            // A missing videoList array gives an empty mutable list rather than null.
            return BusinessPlaylistDetail(
                channelId = content.getString("channelId"),
                channelUrl = content.getString("channelUrl"),
                channelImage = content.getString("channelImage"),
                channelName = content.getString("channelName"),
                updateTime = content.getString("updateTime"),
                videoCount = content.getString("videoCount"),
                reason = content.getString("reason"),
                id = content.getString("id"),
                url = content.getString("url"),
                image = content.getString("image"),
                title = content.getString("title"),
                desc = content.getString("desc"),
                contentType = content.getString("contentType"),
                browserId = content.getString("browserId"),
                privacySelected = content.getString("privacySelected"),
                isLike = content.getBoolean("isLiked"),
                likeParams = likeParams,
                removeLikeParams = removeLikeParams,
                viewCount = content.getString("viewCount"),
                lastUpdateTime = content.getString("lastUpdateTime"),
                hasMoreVideo = content.getBoolean("hasMoreVideo"),
                videoList = content.getJsonArray("videoList")?.mapNotNull {
                    // Each videoList element must be a JSON object, because Gson's asJsonObject
                    // throws otherwise. Entries the item converter returns as null are dropped by
                    // mapNotNull, so the list can be shorter than the source array.
                    val videoItem = BusinessVideoItem.convertFromJson(it.asJsonObject)
                    if (videoItem != null) {
                        videoItem
                    } else {
                        null
                    }
                }?.toMutableList() ?: mutableListOf(),
                nextPage = data.nextPage(),
                dataRefer = dataRefer
            )

        }

        /**
         * A null input returns null without building a wrapper. Otherwise the object is placed
         * under a "content" key of a new JsonObject before reaching convertFromJson. nextPage is
         * then read from that wrapper, which holds only the content entry.
         */
        fun convertFromVideoDetail(content: JsonObject?, dataRefer: String): BusinessPlaylistDetail? {
            return if (content == null) {
                null
            } else {
                convertFromJson(JsonObject().apply {
                    add("content", content)
                }, dataRefer)
            }
        }
    }

}
