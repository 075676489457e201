/*
 * Turns the shorts commands of a data backend into suspend calls. Each method switches to the
 * service dispatcher and builds a Gson JsonObject whose command string selects the backend action.
 * It passes that object to requestData from IYtbDataService and converts the reply into a typed
 * result. Comment actions go through addCommonRequestParams and a named mapper, while the video
 * like, dislike and indifferent calls only check that a boolean came back. The detail, list,
 * player and watch reads wrap the converted payload in a BusinessResponse and run it through a
 * type switch that applies the matching blacklist filter. The class holds no fields of its own, so
 * the calls need no set order.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.parseDataBy
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.BusinessShortsPlayerInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.IBusinessShortsPlayerInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.RealWatchData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsDetailData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsListData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam.Companion.asJsonObject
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * ShortsYtbDataService类内提供了自动过滤的方法，返回数据会按黑名单类型过滤
 * */
class ShortsYtbDataService : IYtbDataService {

    /**
     * Returns the interface's default dispatcher unchanged. Every request below runs its network
     * and parsing work inside withContext on this dispatcher, so changing it here moves all of
     * them at once.
     */
    override val dispatcher: CoroutineDispatcher
        get() = super.dispatcher

    /**
     * Posts a new comment or a reply on the given short and returns the created item. The result
     * is the value of the parsed DResult, which is null when parsing produces no item, so any
     * failure message is dropped. replyParams is forwarded unchanged under the key params.
     */
    suspend fun requestAddReply(
        videoUrl: String,
        replyParams: String,
        isComment: Boolean,
        commentText: String
    ): IBusinessCommentItem? {
        // The same string is both the log prefix and the command passed to addCommonRequestParams,
        // so isComment picks the backend action: true sends shorts.addComment, false sends
        // shorts.addCommentReply.
        val logTag =
            if (isComment) "shorts.addComment" else "shorts.addCommentReply"
        // This logs on the caller's context, before the dispatcher switch, under a fixed comment
        // tag rather than this class's name.
        Logger.tagged("CommentYtbDataService").info("$logTag params: $replyParams")
        // The suspend call switches to the dispatcher for the request, and the caller resumes on
        // its own context with the result.
        return withContext(dispatcher) {
            val req = JsonObject().apply {
                // The command is added first, then the fields for this action. The key names
                // videoUrl, commentText and params are the ones the backend request carries, so
                // renaming them changes the request.
                addCommonRequestParams(logTag)
                addProperty("videoUrl", videoUrl)
                addProperty("commentText", commentText)
                addProperty("params", replyParams)
            }
            // parseDataBy is called directly on the nullable result of requestData, so the
            // mapper's parse step is what deals with an absent response.
            return@withContext requestData(req).parseDataBy(ShortsAddReplyResultMapper).value
        }
    }

    /**
     * Sends a dislike for a comment and returns the parsed Boolean, or null when parsing yields no
     * value. Callers get no error text, only the null.
     */
    suspend fun requestCommentDislike(
        dislikeParams: String,
        videoUrl: String
    ): Boolean? {
        Logger.tagged("CommentYtbDataService").info(
            "requestCommentDislike params: $dislikeParams"
        )
        return withContext(dispatcher) {
            val req = JsonObject().apply {
                addCommonRequestParams("shorts.dislikeComment")
                addProperty("videoUrl", videoUrl)
                addProperty("params", dislikeParams)
            }
            return@withContext requestData(req).parseDataBy(ShortsCommentDislikeResultMapper).value
        }
    }

    /**
     * Same request shape as requestCommentDislike but with the shorts.likeComment command, and the
     * reply is parsed by CommentLikeParser.
     */
    suspend fun requestCommentLike(
        likeParams: String,
        videoUrl: String
    ): Boolean? {
        Logger.tagged("CommentYtbDataService").info(
            "requestDeleteReply params: $likeParams"
        )
        return withContext(dispatcher) {
            val req = JsonObject().apply {
                addCommonRequestParams("shorts.likeComment")
                addProperty("videoUrl", videoUrl)
                addProperty("params", likeParams)
            }
            return@withContext requestData(req).parseDataBy(CommentLikeParser).value
        }
    }

