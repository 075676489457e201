/*
 * Builds a video list item from a Gson JsonObject by reading each field under its JSON key and
 * turning the "actions" array into action items through BusinessActionItem.convertFromJson. The
 * result serves as both an IBusinessVideo and an IBusinessYtbDataItem. A null object yields null.
 * Otherwise an item is always produced, with an empty action list when "actions" is absent.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

/**
 * percentWatched and isWatchLater are var, so callers can update watch progress and the
 * watch-later flag on an existing instance. All other fields are fixed once the item is built.
 * Note that percentWatched sits before isLive in the constructor, which is not the order the
 * parser reads them in.
 */
data class BusinessVideoItem(
    override val id: String,
    override val url: String,
    override val originalUrl: String,
    override val title: String,
    override val duration: String,
    override val viewCount: String,
    override val publishAt: String,
    override val thumbnailUrl: String,
    override val movingThumbnailUrl: String,
    override val channelId: String,
    override val channelUrl: String,
    override val channelName: String,
    override val channelIcon: String,
    override val desc: String,
    override var percentWatched: Int,
    override val isLive: Boolean,
    override var isWatchLater: Boolean,
    override val startSeconds: Int,
    override val isSelected: Boolean,
    override val optionList: List<IBusinessActionItem>
) : IBusinessVideo, IBusinessYtbDataItem {

    companion object {
        /**
         * The result is null only when content is null. Each scalar field is read through the
         * getString, getBoolean and getInt helpers, so their handling of absent keys decides the
         * default values.
         */
        fun convertFromJson(content: JsonObject?): BusinessVideoItem? {
            var id: String
            var url: String
            var originalUrl: String
            var title: String
            var duration: String
            var viewCount: String
            var publishAt: String
            var thumbnailUrl: String
            var movingThumbnailUrl: String
            var channelId: String
            var channelUrl: String
            var channelName: String
            var channelIcon: String
            var desc: String
            var isLive: Boolean
            var isWatchLater: Boolean
            var startSeconds: Int
            var percentWatched: Int
            var isSelected: Boolean
            var optionList: MutableList<IBusinessActionItem>?
            if (content != null) {
                id = content.getString("id")
                url = content.getString("url")
                originalUrl = content.getString("originalUrl")
                title = content.getString("title")
                duration = content.getString("duration")
                viewCount = content.getString("viewCount")
                publishAt = content.getString("publishAt")
                // Three JSON keys differ from the property names: "image" feeds thumbnailUrl,
                // "movingImage" feeds movingThumbnailUrl and "channelImage" feeds channelIcon.
                thumbnailUrl = content.getString("image")
                movingThumbnailUrl = content.getString("movingImage")
                channelId = content.getString("channelId")
                channelUrl = content.getString("channelUrl")
                channelName = content.getString("channelName")
                channelIcon = content.getString("channelImage")
                desc = content.getString("desc")
                isLive = content.getBoolean("isLive")
                isWatchLater = content.getBoolean("isWatchLater")
                startSeconds = content.getInt("startSeconds")
                percentWatched = content.getInt("percentWatched")
                isSelected = content.getBoolean("isSelected")
                val actionsArray: JsonArray? = content.getJsonArray("actions")
                if (actionsArray != null) {
                    // Array elements that are not JsonObjects are skipped, and any null the
                    // converter returns is dropped. For example, an array holding a string and two
                    // objects, one of which converts to null, yields a list of one item.
                    optionList =
                        (actionsArray.filterIsInstance(JsonObject::class.java).map {
                            BusinessActionItem.convertFromJson(
                                it
                            )
                        }.filterNotNull().toMutableList<IBusinessActionItem>())
                } else {
                    // A missing "actions" array gives an empty list rather than null, so
                    // optionList is never null on this class even though IBusinessVideo allows it.
                    optionList = mutableListOf()
                }
            } else {
                return null
            }
            // The arguments are positional and must follow the constructor order, in which
            // percentWatched comes before isLive and startSeconds follows isWatchLater.
            return BusinessVideoItem(
                id,
                url,
                originalUrl,
                title,
                duration,
                viewCount,
                publishAt,
                thumbnailUrl,
                movingThumbnailUrl,
                channelId,
                channelUrl,
                channelName,
                channelIcon,
                desc,
                percentWatched,
                isLive,
                isWatchLater,
                startSeconds,
                isSelected,
                optionList
            )
        }

    }

}
