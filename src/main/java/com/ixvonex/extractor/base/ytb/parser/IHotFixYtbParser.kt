/*
 * Declares the parser contract, extending IHotFixBase, through which callers request data and
 * actions. One suspending entry point, requestData, takes and returns a Gson JsonObject, so the
 * request kind and its arguments travel inside the JSON rather than in the signature. Every other
 * method is blocking, takes its own typed parameter interface and wraps its result in
 * IBaseResponse. All of those typed methods are marked deprecated, and most name requestData as
 * the replacement. No member has a default body, so an implementation has to supply both the JSON
 * path and every typed method.
 */
package com.ixvonex.extractor.base.ytb.parser

import com.google.gson.JsonObject
import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase
import com.ixvonex.extractor.base.ytb.model.IAccountInfo
import com.ixvonex.extractor.base.ytb.model.IBaseItem
import com.ixvonex.extractor.base.ytb.model.IBaseResponse
import com.ixvonex.extractor.base.ytb.model.IChannelInfo
import com.ixvonex.extractor.base.ytb.model.IChannelItem
import com.ixvonex.extractor.base.ytb.model.ICommentItem
import com.ixvonex.extractor.base.ytb.model.IComments
import com.ixvonex.extractor.base.ytb.model.IGuideInfo
import com.ixvonex.extractor.base.ytb.model.IHistory
import com.ixvonex.extractor.base.ytb.model.IHistoryOption
import com.ixvonex.extractor.base.ytb.model.ILibrary
import com.ixvonex.extractor.base.ytb.model.ILikedVideoItem
import com.ixvonex.extractor.base.ytb.model.IPlaylistInfo
import com.ixvonex.extractor.base.ytb.model.IPlaylistOption
import com.ixvonex.extractor.base.ytb.model.ISubscriptionList
import com.ixvonex.extractor.base.ytb.model.ITrending
import com.ixvonex.extractor.base.ytb.model.IVideoDetail
import com.ixvonex.extractor.base.ytb.model.IVideoItem
import com.ixvonex.extractor.base.ytb.model.channel.tab_about.IChannelAboutInfo
import com.ixvonex.extractor.base.ytb.model.channel.tab_channel.IChannelChannelInfo
import com.ixvonex.extractor.base.ytb.model.channel.tab_home.IChannelHomeInfo
import com.ixvonex.extractor.base.ytb.model.channel.tab_playlist.IChannelPlaylistInfo
import com.ixvonex.extractor.base.ytb.model.channel.tab_video.IChannelVideoInfo
import com.ixvonex.extractor.base.ytb.model.notification.INotificationComments
import com.ixvonex.extractor.base.ytb.model.notification.INotificationItem
import com.ixvonex.extractor.base.ytb.model.notification.INotificationItemOption
import com.ixvonex.extractor.base.ytb.model.param.IRequestAddToHistoryParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestChannelParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestCommentListParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestCreatePlaylistParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestDetailParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestDislikeParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestHandleHistoryParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestHistoryListParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestHomeParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestLibraryParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestLikeParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestLikedListParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestNotInterestedParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestPlaylistLikeChangeParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestPlaylistLikeParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestPlaylistOptionParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestPlaylistParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestSearchParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestSubscribeParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestSubscriptionParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestTrendingParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestVideoPlaylistParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestWatchLaterListParam
import com.ixvonex.extractor.base.ytb.model.param.IRequestWatchLaterParam
import com.ixvonex.extractor.base.ytb.model.param.channel.IRequestChannelHomeParam
import com.ixvonex.extractor.base.ytb.model.param.channel.IRequestChannelTabParam
import com.ixvonex.extractor.base.ytb.model.param.comment.IRequestCommentDislikeParam
import com.ixvonex.extractor.base.ytb.model.param.comment.IRequestCommentLikeParam
import com.ixvonex.extractor.base.ytb.model.param.comment.IRequestCommentReplyAddParam
import com.ixvonex.extractor.base.ytb.model.param.comment.IRequestCommentReplyDeleteParam
import com.ixvonex.extractor.base.ytb.model.param.comment.IRequestCommentReplyListParam
import com.ixvonex.extractor.base.ytb.model.param.comment.IRequestCommentReplyUpdateParam
import com.ixvonex.extractor.base.ytb.model.param.history.IRequestWatchTimeParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestHideNotificationParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotificationCountParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotificationListParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotifyCommentDislikeParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotifyCommentLikeParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotifyCommentListParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotifyCommentReplyAddParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotifyCommentReplyDeleteParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotifyCommentReplyListParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestNotifyCommentReplyUpdateParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestRecordNotificationParam
import com.ixvonex.extractor.base.ytb.model.param.notification.IRequestStopNotificationParam