    /**
     * Loads one page of replies under a comment. Unlike the single actions, it returns the whole
     * DResult, so a failure from parsing reaches the caller instead of being reduced to null.
     */
    suspend fun requestCommentReplies(
        videoUrl: String,
        replyListParams: String?,
        isRequestMore: Boolean = false
    ): DResult<IBusinessComments?> {
        Logger.tagged("CommentYtbDataService").info("requestCommentReplies params: $replyListParams")
        return withContext(dispatcher) {
            val req = JsonObject().apply {
                addCommonRequestParams("shorts.commentReplyList")
                addProperty("videoUrl", videoUrl)
                // isRequestMore only changes the key: false sends the token as initPage, true
                // sends it as nextPage. A null token is sent as an empty string, so exactly one of
                // the two keys is always present. For example, requestCommentReplies(url, null)
                // sends initPage with an empty value.
                addProperty(if (isRequestMore) "nextPage" else "initPage", replyListParams ?: "")
            }
            return@withContext  requestData(req).parseDataBy(CommentRepliesParser)
        }
    }

    /**
     * Loads a page of top-level comments for a short. The page key rule is the same as in
     * requestCommentReplies, but the reply goes through ShortsCommentsResultConverter and the full
     * DResult is returned.
     */
    suspend fun requestComments(
        videoUrl: String,
        commentsParams: String?,
        isRequestMore: Boolean = false
    ): DResult<IBusinessComments?> {
        Logger.tagged("CommentYtbDataService").info("requestComments params: $commentsParams")
        return withContext(dispatcher) {
            val req = JsonObject().apply {
                addCommonRequestParams("shorts.commentList")
                addProperty("videoUrl", videoUrl)
                addProperty(if (isRequestMore) "nextPage" else "initPage", commentsParams ?: "")
            }
            return@withContext  requestData(req).parseDataBy(ShortsCommentsResultConverter)
        }
    }

    /**
     * Takes no isComment flag and always sends the shorts.deleteComment command. It returns the
     * parsed Boolean, or null when parsing yields no value.
     */
    suspend fun requestDeleteReply(
        deleteParams: String,
        videoUrl: String
    ): Boolean? {
        Logger.tagged("CommentYtbDataService").info(
            "requestDeleteReply params: $deleteParams"
        )
        return withContext(dispatcher) {
            val req = JsonObject().apply {
                addCommonRequestParams("shorts.deleteComment")
                addProperty("videoUrl", videoUrl)
                addProperty("params", deleteParams)
            }
            return@withContext requestData(req).parseDataBy(ShortsDeleteReplyResultConverter).value
        }
    }

    /**
     * Sends a dislike for a short. These video actions build the request from the command string
     * with asJsonObject instead of addCommonRequestParams, and they send only the params token,
     * with no videoUrl.
     */
    suspend fun requestDislikeVideo(params: String): DResult<Unit> {
        return withContext(dispatcher) {
            val req = "shorts.dislikeVideo".asJsonObject().apply {
                addProperty("params", params)
            }
            // Success depends on presence alone. A null response, a missing data object, or a
            // content value that getBoolean does not return all end in failure with "submit fail".
            // Any Boolean that is read gives success, so a content of false still returns
            // DResult.success(Unit).
            val result = requestData(req)?.getJsonObject("data")?.getBoolean("content")
            return@withContext if (result == null) DResult.failure("submit fail")
            else DResult.success(Unit)
        }
    }

    /**
     * Sends the shorts.indifferentVideo command with the same request shape and the same
     * presence-based success rule as requestDislikeVideo.
     */
    suspend fun requestIndifferentVideo(params: String): DResult<Unit> {
        return withContext(dispatcher) {
            val req = "shorts.indifferentVideo".asJsonObject().apply {
                addProperty("params", params)
            }
            val result = requestData(req)?.getJsonObject("data")?.getBoolean("content")
            return@withContext if (result == null) DResult.failure("submit fail")
            else DResult.success(Unit)
        }
    }

    /**
     * Sends the shorts.likeVideo command. Like the other video actions, it reports success
     * whenever data.content is read as a Boolean, whatever its value.
     */
    suspend fun requestLikeVideo(params: String): DResult<Unit> {
        return withContext(dispatcher) {
            val req = "shorts.likeVideo".asJsonObject().apply {
                addProperty("params", params)
            }
            val result = requestData(req)?.getJsonObject("data")?.getBoolean("content")
            return@withContext if (result == null) DResult.failure("submit fail")
            else DResult.success(Unit)
        }
    }


