/*
 * Turns a JSON response into a BusinessVideoDetail, an immutable-looking data class whose watch
 * and engagement state can still be changed after construction. The companion's convertFromJson
 * reads nearly every field from the object returned by data.content(), but takes the comment-list
 * params and the next-page token from the top-level data. Nested parts are handed to their own
 * converters: actions to BusinessActionItem, analyse info to BusinessAnalyseInfo, video items to
 * BusinessVideoItem and playlist info to BusinessPlaylistDetail. A few fields are never read from
 * JSON and get fixed starting values instead.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getLong
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.BusinessAnalyseInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail

/**
 * Holds the parsed detail of one video. durationLong, percentWatched, isSubscribed, isLiked,
 * likeCount, isDisliked, dislikeCount and isWatchLater are var so that callers can update them in
 * place. Because this is a data class, equals, hashCode and copy cover every constructor property,
 * mutable ones included, so changing a like count changes equality.
 */
data class BusinessVideoDetail(
    override val id: String,
    override val url: String,
    override val originalUrl: String,
    override val title: String,
    override val duration: String,

    override var durationLong: Long,
    override val viewCountLong: Long,

    override val viewCount: String,
    override val publishAt: String,
    override val uploadDate: String,
    override val thumbnailUrl: String,
    override val movingThumbnailUrl: String,
    override val desc: String,
    override var percentWatched: Int,
    override val isLive: Boolean,
    override val channelId: String,
    override val channelUrl: String,
    override val channelName: String,
    override val channelIcon: String,
    override var isSubscribed: Boolean,
    override val subscriberCount: String,
    override var isLiked: Boolean,
    override var likeCount: Long,
    override var isDisliked: Boolean,
    override var dislikeCount: Long,
    override var isWatchLater: Boolean,
    override val optionList: List<IBusinessActionItem>,

    override val qoeUrl: String,
    override val videoStatsPlaybackUrl: String,
    override val videoStatsWatchtimeUrl: String,
    override val atrUrl: String,
    override val setAwesomeUrl: String,
    override val ptrackingUrl: String,

    override val playabilityStatus: String,
    override val status: String,
    override val originalStatus: String,
    override val reason: String,
    override val subReason: String,
    override val startSeconds: Int,
    override val startSecondsStr: String,
    override val commentsText: String,
    override val commentListParams: String,
    override val signSource: String,
    override val signSts: String,
    override val signFunc: String?,
    override val signFuncTime: Long?,
    override val playbackSts: String,
    override val analyseInfo: IBusinessAnalyseInfo?,
    override val videoItemList: List<IBusinessVideo>?,
    override val isUpcoming: Boolean,
    override val isLiveContent: Boolean,
    override val isPostLiveDvr: Boolean,
    override val playlistInfo: IBusinessPlaylistDetail?,
    override val isSelected: Boolean,
    override val nextPage: String,
) : IBusinessVideoDetail {
    // Holds the factory that parses JSON, so callers never have to assemble the long constructor
    // call themselves.
    companion object {
        /**
         * Returns null in two cases: when data is null, and when data has no content object. In
         * every other case it returns a fully built instance.
         */
        fun convertFromJson(data: JsonObject?): BusinessVideoDetail? {
            if (data == null) {
                return null
            }
            // Apart from params and nextPage, every value below is read from this nested object
            // and not from data itself.
            val contentObj: JsonObject? = data.content()
            return contentObj?.let {
                val id: String = contentObj.getString("id")
                val successUrl: String = contentObj.getString("url")
                // Fall back to the original url when the url is empty or lacks a video id
                val url: String = if (successUrl.isNullOrEmpty() || successUrl.endsWith("/watch?v=")) {
                    // For example, a url of ".../watch?v=" ends with the bare query key, so
                    // originalUrl is used instead, while ".../watch?v=abc" is kept as it is.
                    contentObj.getString("originalUrl")
                } else {
                    successUrl
                }
                // Read separately from url, so after the fallback above url and originalUrl hold
                // the same value.
                val originalUrl: String = contentObj.getString("originalUrl")
                val title: String = contentObj.getString("title")
                val durationLong: Long = contentObj.getLong("duration")
                val viewCountLong: Long = contentObj.getLong("viewCount")
                // The display string comes from "shortViewCount", while the numeric count above
                // comes from "viewCount", so the two can be formatted differently.
                val viewCount: String = contentObj.getString("shortViewCount")
                val publishAt: String = contentObj.getString("publishAt")
                val uploadDate: String = contentObj.getString("uploadDate")
                val image: String = contentObj.getString("image")
                val movingImage: String = contentObj.getString("movingImage")
                val desc: String = contentObj.getString("desc")
                val isLive: Boolean = contentObj.getBoolean("isLive")
                val channelId: String = contentObj.getString("channelId")
                val channelUrl: String = contentObj.getString("channelUrl")
                val channelName: String = contentObj.getString("channelName")
                val channelImage: String = contentObj.getString("channelImage")
                val isSubscribed: Boolean = contentObj.getBoolean("isSubscribed")
                val subscriberCount: String = contentObj.getString("subscriberCount")
                val isLiked: Boolean = contentObj.getBoolean("isLiked")
                val likeCount: Long = contentObj.getLong("likeCount")
                val isDisliked: Boolean = contentObj.getBoolean("isDisliked")
                val dislikeCount: Long = contentObj.getLong("dislikeCount")
                val isWatchLater: Boolean = contentObj.getBoolean("isWatchLater")

                // The actions array is optional; when it is absent, optionList stays an empty list
                // and is never null.
                val actions: JsonArray? = contentObj.getJsonArray("actions")
                val optionList = mutableListOf<IBusinessActionItem>()
                actions?.let { jsonArray ->
                    for (any in jsonArray) {
                        // Each element must be a JSON object, because Gson's asJsonObject throws
                        // on any other element type, and that exception leaves convertFromJson
                        // without a result.
                        val action = any.asJsonObject
                        // Actions whose converter returns null are skipped, so optionList can be
                        // shorter than the array.
                        BusinessActionItem.convertFromJson(action)?.run {
                            optionList.add(this)
                        }
                    }
                }

                val qoeUrl = contentObj.getString("qoeUrl")
                val videoStatsPlaybackUrl = contentObj.getString("videoStatsPlaybackUrl")
                val videoStatsWatchtimeUrl = contentObj.getString("videoStatsWatchtimeUrl")
                val atrUrl = contentObj.getString("atrUrl")
                val setAwesomeUrl = contentObj.getString("setAwesomeUrl")
                val ptrackingUrl = contentObj.getString("ptrackingUrl")

                // Both playabilityStatus and status are read from the same "status" key and
                // therefore always hold equal values.
                val playabilityStatus = contentObj.getString("status")
                val status = contentObj.getString("status")
                val originalStatus = contentObj.getString("originalStatus")
                // The reason text is taken from the "msg" key.
                val reason: String = contentObj.getString("msg")
                val subReason = contentObj.getString("subReason")
                // The numeric start offset is fixed at 0, and only the raw string form is kept in
                // startSecondsStr.
                val startSeconds = 0
                val startSecondsStr = contentObj.getString("startSeconds")
                val commentsText = contentObj.getString("commentsText")
                // The params object sits on the top-level data, not inside content, and its
                // "commentList" entry becomes commentListParams.
                val paramsObj = data.getJsonObject("params")
                val commentListParams = paramsObj.getString("commentList")
                val signSource = contentObj.getString("signSource")
                val signSts = contentObj.getString("signSts")
                // signFunc and signFuncTime are declared nullable in the class, unlike most of the
                // other string and number fields.
                val signFunc = contentObj.getString("signFunc")
                val signFuncTime = contentObj.getLong("signFuncTime")
                val playbackSts = contentObj.getString("playbackSts")
                val videoAnalyseInfo = contentObj.getJsonObject("analyseInfo")
                // analyseInfo stays null when content has no "analyseInfo" object, and the
                // converter only runs when one is present.
                val analyseInfo = if (videoAnalyseInfo != null) BusinessAnalyseInfo.convertFromJson(videoAnalyseInfo) else null
                val videoItemList = contentObj.getJsonArray("videoItemList")
                // Unlike optionList, this list keeps the difference between "missing" and "empty".
                // An absent "videoItemList" gives null, while an array of items that all fail to
                // convert gives an empty list.
                val businessVideoItemList = if (videoItemList == null) null else mutableListOf<BusinessVideoItem>()
                videoItemList?.let { jsonArray ->
                    for (any in jsonArray) {
                        val action = any.asJsonObject
                        BusinessVideoItem.convertFromJson(action)?.run {
                            // The safe call is needed only because businessVideoItemList is
                            // nullable. Inside this block it is always non-null, since the block
                            // runs only when videoItemList was present.
                            businessVideoItemList?.add(this)
                        }
                    }
                }
                val isUpcoming = contentObj.getBoolean("isUpcoming")
                val isLiveContent = contentObj.getBoolean("isLiveContent")
                val isPostLiveDvr = contentObj.getBoolean("isPostLiveDvr")
                val playlistInfoJson = contentObj.getJsonObject("playlistInfo")
                // playlistInfoJson is passed on even when it is null, so whether playlistInfo ends
                // up null is decided by convertFromVideoDetail, together with the
                // "video_detail_playlist" label.
                val playlistInfo: IBusinessPlaylistDetail? = BusinessPlaylistDetail.convertFromVideoDetail(
                    playlistInfoJson,
                    "video_detail_playlist"
                )

                // Like params, the next-page token is read from the top-level data.
                val nextPage = data.nextPage()
                // Builds the result. duration, percentWatched, startSeconds and isSelected get
                // fixed values here rather than values from JSON.
                return@let BusinessVideoDetail(
                    id = id,
                    url = url,
                    originalUrl = originalUrl,
                    title = title,
                    duration = "",
                    durationLong = durationLong,
                    viewCountLong = viewCountLong,
                    viewCount = viewCount,
                    publishAt = publishAt,
                    uploadDate = uploadDate,
                    thumbnailUrl = image,
                    movingThumbnailUrl = movingImage,
                    desc = desc,
                    percentWatched = 0,
                    isLive = isLive,
                    channelId = channelId,
                    channelUrl = channelUrl,
                    channelName = channelName,
                    channelIcon = channelImage,
                    isSubscribed = isSubscribed,
                    subscriberCount = subscriberCount,
                    isLiked = isLiked,
                    likeCount = likeCount,
                    isDisliked = isDisliked,
                    dislikeCount = dislikeCount,
                    isWatchLater = isWatchLater,
                    optionList = optionList,
                    qoeUrl = qoeUrl,
                    videoStatsPlaybackUrl = videoStatsPlaybackUrl,
                    videoStatsWatchtimeUrl = videoStatsWatchtimeUrl,
                    atrUrl = atrUrl,
                    setAwesomeUrl = setAwesomeUrl,
                    ptrackingUrl = ptrackingUrl,
                    playabilityStatus = playabilityStatus,
                    status = status,
                    originalStatus = originalStatus,
                    reason = reason,
                    subReason = subReason,
                    startSeconds = startSeconds,
                    startSecondsStr = startSecondsStr,
                    commentsText = commentsText,
                    commentListParams = commentListParams,
                    signSource = signSource,
                    signSts = signSts,
                    signFunc = signFunc,
                    signFuncTime = signFuncTime,
                    playbackSts = playbackSts,
                    analyseInfo = analyseInfo,
                    videoItemList = businessVideoItemList,
                    isUpcoming = isUpcoming,
                    isLiveContent = isLiveContent,
                    isPostLiveDvr = isPostLiveDvr,
                    playlistInfo = playlistInfo,
                    isSelected = false,
                    nextPage = nextPage,
                )
            }
        }
    }
}
