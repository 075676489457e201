/*
 * Loads trending data from the backend and serves per-tab trending video lists, with a cache in
 * front of the tab requests. requestTrending fetches the explore.trending payload, turns it into a
 * trending home for the caller, and also stores its video list under trendingTabCacheKey. A later
 * requestTrendingTab with that cache key can then be answered without a network call.
 * requestTrendingTab reads the cache only when the load action is a LoadCache; otherwise it
 * requests explore.trendingTab with the caller's params and may store the result. Both methods run
 * on dispatcher and pass their result through the same type-based filter chain. Because storing
 * happens before filtering, cache entries hold unfiltered data and are filtered on every read.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import analytics.tracking.EventTracker
import com.ixvonex.extractor.host.host_interface.config.YtbExploreCacheFunc
import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getData
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadAction
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadCache
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.trending.BusinessTrendingHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.trending.IBusinessTrendingHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.cache.IYtbTrendingVideoCache
import com.ixvonex.extractor.host.host_interface.ytb_data.cache.YtbTrendingVideoCache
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
 * The cache delegate is created once per service instance at construction, and the cache calls
 * below go through it.
 */
class TrendingYtbDataService : IYtbDataService, EventTracker, IYtbTrendingVideoCache by YtbTrendingVideoCache() {

    companion object {
        /**
         * Key under which requestTrending stores its video list. requestTrendingTab accepts this
         * key for lookup even when the explore cache switch is off, because its takeIf applies the
         * switch only to other keys.
         */
        const val trendingTabCacheKey = "trending#first"
    }

    /**
     * Fetches the trending home and, as a side effect, seeds the first-tab cache entry. tabTag
     * only feeds the dataRefer label of that cached list; for example, tabTag "music" gives
     * "trending_music".
     */
    suspend fun requestTrending(tabTag: String): IBusinessResponse<IBusinessTrendingHome?> =
        withContext(dispatcher) {
            //load
            val json = requestData(
                ICommonRequestParam.asJsonObject(
                    "explore.trending"
                )
            )
            // The status code is read and kept whether or not the payload has data, so both the
            // returned response and the cached entry carry it.
            val statusCode = getCode(json)

            //video list
            val jsonData = getData(json)
                ?.also { clearCache() }

            // The cached list comes from data.content.videoList. Items that convertFromJson turns
            // into null are dropped, and the whole list stays null when the chain yields no array.
            val list = getJsonArray(getJsonObject(jsonData, "content"), "videoList")
                ?.mapNotNull { element ->
                    return@mapNotNull BusinessVideoItem.convertFromJson(element.asJsonObject)
                }
            // The same data object is read a second time and converted as a whole into the
            // trending home. clearCache again runs only when data is present. Both clearCache
            // calls happen before putCache, so they cannot remove the entry written next, and
            // putCache runs on every call, with or without data.
            val trendingJsonData = getData(json)
                ?.also { clearCache() }
            // convertFromJson receives null when there is no data. Its result is kept as realData
            // only if it is an IBusinessTrendingHome; otherwise realData becomes null.
            val videoList = BusinessTrendingHome.convertFromJson(trendingJsonData)
            //save first cache
            putCache(
                trendingTabCacheKey,
                BusinessResponse(
                    statusCode = statusCode,
                    realData = BusinessListVideoWrap(
                        videoList = list,
                        dataRefer = "trending_$tabTag"
                    )
                )
            )

            //return
            val response = BusinessResponse(
                statusCode = statusCode,
                realData = if (videoList is IBusinessTrendingHome) videoList
                else null
            )

            //filter
            val realData = response.realData
            // Branches are tried in order, and the first interface that realData implements picks
            // the filter; anything matching none passes through unchanged. The result must still
            // be an IBusinessTrendingHome or null for the trailing cast, so any filter reached
            // here has to return that type.
            BusinessResponse(
                statusCode = response.statusCode,
                realData = when (realData) {
                    is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(realData)
                    is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(realData)
                    is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(realData)
                    is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(realData)
                    is IBusinessLibrary -> LibraryTypeFilter().filter(realData)
                    is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(realData)
                    is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(realData)
                    is IBusinessSearchResult -> SearchResultTypeFilter().filter(realData)
                    is IBusinessSubscription -> SubscriptionTypeFilter().filter(realData)
                    is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(realData)
                    is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(realData)
                    is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(realData)
                    is IBusinessHistory -> HistoryTypeFilter().filter(realData)
                    is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(realData)
                    is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(realData)
                    is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(realData)
                    is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(realData)
                    else -> realData
                } as IBusinessTrendingHome?
            )
        }


