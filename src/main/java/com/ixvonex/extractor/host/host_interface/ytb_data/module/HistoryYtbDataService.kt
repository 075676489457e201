/*
 * Wraps watch-history operations as suspend calls that each run on the service's dispatcher:
 * listing history, removing or clearing entries, switching recording on or off, and adding a
 * played video. Every method follows one path. It builds a JSON request with
 * ICommonRequestParam.asJsonObject under a "history." path and adds its own properties. It then
 * passes the request to requestData, reads the reply's "data" object and converts that into a
 * BusinessHistory, a Boolean or a BusinessActionItem. Each converted value then goes through the
 * same type-based dispatch to the blacklist type filters and is cast back to the method's return
 * type. The class keeps no fields, so the methods share no state here and need no particular call
 * order.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.BusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.IBusinessLibrary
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
 * Keeps no fields of its own; dispatcher and requestData are used unqualified, and each call
 * builds its own request object from scratch.
 */
class HistoryYtbDataService : IYtbDataService{

    /**
     * Fetches one page of history. Both parameters default to empty strings, and those empty
     * strings are still sent as the "keyword" and "nextPage" properties rather than being left
     * out.
     */
    suspend fun requestHistoryList(keyword: String = "", nextPageParam:String = ""): IBusinessResponse<IBusinessHistory> = withContext(dispatcher) {
        // apply adds the properties to the object that asJsonObject returns and yields that same
        // object, so param carries the "history.listNew" path and both fields.
        val param = ICommonRequestParam.asJsonObject("history.listNew").apply {
            addProperty("keyword",keyword)
            addProperty("nextPage",nextPageParam)
        }
        val jsonResult = requestData(param)
        // The status code is read from the whole reply, separately from its "data" object, so
        // BusinessResponse gets a code even when no history can be built.
        val code = jsonResult.getCode()
        // Two nested safe calls: a null reply or a reply without "data" leaves historyInfo null,
        // and only a present "data" object reaches BusinessHistory.convertFromJson.
        val historyInfo = jsonResult?.let { it.getJsonObject("data")?.let {
            BusinessHistory.convertFromJson(it)
        } }
        // In the when below, branches are tested top to bottom and the first interface the value
        // implements wins. For example, if BusinessHistory also implemented
        // IBusinessListVideoWrap, it would go to ListVideoWrapTypeFilter and never reach
        // HistoryTypeFilter. Reordering branches can therefore change which filter runs.
        val response: IBusinessResponse<IBusinessHistory> = BusinessResponse(code,historyInfo)
        // 按数据类型交给对应的过滤器，未匹配的数据原样返回
        val realData = when (val result = response.realData) {
            is IBusinessListSubscriptionChannelItemWrap ->ListSubscriptionChannelItemWrapTypeFilter().filter(result) // 频道列表过滤
            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(result) //频道视图过滤
            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(result)
            is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(result)
            is IBusinessLibrary -> LibraryTypeFilter().filter(result)
            is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(result) //视频列表过滤
            is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(result) //歌单列表过滤
            is IBusinessSearchResult -> SearchResultTypeFilter().filter(result) //搜索页面过滤
            is IBusinessSubscription -> SubscriptionTypeFilter().filter(result) //订阅页面过滤
            is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(result) //频道列表过滤
            is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(result) //视频详情过滤
            is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(result) //歌单详情过滤
            is IBusinessHistory -> HistoryTypeFilter().filter(result) //观看历史过滤
            is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(result) //首页推荐过滤
            is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(result) //音乐首页数据过滤
            is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(result)
            is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(result)
            else -> result
        }
        // The filter's output must be an IBusinessHistory or null, because the cast throws
        // ClassCastException otherwise. A null realData matches no is-branch and leaves through
        // else, giving a response that keeps the reply's status code and has no data.
        return@withContext BusinessResponse(response.statusCode, realData as IBusinessHistory?)
    }

    /**
     * 移除或清空历史记录
     */
    suspend fun requestHandleHistory(option: IBusinessActionItem): Boolean? {
        // Maps the action type to a path by exact, case-sensitive string comparison: "REMOVE"
        // gives "history.removeHistoryVideo" and "DELETE" gives "history.clear". Any other type is
        // appended, so "remove" becomes "history.remove". The path is computed before switching to
        // the dispatcher.
        val path =
            if (option.type == "REMOVE") "history.removeHistoryVideo"    /* 移除单个历史记录 */
            else if (option.type=="DELETE") "history.clear"    /* 清空历史记录 */
            else "history." + option.type
        // Only building the request, the network call, parsing and the filter step run on the
        // dispatcher; the block's value becomes the method's return value.
        return withContext(dispatcher) {
            val param = ICommonRequestParam.asJsonObject(path).apply {
                // option.params is forwarded unchanged as the "params" property, the same field
                // switchHistory sends.
                addProperty("params",option.params)
            }
            val jsonResult = requestData(param)
            // A null reply or a missing "data" object gives null content without getBoolean being
            // called.
            val content = jsonResult?.getJsonObject("data")
                ?.let { it.getBoolean("content")}
            // Typing the value as Any? lets the interface checks below compile. A Boolean is a
            // final type that implements none of those interfaces, so content leaves through else,
            // and the trailing cast returns it unchanged, null included.
            val result: Any? = content
            return@withContext when(result){
                is IBusinessListSubscriptionChannelItemWrap ->ListSubscriptionChannelItemWrapTypeFilter().filter(result) // 频道列表过滤
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(result) //频道视图过滤
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(result)
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(result)
                is IBusinessLibrary -> LibraryTypeFilter().filter(result)
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(result) //视频列表过滤
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(result) //歌单列表过滤
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(result) //搜索页面过滤
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(result) //订阅页面过滤
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(result) //频道列表过滤
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(result) //视频详情过滤
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(result) //歌单详情过滤
                is IBusinessHistory -> HistoryTypeFilter().filter(result) //观看历史过滤
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(result) //首页推荐过滤
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(result) //音乐首页数据过滤
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(result)
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(result)
                else -> result
            } as Boolean?
        }
    }

