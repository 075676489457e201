/*
 * Fetches the account's user info by sending a request built from common parameters and converting
 * the returned content into a BusinessUserInfo. getUserInfo passes the request result to
 * parseDataBy along with a lambda. That lambda converts the content and runs it through whichever
 * blacklist type filter matches its runtime type. It then wraps the outcome with runCatching and
 * asResult. The class declares no fields of its own, and dispatcher and requestData are used here
 * without being declared in this class.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.asResult
import com.ixvonex.extractor.host.host_interface.parseDataBy
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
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
 * Implements IYtbDataService. The one member shown, getUserInfo, keeps no state between calls, so
 * each call builds a fresh request and fresh filter instances.
 */
class AccountYtbDataService : IYtbDataService {

    /**
     * The whole body runs inside withContext(dispatcher), so the request, parsing and filtering
     * all run on that dispatcher while the caller suspends. The returned value is whatever the
     * object from parseDataBy exposes as value.
     */
    suspend fun getUserInfo(): BusinessUserInfo? = withContext(dispatcher) {
        val params = JsonObject().apply {
            // The request body starts as an empty JsonObject and only addCommonRequestParams fills
            // it, with the "accountInfo" tag; any other field the request needs has to be added
            // inside this apply block.
            addCommonRequestParams(
                "accountInfo"
            )
        }

        // Inside this lambda, it is the data handed over by parseDataBy. The let below rebinds it
        // to the converted object, so it.content() has to stay outside that let to read the right
        // value.
        parseDataBy(requestData(params)) {
            // An exception thrown while converting, filtering or casting is caught here and kept
            // in the Result as a failure, so it never escapes getUserInfo directly.
            kotlin.runCatching {
                // Run the blacklist type filter matching the parsed data's type
                BusinessUserInfo.convertFromJson(it.content()).let {
                    // Branches are tested from top to bottom and only the first match runs, so an
                    // object that implements several of these interfaces is handled by the
                    // earliest listed filter; reordering branches changes which filter applies.
                    // Whatever a branch returns is then cast to BusinessUserInfo, and a failed
                    // cast becomes a runCatching failure rather than a crash.
                    when (it) {
                        is IBusinessListSubscriptionChannelItemWrap -> {
                            // A new filter instance is created on every call, so no filter state
                            // carries over between requests; every branch below follows the same
                            // pattern.
                            ListSubscriptionChannelItemWrapTypeFilter().filter(it)
                        }
                        is IBusinessChannelChannelInfo -> {
                            ChannelChannelInfoTypeFilter().filter(it)
                        }
                        is IBusinessChannelPlaylistInfo -> {
                            ChannelPlaylistInfoTypeFilter().filter(it)
                        }
                        is IBusinessChannelVideoInfo -> {
                            ChannelVideoInfoTypeFilter().filter(it)
                        }
                        is IBusinessLibrary -> {
                            LibraryTypeFilter().filter(it)
                        }
                        is IBusinessListVideoWrap -> {
                            ListVideoWrapTypeFilter().filter(it)
                        }
                        is IBusinessListPlaylistWrap -> {
                            ListPlaylistWrapTypeFilter().filter(it)
                        }
                        is IBusinessSearchResult -> {
                            SearchResultTypeFilter().filter(it)
                        }
                        is IBusinessSubscription -> {
                            SubscriptionTypeFilter().filter(it)
                        }
                        is IBusinessListChannelWrap -> {
                            ListChannelWrapTypeFilter().filter(it)
                        }
                        is IBusinessVideoDetail -> {
                            VideoDetailTypeFilter().filter(it)
                        }
                        is IBusinessPlaylistDetail -> {
                            PlaylistDetailTypeFilter().filter(it)
                        }
                        is IBusinessHistory -> {
                            HistoryTypeFilter().filter(it)
                        }
                        is IBusinessFeaturedHome -> {
                            // IBusinessFeaturedHome goes to FeaturedHomeTypeFilter, while the
                            // music featured home is matched separately by the next branch and
                            // handled by MusicFeaturedTypeFilter.
                            FeaturedHomeTypeFilter().filter(it)
                        }
                        is IBusinessMusicFeaturedHome -> {
                            MusicFeaturedTypeFilter().filter(it)
                        }
                        is IBusinessMusicAlbumsData -> {
                            MusicAlbumsTypeFilter().filter(it)
                        }
                        is IBusinessMusicChartsData -> {
                            MusicChartsTypeFilter().filter(it)
                        }
                        else -> {
                            // When the converted object matches none of the listed interfaces, it
                            // passes through unfiltered but still goes through the
                            // BusinessUserInfo cast.
                            it
                        }
                    } as BusinessUserInfo

                }
            }.asResult()
        }.value
    }
}
