/*
 * Sends notification and notification-comment requests and turns each reply into a business
 * object, a Boolean or an Int. Every method switches to `dispatcher` and builds a Gson JsonObject
 * tagged with an operation name such as "notification.list", using either
 * ICommonRequestParam.asJsonObject or addCommonRequestParams on a fresh JsonObject. It then adds
 * the method's own fields, sends the object with requestData, and reads the reply through
 * parseDataBy. The comment list is the one exception: it reads the "data" object directly and
 * passes the result through a type-based blacklist filter. The class declares no fields, so the
 * methods share no state here and impose no call order on each other.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.parseDataBy
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessComments
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.IBusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.IBusinessMusicAlbumsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.BusinessNotificationComments
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.BusinessNotificationResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationComments
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessTitleActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.addCommonRequestParams
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ChannelChannelInfoTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ChannelPlaylistInfoTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ChannelVideoInfoTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.FeaturedHomeTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.HistoryTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.LibraryTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ListChannelWrapTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ListPlaylistWrapTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ListSubscriptionChannelItemWrapTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ListVideoWrapTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.MusicAlbumsTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.MusicChartsTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.MusicFeaturedTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.PlaylistDetailTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.SearchResultTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.SubscriptionTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.VideoDetailTypeFilter

import kotlinx.coroutines.withContext

/**
 * Implements IYtbDataService, whose members supply the `dispatcher` and request helpers the
 * methods below rely on.
 */
class NotificationYtbDataService : IYtbDataService {

    /**
     * Gives the unread count read as an Int from the reply's "count" field, or null when
     * requestData or parseDataBy yields nothing.
     */
    suspend fun requestNotificationCount(): Int? = withContext(dispatcher) {
        // Gson's get returns null for a missing "count" key, so asInt would then throw inside the
        // parse block.
        ICommonRequestParam.asJsonObject("notification.count").requestData()?.parseDataBy {
            it.get("count").asInt
        }?.value
    }

    /**
     * nextPageParams is always sent, even when empty; the reply is converted by
     * BusinessNotificationResult.convertFromJson.
     */
    suspend fun requestNotifications(nextPageParams: String): IBusinessNotificationResult? = withContext(dispatcher) {
        ICommonRequestParam.asJsonObject("notification.list").apply {
            addProperty("nextPage", nextPageParams)
        }.requestData()?.parseDataBy {
            BusinessNotificationResult.convertFromJson(it)
        }?.value
    }

    /**
     * The result is true whenever the parse block runs, because the reply body is not inspected;
     * null means no reply or no parsed value.
     */
    suspend fun markNotificationRead(
        videoUrl: String,
        params: String
    ): Boolean? = withContext(dispatcher) {
        ICommonRequestParam.asJsonObject("notification.record").apply {
            addProperty("videoUrl", videoUrl)
            addProperty("params", params)
        }.requestData()?.parseDataBy {
            // Any reply that reaches this block counts as success, whatever its content.
            true
        }?.value
    }

    /**
     * Unlike hideNotification, this returns the action item built from the reply by
     * BusinessTitleActionItem.convertFromJson, not just a flag.
     */
    suspend fun optOutNotification(params: String): IBusinessActionItem? = withContext(dispatcher) {
        ICommonRequestParam.asJsonObject("notification.stop").apply {
            addProperty("params", params)
        }.requestData()?.parseDataBy {
            BusinessTitleActionItem.convertFromJson(it)
        }?.value
    }

    /**
     * Same request shape as optOutNotification, but the reply is reduced to true, so callers learn
     * only that a reply was parsed.
     */
    suspend fun hideNotification(params: String): Boolean? = withContext(dispatcher) {
        ICommonRequestParam.asJsonObject("notification.hide").apply {
            addProperty("params", params)
        }.requestData()?.parseDataBy {
            true
        }?.value
    }

    /**
     * Edits a top-level comment or a reply; which one is decided by isComment, and the edited item
     * comes back parsed from the reply.
     */
    suspend fun requestUpdateReply(
        videoUrl: String,
        updateParams: String,
        isComment: Boolean,
        updateText: String
    ): IBusinessCommentItem? = withContext(dispatcher) {
        // For example, isComment = true sends "notification.updateComment" and false sends
        // "notification.updateCommentReply"; the other three fields are the same in both cases.
        val type = if (isComment) "notification.updateComment" else "notification.updateCommentReply"
        // Adds the common parameters first and then the method's fields, so the same JsonObject
        // carries both the shared request data and this call's values.
        JsonObject().also {
            it.addCommonRequestParams(type)
            it.addProperty("videoUrl", videoUrl)
            it.addProperty("commentText", updateText)
            it.addProperty("params", updateParams)
        }.requestData().parseDataBy {
            // DResult.notNull wraps the converted item, so a null conversion is not passed on as a
            // successful value.
            DResult.notNull(BusinessCommentItem.convertFromJson(it))
        }.value
    }