    /**
     * Fetches player info for a short. allowYtOtf is added as a JSON boolean, not a string, and
     * defaults to false. The method returns null only when requestData returns null; a response
     * without data still yields a BusinessResponse with its code and a null payload.
     */
    suspend fun requestPlayerInfo(
        params: String,
        allowYtOtf: Boolean = false
    ): IBusinessResponse<IBusinessShortsPlayerInfo>? {
        return withContext(dispatcher) {
            val req = "shorts.playerInfo".asJsonObject().apply {
                addProperty("params",params)
                addProperty("allowYtOtf",allowYtOtf)
            }
            val res = requestData(req)
            return@withContext if (res != null){
                // The top-level code is read here and carried into the response, not checked, so
                // the caller decides what a non-success code means.
                val code = res.getInt("code")
                // content() unwraps the payload inside data. If data or its content is absent,
                // realData stays null and BusinessShortsPlayerInfo.convertFromJson is never
                // called.
                val realData = res.getJsonObject("data")?.content()?.let { json ->
                    BusinessShortsPlayerInfo.convertFromJson(json)
                }
                // The response is built first only so statusCode can be read back. It is then
                // rebuilt around the filtered payload, so the final object carries whatever
                // statusCode BusinessResponse derived from code.
                val response = BusinessResponse(code, realData)
                // The switch below tests the payload's runtime type from top to bottom, and only
                // the first matching interface's filter runs, with a new filter instance on each
                // call. A payload matching none of the types, including null, passes through
                // unchanged. Reordering the branches changes which filter wins for a type that
                // implements several of these interfaces.
                val statusCode = response.statusCode
                // 按黑名单类型过滤返回的数据
                val filtered: Any? = when (val item: Any? = response.realData) {
                    is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(item)
                    is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(item)
                    is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(item)
                    is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(item)
                    is IBusinessLibrary -> LibraryTypeFilter().filter(item)
                    is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(item)
                    is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(item)
                    is IBusinessSearchResult -> SearchResultTypeFilter().filter(item)
                    is IBusinessSubscription -> SubscriptionTypeFilter().filter(item)
                    is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(item)
                    is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(item)
                    is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(item)
                    is IBusinessHistory -> HistoryTypeFilter().filter(item)
                    is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(item)
                    is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(item)
                    is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(item)
                    is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(item)
                    else -> item
                }
                // The filtered value is cast back to the declared payload type. If a filter
                // returned an object of another type, this cast would throw ClassCastException,
                // while a null result simply becomes a null payload.
                BusinessResponse(statusCode, filtered as IBusinessShortsPlayerInfo?)
            }else
                null
        }
    }

    /**
     * Fetches reel watch data with the shorts.reelWatch command and no extra fields. It returns
     * null only when requestData returns null.
     */
    suspend fun requestRealWatch(): IBusinessResponse<RealWatchData>? {
        return withContext(dispatcher) {
            val req = "shorts.reelWatch".asJsonObject()
            val res = requestData(req)
            return@withContext res?.let {
                val data = res.getJsonObject("data")
                val code = res.getInt("code")
                // The converter receives both the content and the params object beside it under
                // the same data, so both are read from one response. realData stays null when
                // content is missing.
                val realData = data?.content()?.let { json ->
                    RealWatchData.convertFromJson(
                        json, data.getJsonObject("params")
                    )
                }
                val response = BusinessResponse(code, realData)
                // Same first-match filter switch as in requestPlayerInfo. A payload of none of the
                // listed types is kept as it is.
                val statusCode = response.statusCode
                // 按黑名单类型过滤返回的数据
                val filtered: Any? = when (val item: Any? = response.realData) {
                    is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(item)
                    is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(item)
                    is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(item)
                    is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(item)
                    is IBusinessLibrary -> LibraryTypeFilter().filter(item)
                    is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(item)
                    is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(item)
                    is IBusinessSearchResult -> SearchResultTypeFilter().filter(item)
                    is IBusinessSubscription -> SubscriptionTypeFilter().filter(item)
                    is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(item)
                    is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(item)
                    is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(item)
                    is IBusinessHistory -> HistoryTypeFilter().filter(item)
                    is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(item)
                    is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(item)
                    is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(item)
                    is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(item)
                    else -> item
                }
                // The cast holds only while the filter leaves the payload as RealWatchData or
                // null.
                BusinessResponse(statusCode, filtered as RealWatchData?)
            }
        }
    }

