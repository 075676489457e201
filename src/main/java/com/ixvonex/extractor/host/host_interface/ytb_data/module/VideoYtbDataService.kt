/*
 * Sends video-related requests to a remote data source and turns the JSON replies into business
 * objects. Each suspend method runs on `dispatcher` and builds a body with
 * `ICommonRequestParam.asJsonObject` keyed by an operation name. It sends the body through
 * `requestData` and reads the reply's "data" object. List, detail and action results then pass
 * through `orderFilterChain`, which picks a blacklist type filter by runtime type. A missing reply
 * becomes null, false or a failed `DResult`, depending on the method; `requestDetail` also records
 * consumption through `ConsumptionMonitor` before filtering.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.ConsumptionMonitor
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.IBusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.BusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.IBusinessMusicAlbumsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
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
 * 视频页面服务 API
 */
class VideoYtbDataService : IYtbDataService {

    /**
     * Returns null only when `requestData` gives no reply; otherwise it always returns a
     * `BusinessResponse` carrying the reply's code, even when the detail could not be parsed and
     * is null.
     */
    suspend fun requestDetail(url: String?, allowYtOtf: Boolean = false): IBusinessResponse<IBusinessVideoDetail>? =
        withContext(dispatcher) {
            //1. 构建 request_body
            val requestBody = ICommonRequestParam.asJsonObject("video.detailInfo").apply {
                // Both values go into the body as they are, so a null url is sent rather than
                // rejected here.
                addProperty("url", url)
                addProperty("allowYtOtf", allowYtOtf)
            }
            //2. 获取响应
            val response = requestData(requestBody)
            //3. 解析数据
            response?.run {
                // This code becomes the `statusCode` of the returned response and is not checked
                // here.
                val code = getInt("code")
                val data = getJsonObject("data")
                // Consumption is recorded only for a detail that parsed, and before the blacklist
                // filter runs, so it is logged whatever the filter then returns.
                val detail = BusinessVideoDetail.convertFromJson(data)?.also {
                    //消费记录
                    ConsumptionMonitor.videoConsumption(it.id, it.channelId, it.title, it.channelName)
                }
                //4. 包装对象
                val bResponse: IBusinessResponse<IBusinessVideoDetail> = BusinessResponse(code, detail)
                //黑名单过滤
                val realData = orderFilterChain(bResponse.realData)
                // A fresh response is built from the filtered detail; a null detail matches no
                // branch in `orderFilterChain` and passes through as null.
                BusinessResponse(bResponse.statusCode, realData)
            }
        }

    /**
     * 添加到稍后观看列表或者删除
     */
    suspend fun addToWatchLater(params: String?): IBusinessActionItem? = withContext(dispatcher) {
        // The reply's `data.content` drives the result; if the reply, "data" or "content" is
        // missing, the chain yields null.
        requestData(ICommonRequestParam.asJsonObject("video.addToWatchLater").apply {
            // The params token is forwarded unchanged.
            addProperty("params", params)
        })?.let { resp ->
            //解析
            resp.getJsonObject("data")?.getJsonObject("content")
        }?.let { content ->
            val isWatchLater = content.getBoolean("isWatchLater")
            // The returned action is the next one to offer, for example "isWatchLater": true gives
            // type "DELETE", while false gives "WATCH_LATER".
            BusinessActionItem(
                type = if (isWatchLater) "DELETE" else "WATCH_LATER",
                params = content.getString("params"),
                isDefault = true
            )
        }.let {
            // A plain `let` is used here, so a null result also reaches the filter and comes back
            // null; `IBusinessActionItem` is not one of the types the filter checks, so the item
            // is returned unchanged unless it also implements one of them.
            orderFilterChain(it)
        }
    }

    /**
     * 从稍后观看列表删除
     */
    suspend fun deleteFromWatchLater(params: String?): Boolean = withContext(dispatcher) {
        // Returns true only when the reply's content reports `isWatchLater` as false; a missing
        // reply, "data" or "content" gives false.
        requestData(ICommonRequestParam.asJsonObject("video.removeFromWatchLater").apply {
            // The body carries the same params token that `addToWatchLater` sends, under the key
            // "params".
            addProperty("params", params)
        })?.let { resp ->
            //解析
            resp.getJsonObject("data")?.getJsonObject("content")
        }?.let { content ->
            !content.getBoolean("isWatchLater")
        } ?: false
    }

    /**
     * Returns null when there is no reply or no "data" object, in which case the filter is
     * skipped; otherwise the list is built and filtered.
     */
    suspend fun requestRelatedVideoList(nextPageParam: String?): IBusinessListVideoWrap? =
        withContext(dispatcher) {
            //1. 构建 request_body
            val requestBody =
                ICommonRequestParam.asJsonObject("video.relatedVideo").also {
                    // `addNextPageParam` is an extension declared inside `ICommonRequestParam`, so
                    // `with` brings it into scope; the watch-later list below writes its
                    // "nextPage" key directly instead.
                    with(ICommonRequestParam) { it.addNextPageParam(nextPageParam) }
                }
            //2. 获取响应
            val response = requestData(requestBody)
            //3. 解析数据
            response?.run {
                // The next page token comes from `data.params.nextPage`, unlike the watch-later
                // list, which uses the `nextPage(data)` helper.
                getJsonObject("data")?.let { data ->
                    //4. 包装对象
                    val result = BusinessListVideoWrap(
                        videoList = data.getJsonArray("content")?.map {
                            // Items that fail to convert are dropped by `filterNotNull`; a missing
                            // "content" array leaves `videoList` null rather than empty.
                            BusinessVideoItem.convertFromJson(it.asJsonObject)
                        }?.filterNotNull(),
                        "relatedVideo",
                        nextPage = data.getJsonObject("params").getString("nextPage"),
                    )

                    // Only a list that was built is filtered; the whole `let` yields null when
                    // "data" is absent.
                    orderFilterChain(result)
                }
            }
        }

