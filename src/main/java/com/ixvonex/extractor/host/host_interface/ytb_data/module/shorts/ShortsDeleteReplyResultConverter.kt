/*
 * Turns a JSON response to a delete-reply request on a short into a Boolean result. getBoolean
 * reads the value stored under the "content" key. That value goes through the same type-based
 * blacklist filter dispatch as ShortsCommentsResultConverter and is then cast back to Boolean.
 * Reading, dispatching and casting all run inside runCatching, so a failure in any step is
 * captured and passed to asResult rather than thrown to the caller.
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
 * A singleton of function type (JsonObject) -> DResult<Boolean> with no fields, so it can be
 * stored or passed as a plain conversion function and invoked directly.
 */
internal object ShortsDeleteReplyResultConverter : (JsonObject) -> DResult<Boolean> {

    /**
     * Expects the response object to carry its outcome under the "content" key. The returned value
     * is whatever Boolean that key yields after the dispatch below.
     */
    override fun invoke(it: JsonObject): DResult<Boolean> {
        // The suppression annotation is attached to the read-and-dispatch expression, which ends
        // in the cast to Boolean.
        val result = runCatching { @Suppress("UNCHECKED_CAST")
            // Tracing a read value of true: each interface check fails in turn, because a Boolean
            // implements none of the listed interfaces. The else branch returns true unchanged,
            // the cast to Boolean succeeds, and the result holds true. Branch order decides the
            // filter only for a value implementing several listed interfaces, where the first
            // match is used. Any exception thrown by getBoolean is caught by the surrounding
            // runCatching, like one from the cast.
            it.getBoolean("content").let { data ->
                return@let (when (data) {
                    is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(data)
                    is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data)
                    is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(data)
                    is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(data)
                    is IBusinessLibrary -> LibraryTypeFilter().filter(data)
                    is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(data)
                    is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(data)
                    is IBusinessSearchResult -> SearchResultTypeFilter().filter(data)
                    is IBusinessSubscription -> SubscriptionTypeFilter().filter(data)
                    is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(data)
                    is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(data)
                    is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(data)
                    is IBusinessHistory -> HistoryTypeFilter().filter(data)
                    is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(data)
                    is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(data)
                    is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data)
                    is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data)
                    else -> data
                }) as Boolean
            }
        }

        // result holds either the Boolean or the exception raised while reading "content",
        // filtering or casting. asResult converts it into the DResult returned to the caller.
        return result.asResult()
    }
}
