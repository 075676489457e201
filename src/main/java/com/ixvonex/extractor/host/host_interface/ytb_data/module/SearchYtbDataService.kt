/*
 * Sends two kinds of search request and passes each decoded result through a blacklist filter
 * chosen by the result's type. requestAssociate builds a "search.associate" parameter object,
 * sends it with requestData on the dispatcher, decodes the reply content into an associate history
 * and returns its word list. It falls back to an empty list at every null step.
 * requestSearchResult builds a "search.list" parameter object, decodes the data into a search
 * result with the reply's code, then rebuilds the response around the filtered result. Both
 * methods repeat the same when block, so a filter added to one should be checked against the
 * other.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.asResult
import com.ixvonex.extractor.host.host_interface.parseDataBy
import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getData
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.BusinessAssociateHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.BusinessSearchResult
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
 * Declares no fields, and each call builds fresh parameters and creates a new filter object for
 * the branch it matches, so no filter instance is reused across calls through this class.
 */
class SearchYtbDataService : IYtbDataService {

    /**
     * Returns suggestion strings for the typed keyword. The work runs on dispatcher through
     * withContext, so callers may call it from any coroutine context. It yields an empty list
     * rather than null when no usable data comes back.
     */
    suspend fun requestAssociate(
        keyword: String
    ): List<String> = withContext(dispatcher) {
        val jsonObject = JsonObject().also { jsonObject ->
            jsonObject.addCommonRequestParams("search.associate")
            // Common parameters go in first with the "search.associate" action and the keyword is
            // added afterwards. Gson's addProperty replaces an existing member of the same name,
            // so a common parameter called keyword would be overwritten here.
            jsonObject.addProperty("keyword", keyword)
        }
        // parseDataBy receives the raw reply and a block that maps it to a Result. The trailing
        // .value ?: emptyList() turns a null value into an empty list, so the caller never sees
        // null.
        parseDataBy(
            requestData(jsonObject)
        ) {
            // runCatching captures any exception thrown while decoding, filtering or casting below
            // instead of letting it escape this method, and asResult converts that Result into the
            // form parseDataBy works with.
            kotlin.runCatching {
                // Here it is the reply handed in by parseDataBy. content() extracts the part that
                // BusinessAssociateHistory decodes, and a null history leads to the emptyList() at
                // the end of this block.
                val history = BusinessAssociateHistory
                    .convertFromJson(it.content())
                // Inside this let, it is rebound to associateList, so the when below tests the
                // list itself, not the reply. A null list also ends in emptyList().
                history?.associateList?.let {
                    // Branches are tried top to bottom and the first interface the value
                    // implements picks the filter. For example, an object implementing both
                    // IBusinessLibrary and IBusinessHistory only goes through LibraryTypeFilter. A
                    // value matching none is returned unchanged. Because generics are erased, the
                    // cast to List<String> only checks for a List at runtime, so a filter
                    // returning a non-List throws there.
                    when (it) {
                        is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(
                            it
                        )
                        is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(it)
                        is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(
                            it
                        )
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
                    } as List<String>
                } ?: emptyList()
            }.asResult()
        }.value ?: emptyList()
    }


    /**
     * Returns the reply's status code together with the filtered search result. type is sent as
     * filterParam, and nextPageParam is sent as nextPage, with an empty string sent whenever the
     * caller omits it.
     */
    suspend fun requestSearchResult(
        searchText: String,
        type: String,
        nextPageParam: String = ""
    ): IBusinessResponse<IBusinessSearchResult> = withContext(dispatcher) {
        // asJsonObject builds the common parameter object for the "search.list" action. The three
        // properties below are added to that same object before requestData sends it.
        ICommonRequestParam.asJsonObject("search.list").also { jsonObjectParam ->
            jsonObjectParam.addProperty("keyword", searchText)
            jsonObjectParam.addProperty("filterParam", type)
            jsonObjectParam.addProperty("nextPage", nextPageParam)
        }.let { jsonObjectParam ->
            requestData(jsonObjectParam).let { jsonObjectData ->
                BusinessResponse<IBusinessSearchResult>(
                    statusCode = jsonObjectData.getCode(),
                    realData = BusinessSearchResult.convertFromJson(jsonObjectData.getData())
                )
            }.let { business ->
                BusinessResponse(
                    statusCode = business.statusCode,
                    realData = business.realData?.let {
                        // Uses the same first-match dispatch as requestAssociate, so a result that
                        // is only an IBusinessSearchResult takes the SearchResultTypeFilter
                        // branch. The outer response copies statusCode from the first one
                        // unchanged, and a null realData stays null. There is no runCatching here,
                        // so an exception from requestData or from a filter, or a failed cast to
                        // IBusinessSearchResult, propagates to the caller.
                        when (it) {
                            is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(
                                it
                            )
                            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(
                                it
                            )
                            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(
                                it
                            )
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
                        } as IBusinessSearchResult
                    }
                )
            }
        }
    }


}
