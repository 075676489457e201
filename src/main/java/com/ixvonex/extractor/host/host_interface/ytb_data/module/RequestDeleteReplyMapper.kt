/*
 * Reads a Boolean from the "content" field of a reply-deletion JSON response and returns it in a
 * DResult. The value goes through the same ordered chain of business-interface checks as
 * RequestCommentsMapper. The first matching interface picks a blacklist type filter, and that
 * filter's output, cast back to Boolean, replaces the value; with no match the value is kept.
 * runCatching around the body turns any exception from reading the field, from a filter or from
 * the cast into a failed DResult.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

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
 * Stateless function object from JsonObject to DResult<Boolean>; it has no fields, so one instance
 * may be shared, and each invocation creates whichever filter it needs afresh.
 */
class RequestDeleteReplyMapper : (JsonObject) -> DResult<Boolean> {
    /**
     * asResult is applied to the Result from runCatching, so success carries the Boolean and a
     * thrown exception becomes the failure side of the returned DResult.
     */
    override fun invoke(it: JsonObject): DResult<Boolean> = runCatching {
        // The getBoolean helper reads the "content" member of the response; anything it throws is
        // caught by the enclosing runCatching, and the filtering below is then skipped.
        var submit = it.getBoolean("content")
        // Run the value through the blacklist filter matching its business type
        submit = when (val value: Any = submit) {
            is IBusinessListSubscriptionChannelItemWrap -> {
                // The value is widened to Any before matching, so each is-check tests the runtime
                // object rather than the declared Boolean type. Branch order decides which filter
                // wins, because the when stops at the first interface the value implements.
                ListSubscriptionChannelItemWrapTypeFilter().filter(value) as Boolean
            }
            is IBusinessChannelChannelInfo -> {
                // Each filter's result is cast back to Boolean before it replaces `submit`; a
                // filter that returns anything else makes the cast throw ClassCastException, which
                // becomes a failed result instead of a crash.
                ChannelChannelInfoTypeFilter().filter(value) as Boolean
            }
            is IBusinessChannelPlaylistInfo -> {
                ChannelPlaylistInfoTypeFilter().filter(value) as Boolean
            }
            is IBusinessChannelVideoInfo -> {
                ChannelVideoInfoTypeFilter().filter(value) as Boolean
            }
            is IBusinessLibrary -> {
                LibraryTypeFilter().filter(value) as Boolean
            }
            is IBusinessListVideoWrap -> {
                ListVideoWrapTypeFilter().filter(value) as Boolean
            }
            is IBusinessListPlaylistWrap -> {
                ListPlaylistWrapTypeFilter().filter(value) as Boolean
            }
            is IBusinessSearchResult -> {
                SearchResultTypeFilter().filter(value) as Boolean
            }
            is IBusinessSubscription -> {
                SubscriptionTypeFilter().filter(value) as Boolean
            }
            is IBusinessListChannelWrap -> {
                // The branch list and its order match RequestCommentsMapper one for one, so both
                // mappers pick the same filter for a value that implements several interfaces.
                ListChannelWrapTypeFilter().filter(value) as Boolean
            }
            is IBusinessVideoDetail -> {
                VideoDetailTypeFilter().filter(value) as Boolean
            }
            is IBusinessPlaylistDetail -> {
                PlaylistDetailTypeFilter().filter(value) as Boolean
            }
            is IBusinessHistory -> {
                HistoryTypeFilter().filter(value) as Boolean
            }
            is IBusinessFeaturedHome -> {
                FeaturedHomeTypeFilter().filter(value) as Boolean
            }
            is IBusinessMusicFeaturedHome -> {
                MusicFeaturedTypeFilter().filter(value) as Boolean
            }
            is IBusinessMusicAlbumsData -> {
                MusicAlbumsTypeFilter().filter(value) as Boolean
            }
            is IBusinessMusicChartsData -> {
                MusicChartsTypeFilter().filter(value) as Boolean
            }
            else -> {
                // With no matching interface, the value read from "content" is kept exactly as
                // read, so true stays true and false stays false.
                submit
            }
        }
        // The final Boolean, filtered or not, is the success payload of the DResult.
        submit
    }.asResult()
}
