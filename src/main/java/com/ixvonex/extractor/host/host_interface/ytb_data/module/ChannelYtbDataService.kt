/*
 * Fetches the home, channels tab, playlists, videos and about sections of a channel and hands them
 * to callers as business objects. Each public method runs on `dispatcher` through withContext and
 * sends a JSON request to requestData. The request is built from ICommonRequestParam.asJsonObject
 * with an action name plus `channelUrl` or the tab's `params`. The home, channels and about calls
 * unwrap the reply's "data" object into nullable results. The playlist and video calls are paged
 * by a `nextPage` value and return a BusinessResponse that keeps the reply's status code. Every
 * result passes through blacklistedFilter before it is returned.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getData
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.ConsumptionMonitor
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelAboutInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelAboutInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelTabEntity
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
 * Holds no fields, so each call builds and filters its own request independently and calls need no
 * particular order.
 */
class ChannelYtbDataService : IYtbDataService {

    /**
     * Looks up the channel by URL rather than by tab params, so this is the call that can start a
     * channel visit. If requestData returns null or the reply has no "data" object, the safe-call
     * chain yields null, which skips both conversion and consumption recording. A null result
     * matches no `is` branch in blacklistedFilter and comes back as null.
     */
    suspend fun requestChannelHome(
        channelUrl: String
    ): IBusinessChannelDetail? = withContext(dispatcher) {

        // The action name string chooses the backend operation; the following addProperty calls
        // add that action's own arguments to the shared common parameters.
        requestData(ICommonRequestParam.asJsonObject("channel.home").apply {
            addProperty("channelUrl", channelUrl)
        })?.getJsonObject("data")?.let { BusinessChannelDetail.convertFromJson(it.content()) }?.also {
            // Records the channel id and title only after a detail was parsed. This runs before
            // blacklistedFilter, so it sees the unfiltered detail. IBusinessChannelDetail has no
            // branch of its own in that filter.
            ConsumptionMonitor.channelConsumption(it.id, it.title)
        }.blacklistedFilter()

    }

    /**
     * Fetches a tab by its opaque `params` with no paging argument, so only one page is returned.
     * A missing reply or missing "data" gives null in the same way as the home call.
     */
    suspend fun requestChannelChannel(
        tabEntity: IBusinessChannelTabEntity
    ): IBusinessChannelChannelInfo? = withContext(dispatcher) {

        // Uses the same request shape as the about call and differs only in the action name and
        // the converter applied to "data".
        requestData(ICommonRequestParam.asJsonObject("channel.channelList").apply {
            // The params come from a tab entity, so a tab obtained from an earlier channel
            // response has to be passed in here.
            addProperty("params", tabEntity.params)
        })?.getJsonObject("data")?.let { BusinessChannelChannelInfo.convertFromJson(it.content()) }.blacklistedFilter()

    }

    /**
     * Fetches one page of a channel's playlists. Unlike the nullable calls, this always returns a
     * BusinessResponse, so a caller can read statusCode even when the data could not be converted.
     */
    suspend fun requestChannelPlaylist(
        tabEntity: IBusinessChannelTabEntity,
        nextPageParam: String
    ): IBusinessResponse<IBusinessChannelPlaylistInfo> = withContext(dispatcher) {

        val jsonObject = requestData(ICommonRequestParam.asJsonObject("channel.playlistList").apply {
            // Both values go into the same request: `params` picks the tab and `nextPage` picks
            // the page within it.
            addProperty("params", tabEntity.params)
            addProperty("nextPage", nextPageParam)
        })
        // The status code and raw data are read straight from the requestData result with getCode
        // and getData, not through the "data" safe-call chain used by the nullable methods.
        val response = BusinessResponse(
            jsonObject.getCode(),
            BusinessChannelPlaylistInfo.convertFromJson(jsonObject.getData())
        )
        // A second BusinessResponse is built so the filtered data replaces the unfiltered one
        // while statusCode carries over unchanged. Branches in blacklistedFilter are tried in
        // order, so a value implementing several interfaces gets only the first match, here
        // ChannelPlaylistInfoTypeFilter if nothing earlier matches.
        BusinessResponse(response.statusCode, response.realData.blacklistedFilter())

    }

    /**
     * Mirrors requestChannelPlaylist step for step, using the "channel.videoList" action and the
     * video info converter.
     */
    suspend fun requestChannelVideo(
        tabEntity: IBusinessChannelTabEntity,
        nextPageParam: String
    ): IBusinessResponse<IBusinessChannelVideoInfo> = withContext(dispatcher) {

        // As with playlists, the caller passes the tab together with the paging token, so both are
        // sent on every page request.
        val jsonObject = requestData(ICommonRequestParam.asJsonObject("channel.videoList").apply {
            addProperty("params", tabEntity.params)
            addProperty("nextPage", nextPageParam)
        })
        // This is the unfiltered parse; its realData is passed through the filter on the next
        // step.
        val response = BusinessResponse(
            jsonObject.getCode(),
            BusinessChannelVideoInfo.convertFromJson(jsonObject.getData())
        )
        // This is normally routed to ChannelVideoInfoTypeFilter. A fresh filter instance is
        // created on every call, so filters hold no state between pages.
        BusinessResponse(response.statusCode, response.realData.blacklistedFilter())

    }

    /**
     * Fetches a channel's about section by tab params and returns null when the reply or its
     * "data" object is missing.
     */
    suspend fun requestChannelAbout(
        tabEntity: IBusinessChannelTabEntity
    ): IBusinessChannelAboutInfo? = withContext(dispatcher) {

        // IBusinessChannelAboutInfo has no dedicated branch in blacklistedFilter, so the about
        // info reaches the `else` branch unchanged unless it also implements one of the listed
        // interfaces.
        requestData(ICommonRequestParam.asJsonObject("channel.about").apply {
            // Only the tab's `params` are sent, with no paging value, so the about section is
            // fetched in a single request.
            addProperty("params", tabEntity.params)
        })?.getJsonObject("data")?.let { BusinessChannelAboutInfo.convertFromJson(it.content()) }.blacklistedFilter()

    }

    // Runs the blacklist type filter matching the data's type; other data is returned unchanged.
    private inline fun <reified T> T.blacklistedFilter(): T = when (this) {
        is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(this) as T
        is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(this) as T
        is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(this) as T
        is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(this) as T
        is IBusinessLibrary -> LibraryTypeFilter().filter(this) as T
        is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(this) as T
        is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(this) as T
        is IBusinessSearchResult -> SearchResultTypeFilter().filter(this) as T
        is IBusinessSubscription -> SubscriptionTypeFilter().filter(this) as T
        is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(this) as T
        is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(this) as T
        is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(this) as T
        is IBusinessHistory -> HistoryTypeFilter().filter(this) as T
        is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(this) as T
        is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(this) as T
        is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(this) as T
        is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(this) as T
        else -> this
    }

}
