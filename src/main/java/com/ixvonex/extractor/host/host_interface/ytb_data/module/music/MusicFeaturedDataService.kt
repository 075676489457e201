/*
 * Fetches the music featured home data and removes blacklisted content before returning it.
 * getMusicFeatured builds a "music.featured" request that carries the caller's nextPageParam and
 * sends it with requestData. It converts the reply's data with
 * BusinessMusicFeaturedHome.convertFromJson, then routes the result through a type-ordered chain
 * of blacklist filters. Unlike the charts service, the whole sequence, filtering included, runs
 * inside one withContext(dispatcher) block, and the conversion is called even when the reply has
 * no data. The reply's status code is returned unchanged alongside the filtered payload.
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.BusinessMusicFeaturedHome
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
 * Has no fields; each call builds its own request object and filter instances, so concurrent calls
 * share no state through this class.
 */
class MusicFeaturedDataService: IYtbDataService {

    // 获取相关音乐热门页数据
    suspend fun getMusicFeatured(nextPageParam: String?): IBusinessResponse<IBusinessMusicFeaturedHome> {
        // The withContext block's last expression is the function's result, so the request,
        // conversion and filtering all run on dispatcher, and the caller resumes only after
        // filtering has finished.
        return withContext(dispatcher) {
            val response: IBusinessResponse<IBusinessMusicFeaturedHome> = requestData(
                ICommonRequestParam.asJsonObject("music.featured").apply {
                    // nextPageParam is stored under "nextPage" unchanged; the signature allows
                    // null and nothing here replaces it, so what a null value means is left to the
                    // request side.
                    addProperty("nextPage", nextPageParam)
                }
            ).run {
                // The code is read first from the raw reply, and getData() is then passed straight
                // to convertFromJson with no null check, so how a reply without data is handled
                // depends entirely on that converter.
                val code = this.getCode()
                BusinessResponse(code, BusinessMusicFeaturedHome.convertFromJson(this.getData()))
            }
            // The first match wins in the when below: a payload that implements several of these
            // interfaces is handled only by the earliest listed filter. For example, one that is
            // both IBusinessFeaturedHome and IBusinessMusicFeaturedHome goes to
            // FeaturedHomeTypeFilter. Each filter result is cast to IBusinessMusicFeaturedHome?,
            // so a filter returning another type would throw here. A null payload matches no is
            // check and passes through the else branch as null.
            val statusCode = response.statusCode
            // 按数据类型过滤黑名单内容
            val realData = when (val data = response.realData) {
                is IBusinessListSubscriptionChannelItemWrap ->
                    ListSubscriptionChannelItemWrapTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessLibrary -> LibraryTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessHistory -> HistoryTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data) as IBusinessMusicFeaturedHome?
                else -> data
            }
            // The status code taken before filtering is paired with the filtered payload, so
            // filtering can replace or null out the data but never changes the code the caller
            // sees.
            BusinessResponse(statusCode, realData)
        }
    }

}