    /**
     * Returns one trending tab's video list, from the cache when allowed and present, otherwise
     * from the explore.trendingTab request. params is sent as the request's params property, and
     * tabTag only labels the resulting wrap.
     */
    suspend fun requestTrendingTab(
        loadAction: LoadAction,
        tabTag: String,
        params: String
    ): IBusinessResponse<IBusinessListVideoWrap?> = withContext(dispatcher) {
        // A new YtbExploreCacheFunc is built on each call, and this one object supplies the switch
        // and per-key disable checks for both the lookup and the store below.
        val func = YtbExploreCacheFunc()
        // A key is used for lookup only when the action is a LoadCache; for any other action, key
        // is null and the request always goes to the network.
        val key = (loadAction as? LoadCache)?.cacheKey
            ?.takeIf {
                // Example: with switch false, the key trending#first is kept and read while any
                // other key is dropped; with switch true, every key that isDisabled does not
                // reject is kept.
                it == trendingTabCacheKey || (func.switch && !func.isDisabled(it))
            }
        // A null key and a cache miss both fall through to the network request inside run.
        val data = key?.let { getCache(it) } ?: run {
            //load
            val json = requestData(
                ICommonRequestParam.asJsonObject(
                    "explore.trendingTab"
                ).also {
                    it.addProperty("params", params)
                    // The event is logged while the request object is built, so it fires before
                    // requestData, only on the network path, and tagged with the action's
                    // cacheKey.
                    log("trending_tab_request", "type" to loadAction.cacheKey)
                }
            )
            // Here data.content is the video array itself, unlike requestTrending, where the list
            // sits under content.videoList. Missing data or content leaves videoWrap null.
            getCode(json).let { statusCode ->
                //video list
                val videoWrap = getData(json)
                    ?.let { getJsonArray(it, "content") }
                    ?.let { jsonArray ->
                        BusinessListVideoWrap(
                            videoList = jsonArray.mapNotNull { element ->
                                return@mapNotNull BusinessVideoItem.convertFromJson(element.asJsonObject)
                            },
                            dataRefer = "trending_$tabTag"
                        )
                    }

                // realData is null whenever videoWrap is null, and the status code is kept either
                // way.
                BusinessResponse(
                    statusCode = statusCode,
                    realData = if (videoWrap is IBusinessListVideoWrap) videoWrap
                    else null
                ).apply {
                    // Storing uses loadAction.cacheKey for any action type, not just LoadCache,
                    // and is gated only by the switch and disable check. Unlike the lookup,
                    // trending#first is therefore not stored here when the switch is off. When
                    // stored, the response goes in whatever its status code or data.
                    if (func.switch && !func.isDisabled(loadAction.cacheKey)) {
                        putCache(
                            loadAction.cacheKey,
                            this
                        )
                    }
                }
            }
        }

        //filter
        val realData = data.realData
        // Cached and fresh responses both pass through this filter, so entries are filtered again
        // on each return. As in requestTrending, the first matching branch wins and the result is
        // cast back to IBusinessListVideoWrap?.
        BusinessResponse(
            statusCode = data.statusCode,
            realData = when (realData) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(realData)
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(realData)
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(realData)
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(realData)
                is IBusinessLibrary -> LibraryTypeFilter().filter(realData)
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(realData)
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(realData)
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(realData)
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(realData)
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(realData)
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(realData)
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(realData)
                is IBusinessHistory -> HistoryTypeFilter().filter(realData)
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(realData)
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(realData)
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(realData)
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(realData)
                else -> realData
            } as IBusinessListVideoWrap?
        )
    }


}
