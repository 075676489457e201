/*
 * Turns a comments JSON response into a BusinessComments wrapped in a DResult. The object is
 * parsed first, then checked against a fixed, ordered list of business interfaces. The first
 * interface it implements selects a blacklist type filter, whose output replaces the parsed value;
 * a value that matches none passes through unchanged. Every step runs inside runCatching, so a
 * parse error, a filter error or a failed cast becomes a failure in the returned DResult instead
 * of propagating to the caller.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.asResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessComments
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
 * Stateless mapper used directly as a function from JsonObject to DResult. It keeps no fields, so
 * one instance can serve any number of responses, and each call builds fresh instances of
 * whichever filter it needs.
 */
class RequestCommentsMapper : (JsonObject) -> DResult<BusinessComments> {
    /**
     * runCatching wraps the whole body and its Result is passed to asResult, whose return is the
     * DResult declared here, so callers check success or failure rather than catching exceptions.
     */
    override fun invoke(it: JsonObject): DResult<BusinessComments> = runCatching {
        // Declared as var so the filtered value can overwrite the parsed one; an exception thrown
        // while parsing `it` skips the filtering entirely and surfaces as the failure.
        var comments = BusinessComments.convertFromJson(it)
        // Run the value through the blacklist filter matching its business type
        comments = when (val value: Any? = comments) {
            is IBusinessListSubscriptionChannelItemWrap -> {
                // Branches are tested top to bottom and only the first match runs, so a value that
                // implements several interfaces is filtered once, by the earliest listed filter.
                // For example, a value implementing both IBusinessListVideoWrap and
                // IBusinessSearchResult goes through ListVideoWrapTypeFilter only, and moving a
                // branch changes which filter applies.
                ListSubscriptionChannelItemWrapTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessChannelChannelInfo -> {
                // The cast back to BusinessComments is what lets the filtered result replace
                // `comments`. If a filter returns an object of another type, the cast throws
                // ClassCastException, which runCatching turns into a failed result.
                ChannelChannelInfoTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessChannelPlaylistInfo -> {
                ChannelPlaylistInfoTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessChannelVideoInfo -> {
                ChannelVideoInfoTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessLibrary -> {
                LibraryTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessListVideoWrap -> {
                ListVideoWrapTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessListPlaylistWrap -> {
                ListPlaylistWrapTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessSearchResult -> {
                SearchResultTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessSubscription -> {
                SubscriptionTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessListChannelWrap -> {
                ListChannelWrapTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessVideoDetail -> {
                VideoDetailTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessPlaylistDetail -> {
                PlaylistDetailTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessHistory -> {
                HistoryTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessFeaturedHome -> {
                FeaturedHomeTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessMusicFeaturedHome -> {
                MusicFeaturedTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessMusicAlbumsData -> {
                MusicAlbumsTypeFilter().filter(value) as BusinessComments
            }
            is IBusinessMusicChartsData -> {
                MusicChartsTypeFilter().filter(value) as BusinessComments
            }
            else -> {
                // A value implementing none of the listed interfaces is returned exactly as
                // parsed, with no filtering applied.
                comments
            }
        }
        // The possibly filtered value becomes the success payload; reaching this line means
        // parsing, the type match, any filtering and the cast all completed without throwing.
        comments
    }.asResult()
}
