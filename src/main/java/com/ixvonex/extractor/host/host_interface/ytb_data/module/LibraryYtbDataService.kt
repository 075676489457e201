/*
 * Fetches library data, converts it into a BusinessResponse, and runs the converted data through a
 * blacklist type filter before returning it. requestLibrary first builds the common request
 * parameters for library and passes them through requestData. It then pairs the status code with a
 * BusinessLibrary converted from the data part. A second step rebuilds the response with the same
 * status code and the filtered data. Nothing here catches exceptions, so a failure in the request,
 * the conversion or a cast propagates to the caller.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.BusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.IBusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.IBusinessMusicAlbumsData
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
 * Holds no state of its own, and each call to requestLibrary builds fresh request parameters and
 * filter instances.
 */
class LibraryYtbDataService : IYtbDataService {


    /**
     * withContext runs the request, the conversion and the filtering on the dispatcher from
     * IYtbDataService, and suspends the caller until the filtered response is ready. Cancelling
     * the calling coroutine cancels this block as well.
     */
    suspend fun requestLibrary(): IBusinessResponse<IBusinessLibrary> = withContext(dispatcher) {
        // The argument library is the only request-specific input here, and every other value
        // comes from ICommonRequestParam.
        ICommonRequestParam.asJsonObject("library")
            .requestData()
            .let {
                // This first response holds the raw status code from getCode and the unfiltered
                // BusinessLibrary built from getData. It exists only so that the next step can
                // take it apart and rebuild it with filtered data.
                BusinessResponse<IBusinessLibrary>(
                    it.getCode(),
                    BusinessLibrary.convertFromJson(it.getData())
                )
            }
            .let { response: IBusinessResponse<IBusinessLibrary> ->
                val statusCode = response.statusCode
                // Branch order matters here: four interfaces are tested before IBusinessLibrary.
                // If the library object also implements IBusinessChannelVideoInfo, for example,
                // ChannelVideoInfoTypeFilter runs and LibraryTypeFilter is skipped. A non-null
                // IBusinessLibrary value is caught by the IBusinessLibrary branch at the latest,
                // so else only sees a value that is null or not an IBusinessLibrary, and passes it
                // through unchanged. Each filter result is cast back to IBusinessLibrary, and a
                // filter that returns another type throws a ClassCastException straight out of
                // requestLibrary.
                val realData = response.realData
                // Run the blacklist filter that matches the data's type
                BusinessResponse<IBusinessLibrary>(
                    statusCode,
                    when (realData) {
                        is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessLibrary -> LibraryTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessSearchResult -> SearchResultTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessSubscription -> SubscriptionTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessHistory -> HistoryTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(realData) as IBusinessLibrary
                        is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(realData) as IBusinessLibrary
                        else -> realData
                    }
                )
            }
    }

}
