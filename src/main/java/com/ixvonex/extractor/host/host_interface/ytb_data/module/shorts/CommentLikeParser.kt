/*
 * Reads a Boolean stored under the "content" key of a JsonObject, runs it through a type-based
 * dispatch to the blacklist type filters, and returns the outcome wrapped in a DResult. The parser
 * is a singleton object that is itself the function (JsonObject) -> DResult<Boolean>. Callers can
 * invoke it directly, or pass it wherever that function type is expected. Data flows from the JSON
 * lookup, through the when dispatch, into runCatching and then asResult. An exception anywhere on
 * that path reaches the caller as a failed result instead of propagating.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.asResult
import com.ixvonex.extractor.host.host_interface.util.getBoolean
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

/**
 * The object declares no fields, so every call starts from the same empty state and nothing
 * carries over between calls or callers.
 */
internal object CommentLikeParser : (JsonObject) -> DResult<Boolean> {
    /**
     * The method takes the whole JsonObject rather than an already extracted value. That way the
     * key lookup, and anything it throws, happens inside the runCatching block below.
     */
    override fun invoke(input: JsonObject): DResult<Boolean> {
        // runCatching captures any throwable from the lookup, from a filter, or from a failed cast
        // as a failed Kotlin Result. asResult then converts that Result into the DResult returned
        // here. How a missing or non-Boolean "content" entry is handled is decided inside
        // getBoolean; if that helper throws, the caller gets a failed DResult.
        return runCatching {
            // The when below tests the types in the order listed, and the first match wins. A
            // value implementing several of these interfaces is handled by the earliest branch, so
            // reordering branches changes which filter runs. A matching branch creates a new
            // filter instance, calls filter, and casts the result to Boolean. If that result is
            // not a Boolean, the ClassCastException is caught by runCatching. When no type
            // matches, the else branch returns the value read from the JSON unchanged.
            val content = input.getBoolean("content")
            // Run the blacklist filter matching the value's business type, if any
            when (val data: Any = content) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(data) as Boolean
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data) as Boolean
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(data) as Boolean
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(data) as Boolean
                is IBusinessLibrary -> LibraryTypeFilter().filter(data) as Boolean
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(data) as Boolean
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(data) as Boolean
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(data) as Boolean
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(data) as Boolean
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(data) as Boolean
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(data) as Boolean
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(data) as Boolean
                is IBusinessHistory -> HistoryTypeFilter().filter(data) as Boolean
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(data) as Boolean
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(data) as Boolean
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data) as Boolean
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data) as Boolean
                else -> content
            }
        }.asResult()
    }
}