    /**
     * 切换历史记录是否被记录
     */
    suspend fun switchHistory(option: IBusinessActionItem): IBusinessActionItem? = withContext(dispatcher) {
        // Uses a fixed path, so unlike requestHandleHistory the action type of option plays no
        // part here; only its params are sent.
        val path = "history.switch"
        val param = ICommonRequestParam.asJsonObject(path).apply {
            addProperty("params",option.params)
        }
        val jsonResult = requestData(param)
        // Descends from "data" to "params", and a missing reply or either missing object yields
        // null. Otherwise BusinessActionItem.convertFromJson builds the item that is returned.
        val params = jsonResult?.getJsonObject("data")?.getJsonObject("params")?.let { BusinessActionItem.convertFromJson(it) }
        // Widened to Any? so the same interface checks as in the other methods can be applied to
        // the converted item.
        val result: Any? = params
        // Whatever a filter returns must be the concrete BusinessActionItem class or null, not
        // just any IBusinessActionItem, because the cast after the when throws ClassCastException
        // for any other type.
        return@withContext when(result){
            is IBusinessListSubscriptionChannelItemWrap ->ListSubscriptionChannelItemWrapTypeFilter().filter(result) // 频道列表过滤
            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(result) //频道视图过滤
            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(result)
            is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(result)
            is IBusinessLibrary -> LibraryTypeFilter().filter(result)
            is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(result) //视频列表过滤
            is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(result) //歌单列表过滤
            is IBusinessSearchResult -> SearchResultTypeFilter().filter(result) //搜索页面过滤
            is IBusinessSubscription -> SubscriptionTypeFilter().filter(result) //订阅页面过滤
            is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(result) //频道列表过滤
            is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(result) //视频详情过滤
            is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(result) //歌单详情过滤
            is IBusinessHistory -> HistoryTypeFilter().filter(result) //观看历史过滤
            is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(result) //首页推荐过滤
            is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(result) //音乐首页数据过滤
            is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(result)
            is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(result)
            else -> result
        } as BusinessActionItem?
    }

    /**
     * 新增历史记录
     */
    suspend fun addToHistory(obj:IBusinessVideoDetail): Boolean? = withContext(dispatcher) {
        // Only the video's videoStatsPlaybackUrl is sent. No other field of the
        // IBusinessVideoDetail is read, so two details with the same URL produce identical
        // requests.
        val path = "history.addToHistory"
        val param = ICommonRequestParam.asJsonObject(path).apply {
            addProperty("videoStatsPlaybackUrl",obj.videoStatsPlaybackUrl)
        }
        val jsonResult = requestData(param)
        // Parsed like requestHandleHistory: the reply's data "content" boolean, or null when the
        // reply or its "data" object is missing.
        val content = jsonResult?.getJsonObject("data")
            ?.let { it.getBoolean("content")}
        val result: Any? = content
        // Returns the reply's boolean, or null if none came back. Callers must treat null as "no
        // answer", distinct from false.
        return@withContext when(result){
            is IBusinessListSubscriptionChannelItemWrap ->ListSubscriptionChannelItemWrapTypeFilter().filter(result) // 频道列表过滤
            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(result) //频道视图过滤
            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(result)
            is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(result)
            is IBusinessLibrary -> LibraryTypeFilter().filter(result)
            is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(result) //视频列表过滤
            is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(result) //歌单列表过滤
            is IBusinessSearchResult -> SearchResultTypeFilter().filter(result) //搜索页面过滤
            is IBusinessSubscription -> SubscriptionTypeFilter().filter(result) //订阅页面过滤
            is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(result) //频道列表过滤
            is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(result) //视频详情过滤
            is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(result) //歌单详情过滤
            is IBusinessHistory -> HistoryTypeFilter().filter(result) //观看历史过滤
            is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(result) //首页推荐过滤
            is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(result) //音乐首页数据过滤
            is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(result)
            is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(result)
            else -> result
        } as Boolean?
    }
}