    /**
     * Fetches detail data for a short. When params is null, the key is left out entirely rather
     * than sent empty, so requestShortsDetail() sends only the command.
     */
    suspend fun requestShortsDetail(params: String? = null): IBusinessResponse<ShortsDetailData>? {
        return withContext(dispatcher) {
            val req = "shorts.detailInfo".asJsonObject().apply {
                if (params != null) {
                    addProperty("params", params)
                }
            }
            val res = requestData(req)
            return@withContext res?.let {
                val data = res.getJsonObject("data")
                val code = res.getInt("code")
                // Like the watch call, this passes content together with the sibling params object
                // from data to the converter. A missing content leaves a null payload next to the
                // code.
                val realData = data?.content()?.let { json ->
                    ShortsDetailData.convertFromJson(json, data.getJsonObject("params"))
                }
                val response = BusinessResponse(code, realData)
                val statusCode = response.statusCode
                // 按黑名单类型过滤返回的数据
                val filtered: Any? = when (val item: Any? = response.realData) {
                    is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(item)
                    is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(item)
                    is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(item)
                    is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(item)
                    is IBusinessLibrary -> LibraryTypeFilter().filter(item)
                    is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(item)
                    is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(item)
                    is IBusinessSearchResult -> SearchResultTypeFilter().filter(item)
                    is IBusinessSubscription -> SubscriptionTypeFilter().filter(item)
                    is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(item)
                    is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(item)
                    is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(item)
                    is IBusinessHistory -> HistoryTypeFilter().filter(item)
                    is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(item)
                    is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(item)
                    is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(item)
                    is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(item)
                    else -> item
                }
                // The filtered payload must still be ShortsDetailData or null for this cast to
                // succeed.
                BusinessResponse(statusCode, filtered as ShortsDetailData?)
            }
        }
    }

    /**
     * Fetches one page of the shorts feed. It returns null only when requestData returns null, and
     * otherwise returns a filtered response with the status code.
     */
    suspend fun requestShortsList(
        initPage: String? = null,
        nextPage: String? = null
    ): IBusinessResponse<ShortsListData>? {
        return withContext(dispatcher) {
            val req = "shorts.list".asJsonObject().apply {
                // initPage is sent only when it is non-empty and nextPage is null or empty, while
                // nextPage is sent whenever it is non-null. Traced cases: ("a", null) sends
                // initPage only; ("a", "b") sends nextPage only; ("a", "") sends both, with
                // nextPage empty; (null, null) sends neither key.
                if (initPage.isNullOrEmpty().not() && nextPage.isNullOrEmpty()) {
                    addProperty("initPage", initPage)
                }
                if (nextPage != null) {
                    addProperty("nextPage", nextPage)
                }
            }
            val res = requestData(req)
            return@withContext res?.let {
                val data = res.getJsonObject("data")
                val code = res.getInt("code")
                // The converter gets the content plus the params object from data, the same
                // pairing used by the detail and watch reads.
                val realData = data?.content()?.let { json ->
                    ShortsListData.convertFromJson(
                        json, data.getJsonObject("params")
                    )
                }
                val response = BusinessResponse(code, realData)
                val statusCode = response.statusCode
                // 按黑名单类型过滤返回的数据
                val filtered: Any? = when (val item: Any? = response.realData) {
                    is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(item)
                    is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(item)
                    is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(item)
                    is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(item)
                    is IBusinessLibrary -> LibraryTypeFilter().filter(item)
                    is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(item)
                    is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(item)
                    is IBusinessSearchResult -> SearchResultTypeFilter().filter(item)
                    is IBusinessSubscription -> SubscriptionTypeFilter().filter(item)
                    is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(item)
                    is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(item)
                    is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(item)
                    is IBusinessHistory -> HistoryTypeFilter().filter(item)
                    is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(item)
                    is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(item)
                    is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(item)
                    is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(item)
                    else -> item
                }
                // The filtered payload is cast back to ShortsListData, which holds as long as any
                // matching filter keeps the type.
                BusinessResponse(statusCode, filtered as ShortsListData?)
            }
        }
    }

    /**
     * Edits the text of an existing comment or reply and returns the updated item, or null when
     * parsing yields no value. isComment picks shorts.updateComment or shorts.updateCommentReply,
     * both for the log prefix and as the command.
     */
    suspend fun requestUpdateReply(
        videoUrl: String,
        updateParams: String,
        isComment: Boolean,
        updateText: String
    ): IBusinessCommentItem? {
        val logTag =
            if (isComment) "shorts.updateComment" else "shorts.updateCommentReply"
        Logger.tagged("CommentYtbDataService").info("$logTag params: $updateParams")
        return withContext(dispatcher) {
            val req = JsonObject().apply {
                addCommonRequestParams(logTag)
                addProperty("videoUrl", videoUrl)
                // The new text goes under commentText, the same key the add call uses, and
                // updateParams goes under params.
                addProperty("commentText", updateText)
                addProperty("params", updateParams)
            }
            // This uses its own mapper rather than ShortsAddReplyResultMapper, though both calls
            // return an IBusinessCommentItem and drop any failure detail by taking value.
            return@withContext requestData(req).parseDataBy(ShortsYtbDataServiceRequestUpdateReplyMapper).value
        }
    }
}