interface IHotFixYtbParser : IHotFixBase {
    /** 根据需要的参数和 key 请求对应的内容 */
    suspend fun requestData(param: JsonObject): JsonObject

    /**
     * This is one of five methods deprecated with an empty message, so no replacement is named. It
     * returns a mixed list typed only as IBaseItem, so callers must check each element's concrete
     * type.
     */
    @Deprecated("")
    fun requestFeaturedList(param: IRequestParam): IBaseResponse<List<IBaseItem>>

    /**
     * The trending pair shares IRequestTrendingParam. This call returns one ITrending aggregate,
     * and the tab call below returns a flat IBaseItem list, so the same param object can drive
     * either.
     */
    @Deprecated("replace with requestData")
    fun requestTrending(param: IRequestTrendingParam): IBaseResponse<ITrending>

    @Deprecated("replace with requestData")
    fun requestTrendingTab(param: IRequestTrendingParam): IBaseResponse<List<IBaseItem>>

    /**
     * Like requestFeaturedList, this takes the plain IRequestParam rather than a specialised
     * subtype.
     */
    @Deprecated("replace with requestData")
    fun requestGuide(requestParam: IRequestParam): IBaseResponse<IGuideInfo>

    /**
     * Both subscription calls share IRequestSubscriptionParam. This one yields an
     * ISubscriptionList wrapper, and the next yields only a list of IChannelItem entries.
     */
    @Deprecated("replace with requestData")
    fun requestSubscriptionList(requestParam: IRequestSubscriptionParam): IBaseResponse<ISubscriptionList>

    @Deprecated("replace with requestData")
    fun requestSubscriptionChannelList(requestParam: IRequestSubscriptionParam): IBaseResponse<List<IChannelItem>>

    @Deprecated("replace with requestData")
    fun requestLibrary(requestParam: IRequestLibraryParam): IBaseResponse<ILibrary>

    /**
     * Deprecated with an empty message, like requestFeaturedList, so no replacement is named here.
     */
    @Deprecated("")
    fun requestLikedList(requestParam: IRequestLikedListParam): IBaseResponse<List<ILikedVideoItem>>

    @Deprecated("replace with requestData")
    fun requestHistoryList(requestParam: IRequestHistoryListParam): IBaseResponse<IHistory>

    /**
     * This returns an IHistoryOption object rather than a Boolean, so the caller gets a result
     * model back from the history action.
     */
    @Deprecated("replace with requestData")
    fun requestHandleHistory(requestParam: IRequestHandleHistoryParam): IBaseResponse<IHistoryOption>

    /**
     * Deprecated with an empty message. The payload is a list of IVideoItem, narrower than the
     * IBaseItem lists used elsewhere.
     */
    @Deprecated("")
    fun requestWatchLaterList(requestParam: IRequestWatchLaterListParam): IBaseResponse<List<IVideoItem>>

    /**
     * The out projection lets an implementation return a response for any IBaseItem subtype.
     * Callers can only read the payload as IBaseItem and cannot pass items into it.
     */
    @Deprecated("replace with requestData")
    fun requestWatchLater(requestParam: IRequestWatchLaterParam): IBaseResponse<out IBaseItem>

    @Deprecated("replace with requestData")
    fun requestPlaylistInfo(requestParam: IRequestPlaylistParam): IBaseResponse<IPlaylistInfo>

    @Deprecated("replace with requestData")
    fun requestPlaylistOption(requestParam: IRequestPlaylistOptionParam): IBaseResponse<IPlaylistOption>

    /**
     * This and the next call carry only a Boolean payload, so no playlist or item object comes
     * back to the caller.
     */
    @Deprecated("replace with requestData")
    fun requestCreatePlaylist(requestParam: IRequestCreatePlaylistParam): IBaseResponse<Boolean>