    /**
     * Unlike the related list, this always runs the filter, even on a null result.
     */
    suspend fun requestWatchLaterList(nextPageParam: String?): IBusinessListVideoWrap? =
        withContext(dispatcher) {
            //1. 构建 request_body
            val requestBody =
                ICommonRequestParam.asJsonObject("watchlater.videoList").also {
                    // The caller's token is written under "nextPage" even when it is null.
                    it.addProperty("nextPage", nextPageParam)
                }
            //2. 获取响应
            val response = requestData(requestBody)
            //3. 解析数据
            val data = response?.getJsonObject("data")
            //4. 包装对象
            val result = if (response != null && data != null) BusinessListVideoWrap(
                videoList = data.getJsonArray("content")?.map {
                    // A missing "content" array becomes an empty list here, so a built wrap never
                    // carries a null video list.
                    BusinessVideoItem.convertFromJson(it.asJsonObject)
                }?.filterNotNull() ?: emptyList(),
                "watch_later",
                nextPage = nextPage(data),
            ) else null

            // A null result matches no branch in the filter and is returned as null.
            orderFilterChain(result)
        }

    /**
     * `getBoolean` returns a non-null Boolean (it is used directly in an `if` above), so success
     * depends only on the reply having a "data" object, not on whether its "content" is true.
     */
    suspend fun requestDislike(params: String?): DResult<Unit> = withContext(dispatcher) {
        // The params token is sent under "params", the same key the like request uses.
        requestData(ICommonRequestParam.asJsonObject("video.dislikeVideo").apply {
            addProperty("params", params)
        })?.let { resp ->
            //解析
            resp.getJsonObject("data")?.let { dep ->
                dep.getBoolean("content")
            }
        }?.let {
            // Any Boolean reaching this point, true or false, maps to success; only a missing
            // reply or "data" object gives the "submit fail" failure.
            DResult.success(Unit)
        } ?: DResult.failure("submit fail")
    }

    /**
     * Follows the same rules as `requestDislike`, but sends the "video.likeVideo" operation.
     */
    suspend fun requestLike(params: String?): DResult<Unit> = withContext(dispatcher) {
        // The params token is forwarded unchanged under "params".
        requestData(ICommonRequestParam.asJsonObject("video.likeVideo").apply {
            addProperty("params", params)
        })?.let { resp ->
            //解析
            resp.getJsonObject("data")?.let { dep ->
                dep.getBoolean("content")
            }
        }?.let {
            // As with dislike, the Boolean value is not inspected before reporting success.
            DResult.success(Unit)
        } ?: DResult.failure("submit fail")
    }

    /**
     * 视频 watch time 接口，提交播放时长
     */
    suspend fun watchTime(
        startSeconds: Int,
        seconds: String?,
        videoStatsWatchTimeUrl: String?,
    ): Boolean? {
        // Only the request and parsing run on `dispatcher`; the filter below runs in the caller's
        // context.
        val result = withContext(dispatcher) {
            // The result is null when there is no reply or no "data" object, and otherwise the
            // Boolean read from "content".
            requestData(ICommonRequestParam.asJsonObject("history.updateWatchTime").apply {
                // `startSeconds` is sent as a number, while the end value is sent as the caller's
                // string.
                addProperty("startSeconds", startSeconds)
                // The `seconds` argument is sent under the key "endSeconds".
                addProperty("endSeconds", seconds)
                // The URL is sent as given, even when it is null.
                addProperty("videoStatsWatchTimeUrl", videoStatsWatchTimeUrl)
            })?.let { resp ->
                //解析
                resp.getJsonObject("data")?.let { dep ->
                    dep.getBoolean("content")
                }
            }
        }
        // A Boolean matches no filter branch, so the result is returned as it came from the reply.
        return orderFilterChain(result)
    }

    /**
     * 黑名单过滤：按数据类型交给对应的过滤器，其他类型原样返回
     */
    private inline fun <reified T> orderFilterChain(data: T): T {
        // A new filter instance is created on each call, and the first matching `is` wins, so a
        // value implementing several listed types is filtered only by the earliest one.
        val filtered: Any? = when (data) {
            is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(data)
            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data)
            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(data)
            is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(data)
            is IBusinessLibrary -> LibraryTypeFilter().filter(data)
            is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(data)
            is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(data)
            is IBusinessSearchResult -> SearchResultTypeFilter().filter(data)
            is IBusinessSubscription -> SubscriptionTypeFilter().filter(data)
            is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(data)
            is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(data)
            is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(data)
            is IBusinessHistory -> HistoryTypeFilter().filter(data)
            is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(data)
            is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(data)
            is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data)
            is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data)
            else -> return data
        }
        // Because T is reified, this cast is checked at runtime against the caller's type, so each
        // filter must return a value of the same type, or null only when T is nullable.
        return filtered as T
    }

}