    /**
     * Deletion yields DResult.success(true) for any parsed reply; the reply body is not read.
     */
    suspend fun requestDeleteReply(deleteParams: String, videoUrl: String): Boolean? = withContext(dispatcher) {
        JsonObject().also {
            it.addCommonRequestParams("notification.deleteComment")
            it.addProperty("videoUrl", videoUrl)
            it.addProperty("params", deleteParams)
        }.requestData().parseDataBy {
            // The constant success means a false value is never produced here; failure shows up
            // only as null.
            DResult.success(true)
        }.value
    }

    /**
     * Same request shape as requestDeleteReply and requestCommentDislike; only the operation name
     * differs.
     */
    suspend fun requestCommentLike(likeParams: String, videoUrl: String): Boolean? = withContext(dispatcher) {
        JsonObject().also {
            it.addCommonRequestParams("notification.likeComment")
            it.addProperty("videoUrl", videoUrl)
            it.addProperty("params", likeParams)
        }.requestData().parseDataBy {
            DResult.success(true)
        }.value
    }

    /**
     * Mirrors requestCommentLike with the "notification.dislikeComment" operation and the same
     * true-or-null result.
     */
    suspend fun requestCommentDislike(
        dislikeParams: String,
        videoUrl: String
    ): Boolean? = withContext(dispatcher) {
        JsonObject().also {
            it.addCommonRequestParams("notification.dislikeComment")
            it.addProperty("videoUrl", videoUrl)
            it.addProperty("params", dislikeParams)
        }.requestData().parseDataBy {
            DResult.success(true)
        }.value
    }

    /**
     * Posts a new comment when isComment is true and a reply otherwise; the created item is parsed
     * from the reply.
     */
    suspend fun requestAddReply(
        videoUrl: String,
        replyParams: String,
        isComment: Boolean,
        commentText: String
    ): IBusinessCommentItem? = withContext(dispatcher) {
        // For example, isComment = false selects "notification.addCommentReply"; replyParams is
        // sent as "params" in both cases.
        val type = if (isComment) "notification.addComment" else "notification.addCommentReply"
        JsonObject().also {
            it.addCommonRequestParams(type)
            it.addProperty("videoUrl", videoUrl)
            it.addProperty("commentText", commentText)
            it.addProperty("params", replyParams)
        }.requestData().parseDataBy {
            DResult.notNull(BusinessCommentItem.convertFromJson(it))
        }.value
    }

    /**
     * Loads the replies under one comment; the first page and later pages are told apart by
     * whether initPage is empty.
     */
    suspend fun requestCommentReplies(
        videoUrl: String,
        commentId: String,
        initPage: String,
        nextPageParams: String
    ): IBusinessComments? = withContext(dispatcher) {
        ICommonRequestParam.asJsonObject("notification.commentReplyList").apply {
            addProperty("videoUrl", videoUrl)
            addProperty("commentId", commentId)
            // Exactly one paging key is sent. For example, initPage = "abc" sends only initPage,
            // while initPage = "" sends nextPage, even if nextPageParams is empty too.
            if (initPage.isNotEmpty()) {
                addProperty("initPage", initPage)
            } else {
                addProperty("nextPage", nextPageParams)
            }
        }.requestData().parseDataBy {
            DResult.notNull(BusinessComments.convertFromJson(it))
        }.value
    }

    /**
     * Unlike the other methods, this skips parseDataBy. It takes the reply's "data" object,
     * converts it, and filters the result by its runtime type.
     */
    suspend fun requestComments(
        videoId: String,
        params: String,
        nextPageParams: String
    ): IBusinessNotificationComments? = withContext(dispatcher) {
        ICommonRequestParam.asJsonObject("notification.commentList").apply {
            addProperty("videoId", videoId)
            addProperty("params", params)
            // All three fields are always sent, empty or not.
            addProperty("nextPage", nextPageParams)
        }.requestData()?.getJsonObject("data")?.let {
            BusinessNotificationComments.convertFromJson(it)
        }.let {
            // The `when` receives null when the reply, its "data" object or the conversion is
            // missing. Null matches no `is` branch, falls to `else`, and is returned as null. For
            // a non-null value, only the first matching branch's filter is applied, so the branch
            // order decides which filter a type implementing several interfaces gets. A value
            // matching none of them is returned unchanged, and the result is cast back to
            // BusinessNotificationComments?.
            when (it) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter()
                    .filter(it)
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(it)
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(it)
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(it)
                is IBusinessLibrary -> LibraryTypeFilter().filter(it)
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(it)
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(it)
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(it)
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(it)
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(it)
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(it)
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(it)
                is IBusinessHistory -> HistoryTypeFilter().filter(it)
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(it)
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(it)
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(it)
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(it)
                else -> it
            } as BusinessNotificationComments?
        }
    }

}