    @Deprecated("replace with requestData")
    fun requestVideoPlaylist(requestParam: IRequestVideoPlaylistParam): IBaseResponse<Boolean>

    /**
     * This has its own param type, separate from requestPlaylistLikeChange below. It is deprecated
     * with an empty message, while the change variant points to requestData.
     */
    @Deprecated("")
    fun requestPlaylistLike(requestParam: IRequestPlaylistLikeParam): IBaseResponse<Boolean>

    @Deprecated("replace with requestData")
    fun requestPlaylistLikeChange(requestParam: IRequestPlaylistLikeChangeParam): IBaseResponse<Boolean>

    /**
     * The list payload is typed as INotificationItem, whose optionList and
     * linkedCommentTrackingParams may be null.
     */
    @Deprecated("replace with requestData")
    fun requestNotificationList(requestParam: IRequestNotificationListParam): IBaseResponse<List<INotificationItem>>

    /**
     * The count comes back as an Int payload inside IBaseResponse, not as a list.
     */
    @Deprecated("replace with requestData")
    fun requestNotificationCount(requestParam: IRequestNotificationCountParam): IBaseResponse<Int>

    @Deprecated("replace with requestData")
    fun requestHideNotification(requestParam: IRequestHideNotificationParam): IBaseResponse<Boolean>

    /**
     * Both search calls take the same IRequestSearchParam. The associate variant returns plain
     * strings rather than items.
     */
    @Deprecated("replace with requestData")
    fun requestSearch(param: IRequestSearchParam): IBaseResponse<List<IBaseItem>>

    @Deprecated("replace with requestData")
    fun requestAssociateSearch(param: IRequestSearchParam): IBaseResponse<List<String>>

    /**
     * Deprecated with an empty message. The tab calls below take IRequestChannelTabParam, except
     * the home tab, which has its own IRequestChannelHomeParam.
     */
    @Deprecated("")
    fun requestChannelInfo(requestParam: IRequestChannelParam): IBaseResponse<IChannelInfo>

    @Deprecated("replace with requestData")
    fun requestChannelHomeInfo(requestParam: IRequestChannelHomeParam): IBaseResponse<IChannelHomeInfo>

    /**
     * The video, playlist, channel and about tabs share one param type, so the method called, not
     * the param, decides which tab model comes back.
     */
    @Deprecated("replace with requestData")
    fun requestChannelVideoInfo(requestParam: IRequestChannelTabParam): IBaseResponse<IChannelVideoInfo>

    @Deprecated("replace with requestData")
    fun requestChannelPlaylistInfo(requestParam: IRequestChannelTabParam): IBaseResponse<IChannelPlaylistInfo>

    @Deprecated("replace with requestData")
    fun requestChannelChannelInfo(requestParam: IRequestChannelTabParam): IBaseResponse<IChannelChannelInfo>

    @Deprecated("replace with requestData")
    fun requestChannelAboutInfo(requestParam: IRequestChannelTabParam): IBaseResponse<IChannelAboutInfo>

    /**
     * This returns an IChannelItem rather than a Boolean, so the caller receives a channel model
     * after the call.
     */
    @Deprecated("replace with requestData")
    fun requestSubscribe(requestParam: IRequestSubscribeParam): IBaseResponse<IChannelItem>

    /**
     * Like and dislike use separate param types, though both return only a Boolean payload.
     */
    @Deprecated("replace with requestData")
    fun requestVideoLike(requestParam: IRequestLikeParam): IBaseResponse<Boolean>

    @Deprecated("replace with requestData")
    fun requestVideoDislike(requestParam: IRequestDislikeParam): IBaseResponse<Boolean>

    @Deprecated("replace with requestData")
    fun requestVideoDetailInfo(requestParam: IRequestDetailParam): IBaseResponse<IVideoDetail>

    /**
     * The comment list and the reply list both return IComments but take different param types.
     */
    @Deprecated("replace with requestData")
    fun requestCommentList(requestParam: IRequestCommentListParam): IBaseResponse<IComments>

    @Deprecated("replace with requestData")
    fun requestCommentReplyList(requestParam: IRequestCommentReplyListParam): IBaseResponse<IComments>

