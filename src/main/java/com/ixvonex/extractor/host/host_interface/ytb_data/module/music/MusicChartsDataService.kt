/*
 * Fetches music chart data and runs it through blacklist filtering before handing it back.
 * requestMusicCharts builds a "music.charts" request object that carries the caller's option
 * string and sends it with requestData on dispatcher. It turns the reply into a BusinessResponse
 * by reading its code and data, converting the data with BusinessMusicChartsData.convertFromJson.
 * Once withContext returns, the parsed payload is matched against a chain of interface types and
 * given to the filter for the first type it implements. The status code passes through unchanged,
 * and the class keeps no state of its own, so each call is independent.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.music

import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getData
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.IBusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.IBusinessMusicAlbumsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.BusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicFeaturedHome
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
 * Uses dispatcher and requestData from IYtbDataService, so the context the request runs in and how
 * it is sent are decided there, not in this class.
 */
class MusicChartsDataService: IYtbDataService {

    // 获取音乐排行数据
    suspend fun requestMusicCharts(optionParams: String?): IBusinessResponse<IBusinessMusicChartsData> {
        // Only the request and the JSON conversion run on dispatcher; the filtering below runs
        // after withContext returns, back on the caller's coroutine context.
        val response: IBusinessResponse<IBusinessMusicChartsData> = withContext(dispatcher) {
            requestData(
                ICommonRequestParam.asJsonObject("music.charts").apply {
                    // optionParams is stored under the "params" key as given, null included; no
                    // check or default value is applied here.
                    addProperty("params", optionParams)
                }
            ).run {
                // Code and data are read from the same raw reply that requestData returned, so the
                // status code is kept even when the data part is absent.
                val code = this.getCode()
                val data = this.getData()
                // The let makes conversion conditional: when getData() yields null,
                // convertFromJson is never called and the response carries a null payload, which
                // later falls through the filter chain's else branch unchanged.
                BusinessResponse(code, data?.let { BusinessMusicChartsData.convertFromJson(it) })
            }
        }
        // The when below checks its branches top to bottom and stops at the first match, so a
        // payload that implements several of these interfaces gets the earliest listed filter. For
        // example, an object that is both an IBusinessListVideoWrap and an
        // IBusinessMusicChartsData goes to ListVideoWrapTypeFilter, not MusicChartsTypeFilter.
        // Each filter result is cast back to IBusinessMusicChartsData?, so a filter must return
        // that type or null, otherwise the cast throws. A new filter instance is created on every
        // call.
        val statusCode = response.statusCode
        // 按数据类型过滤黑名单内容
        val realData = when (val data = response.realData) {
            is IBusinessListSubscriptionChannelItemWrap ->
                ListSubscriptionChannelItemWrapTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessLibrary -> LibraryTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessSearchResult -> SearchResultTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessSubscription -> SubscriptionTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessHistory -> HistoryTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data) as IBusinessMusicChartsData?
            is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data) as IBusinessMusicChartsData?
            else -> data
        }
        // A new response is built instead of changing the one above, pairing the original status
        // code with the filtered payload. That payload is null when the reply had no data or when
        // the chosen filter's result is null.
        return BusinessResponse(statusCode, realData)
    }

}
