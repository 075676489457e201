/*
 * Loads the music albums listing and keeps the last good result in memory for up to 30 minutes.
 * requestMusicAlbums checks the cache first and falls back to requestMusicAlbumsFromNet. The
 * network path builds request parameters, converts the server JSON into BusinessMusicAlbumsData
 * and pairs it with the status code. It then passes the data through the blacklist type filter
 * chosen by its runtime type. The cache is updated only when the network result has a non-empty
 * item list, and the fetch time recorded alongside it drives the expiry check.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.music

import com.google.gson.JsonObject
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.BusinessMusicAlbumsData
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

import java.lang.ref.SoftReference

import kotlinx.coroutines.withContext

import logging.Logger

class MusicAlbumsDataService : IYtbDataService {

    /**
     * A SoftReference lets the garbage collector drop the cached response under memory pressure.
     * When that happens, get() returns null and the next call goes to the network, even if the 30
     * minutes have not passed.
     */
    private var albumsCache: SoftReference<IBusinessResponse<IBusinessMusicAlbumsData>>? = null

    /**
     * Set together with albumsCache, and only after a non-empty network result. While it is null
     * the expiry check is skipped, and the cache lookup then depends only on albumsCache.
     */
    private var lastRequestFromNetTime: Long? = null

    companion object {
        /**
         * 30 * 60 * 1000 = 1,800,000 milliseconds, which is 30 minutes. It is an Int, widened to
         * Long when compared with the elapsed time.
         */
        private const val EXPIRE_TIME = 30 * 60 * 1000
    }

    /**
     * Returns null when the entry has expired, when nothing was ever cached, or when the soft
     * reference was cleared. Each of these sends the caller to the network.
     */
    private fun requestMusicAlbumsFromCache(): IBusinessResponse<IBusinessMusicAlbumsData>? {
        Logger.tag("MusicAlbumsDataService")
            .log("get music albums from cache")
        // Expiry uses a strict greater-than. For a fetch at t=0, a lookup at t=1,800,000 still
        // returns the cached data, but one at t=1,800,001 returns null.
        lastRequestFromNetTime?.let {
            if (System.currentTimeMillis() - it > EXPIRE_TIME)
                return null
        }
        return albumsCache?.get()
    }

    /**
     * Passing false skips the cache read but not the cache write, so a forced refresh that returns
     * items still replaces the cached entry and resets its timer.
     */
    suspend fun requestMusicAlbums(useCacheWhenAvailable :Boolean = true): IBusinessResponse<IBusinessMusicAlbumsData> {
        return withContext(dispatcher) {
            // The cache is read inside withContext, so the lookup and any network call both run on
            // the service's dispatcher.
            val cacheData = if (useCacheWhenAvailable) requestMusicAlbumsFromCache() else null
            if (cacheData != null) {
                return@withContext cacheData
            }

            val responseFromNet = requestMusicAlbumsFromNet()
            // Only a result with a non-null realData and at least one item is cached. Empty or
            // failed responses are returned to the caller but not stored, so the next call retries
            // the network instead of serving an empty result for 30 minutes.
            if (responseFromNet.realData?.itemList.isNullOrEmpty().not()) {
                albumsCache = SoftReference(responseFromNet)
                lastRequestFromNetTime = System.currentTimeMillis()
            }
            // The network response is returned whether or not it was cached, including an empty or
            // null-data response.
            return@withContext responseFromNet
        }
    }

    /**
     * Always goes to the network and never reads or writes the cache. Callers that want caching go
     * through requestMusicAlbums.
     */
    suspend fun requestMusicAlbumsFromNet(): IBusinessResponse<IBusinessMusicAlbumsData> {
        Logger.tag("MusicAlbumsDataService")
            .log("get music albums from net")
        val reqString = ICommonRequestParam.asJsonObject("music.albums")
        val responseFromServer = requestData(reqString)

        // When getData() yields null, albumData stays null. The response still carries the server
        // code, and the null data later falls through to the else branch unchanged.
        val albumData = responseFromServer
            .getData()
            ?.let {
                BusinessMusicAlbumsData.convertFromJson(it)
            }

        val response = BusinessResponse(responseFromServer.getCode(), albumData)
        val realData = response.realData
        val code = response.statusCode
        // Apply the blacklist type filter that matches the data type
        return when (realData) {
            is IBusinessListSubscriptionChannelItemWrap -> {
                // Branches are tested top to bottom, and the first interface the object implements
                // decides which filter runs. Each filtered result is cast back to
                // IBusinessMusicAlbumsData. If a filter returns an object that does not implement
                // it, the cast throws ClassCastException.
                BusinessResponse(code, ListSubscriptionChannelItemWrapTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessChannelChannelInfo -> {
                BusinessResponse(code, ChannelChannelInfoTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessChannelPlaylistInfo -> {
                BusinessResponse(code, ChannelPlaylistInfoTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessChannelVideoInfo -> {
                BusinessResponse(code, ChannelVideoInfoTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessLibrary -> {
                BusinessResponse(code, LibraryTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessListVideoWrap -> {
                BusinessResponse(code, ListVideoWrapTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessListPlaylistWrap -> {
                BusinessResponse(code, ListPlaylistWrapTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessSearchResult -> {
                BusinessResponse(code, SearchResultTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessSubscription -> {
                BusinessResponse(code, SubscriptionTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessListChannelWrap -> {
                BusinessResponse(code, ListChannelWrapTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessVideoDetail -> {
                BusinessResponse(code, VideoDetailTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessPlaylistDetail -> {
                BusinessResponse(code, PlaylistDetailTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessHistory -> {
                BusinessResponse(code, HistoryTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessFeaturedHome -> {
                BusinessResponse(code, FeaturedHomeTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessMusicFeaturedHome -> {
                BusinessResponse(code, MusicFeaturedTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessMusicAlbumsData -> {
                // This is the branch that matches BusinessMusicAlbumsData, produced by
                // convertFromJson. An object that also implements any interface tested above is
                // filtered by that earlier branch instead.
                BusinessResponse(code, MusicAlbumsTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            is IBusinessMusicChartsData -> {
                // This is the last type check. A realData that matches none of the branches,
                // including null, reaches the else branch and is wrapped unfiltered with the same
                // code.
                BusinessResponse(code, MusicChartsTypeFilter().filter(realData) as IBusinessMusicAlbumsData)
            }
            else -> BusinessResponse(code, realData)
        }
    }
}