    @Deprecated("replace with requestData")
    fun requestCommentLike(requestParam: IRequestCommentLikeParam): IBaseResponse<Boolean>

    @Deprecated("replace with requestData")
    fun requestCommentDislike(requestParam: IRequestCommentDislikeParam): IBaseResponse<Boolean>

    /**
     * Add and update return the resulting ICommentItem, while like, dislike and delete return only
     * a Boolean.
     */
    @Deprecated("replace with requestData")
    fun requestCommentReplyAdd(requestParam: IRequestCommentReplyAddParam): IBaseResponse<ICommentItem>

    @Deprecated("replace with requestData")
    fun requestCommentReplyDelete(requestParam: IRequestCommentReplyDeleteParam): IBaseResponse<Boolean>

    @Deprecated("replace with requestData")
    fun requestCommentReplyUpdate(requestParam: IRequestCommentReplyUpdateParam): IBaseResponse<ICommentItem>

    /**
     * Watch-time reporting yields only a Boolean payload.
     */
    @Deprecated("replace with requestData")
    fun requestWatchTime(requestParam: IRequestWatchTimeParam): IBaseResponse<Boolean>

    /**
     * Account info is requested with IRequestHomeParam, not with a param type of its own.
     */
    @Deprecated("replace with requestData")
    fun requestAccountInfo(requestParam: IRequestHomeParam): IBaseResponse<IAccountInfo>

    /**
     * This one lacks the request prefix. Like requestData, its argument is named param, not
     * requestParam.
     */
    @Deprecated("replace with requestData")
    fun addToHistory(param: IRequestAddToHistoryParam): IBaseResponse<Boolean>

    @Deprecated("replace with requestData")
    fun requestNotInterested(requestParam: IRequestNotInterestedParam): IBaseResponse<Boolean>

    /**
     * This returns an INotificationItemOption rather than a Boolean, so the caller gets an option
     * object back.
     */
    @Deprecated("replace with requestData")
    fun requestStopNotification(requestParam: IRequestStopNotificationParam): IBaseResponse<INotificationItemOption>

    /**
     * The record call takes its own param type and returns only a Boolean.
     */
    @Deprecated("replace with requestData")
    fun requestRecordNotification(requestParam: IRequestRecordNotificationParam): IBaseResponse<Boolean>

    /**
     * The notify-comment methods mirror the seven comment methods above one for one, each with its
     * own notification param type. Only this list call differs in result, returning
     * INotificationComments instead of IComments.
     */
    @Deprecated("replace with requestData")
    fun requestNotifyCommentList(requestParam: IRequestNotifyCommentListParam): IBaseResponse<INotificationComments>

    /**
     * Reply listing for notifications returns the same IComments model as requestCommentReplyList.
     */
    @Deprecated("replace with requestData")
    fun requestNotifyCommentReplyList(requestParam: IRequestNotifyCommentReplyListParam): IBaseResponse<IComments>

    /**
     * Like and dislike here return only a Boolean, matching the plain comment variants.
     */
    @Deprecated("replace with requestData")
    fun requestNotifyCommentLike(requestParam: IRequestNotifyCommentLikeParam): IBaseResponse<Boolean>

    @Deprecated("replace with requestData")
    fun requestNotifyCommentDislike(requestParam: IRequestNotifyCommentDislikeParam): IBaseResponse<Boolean>

    /**
     * This returns the added ICommentItem, as requestCommentReplyAdd does.
     */
    @Deprecated("replace with requestData")
    fun requestNotifyCommentReplyAdd(requestParam: IRequestNotifyCommentReplyAddParam): IBaseResponse<ICommentItem>

    /**
     * Deletion returns only a Boolean payload.
     */
    @Deprecated("replace with requestData")
    fun requestNotifyCommentReplyDelete(requestParam: IRequestNotifyCommentReplyDeleteParam): IBaseResponse<Boolean>

    /**
     * This returns the updated ICommentItem, matching requestCommentReplyUpdate.
     */
    @Deprecated("replace with requestData")
    fun requestNotifyCommentReplyUpdate(requestParam: IRequestNotifyCommentReplyUpdateParam): IBaseResponse<ICommentItem>
}
