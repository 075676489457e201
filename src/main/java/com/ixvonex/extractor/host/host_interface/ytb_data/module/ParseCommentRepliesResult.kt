/*
 * Turns a comment-replies JSON response into a DResult holding a BusinessComments value or null.
 * The single invoke call parses the object with BusinessComments.convertFromJson. It then checks
 * the parsed value against a fixed, ordered list of business-type interfaces. A value that matches
 * is passed to a newly created type filter for the first interface it implements, and a value that
 * matches none is kept unchanged. Parsing, filtering and the final cast all run inside
 * runCatching, so any exception lands in the Result handed to asResult rather than reaching the
 * caller.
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
 * A singleton with no fields that implements the JsonObject-to-DResult function type, so it is
 * called as ParseCommentRepliesResult(json) and can be passed anywhere such a parser function is
 * accepted.
 */
internal object ParseCommentRepliesResult : (JsonObject) -> DResult<BusinessComments?> {
    override fun invoke(json: JsonObject): DResult<BusinessComments?> {
        // runCatching catches every Throwable from the block, such as a failing conversion, a
        // throwing filter or a failed cast, and wraps it in a Result that asResult turns into the
        // returned DResult.
        return runCatching {
            // In the when subject below the parsed value is widened to Any?, so that every
            // is-check against the business interfaces compiles whatever the declared type of
            // BusinessComments is, and the compiler's useless-cast warning is suppressed. A null
            // result matches no is-check, falls to the else branch and comes back as a successful
            // null.
            val businessComments = BusinessComments.convertFromJson(json)
            // Run the parsed value through the blacklist filter matching its business type
            @Suppress("USELESS_CAST")
            return@runCatching when (val value = businessComments as Any?) {
                is IBusinessListSubscriptionChannelItemWrap -> {
                    // Branches are tested top to bottom and only the first match is filtered, so a
                    // value implementing both IBusinessListVideoWrap and IBusinessSearchResult
                    // would pass through ListVideoWrapTypeFilter alone; reordering branches
                    // changes which filter applies.
                    ListSubscriptionChannelItemWrapTypeFilter().filter(value)
                }
                is IBusinessChannelChannelInfo -> {
                    ChannelChannelInfoTypeFilter().filter(value)
                }
                is IBusinessChannelPlaylistInfo -> {
                    ChannelPlaylistInfoTypeFilter().filter(value)
                }
                is IBusinessChannelVideoInfo -> {
                    ChannelVideoInfoTypeFilter().filter(value)
                }
                is IBusinessLibrary -> {
                    LibraryTypeFilter().filter(value)
                }
                is IBusinessListVideoWrap -> {
                    // Every branch builds a new filter instance on each call, and the filter's
                    // return value is checked only by the BusinessComments? cast after the when.
                    ListVideoWrapTypeFilter().filter(value)
                }
                is IBusinessListPlaylistWrap -> {
                    ListPlaylistWrapTypeFilter().filter(value)
                }
                is IBusinessSearchResult -> {
                    SearchResultTypeFilter().filter(value)
                }
                is IBusinessSubscription -> {
                    SubscriptionTypeFilter().filter(value)
                }
                is IBusinessListChannelWrap -> {
                    ListChannelWrapTypeFilter().filter(value)
                }
                is IBusinessVideoDetail -> {
                    VideoDetailTypeFilter().filter(value)
                }
                is IBusinessPlaylistDetail -> {
                    PlaylistDetailTypeFilter().filter(value)
                }
                is IBusinessHistory -> {
                    HistoryTypeFilter().filter(value)
                }
                is IBusinessFeaturedHome -> {
                    FeaturedHomeTypeFilter().filter(value)
                }
                is IBusinessMusicFeaturedHome -> {
                    MusicFeaturedTypeFilter().filter(value)
                }
                is IBusinessMusicAlbumsData -> {
                    MusicAlbumsTypeFilter().filter(value)
                }
                is IBusinessMusicChartsData -> {
                    // After this last typed branch the else keeps the parsed value as is. Whatever
                    // branch runs, its result is cast to BusinessComments?, so a filter returning
                    // another type raises a ClassCastException that runCatching records as a
                    // failure rather than a wrongly typed success.
                    MusicChartsTypeFilter().filter(value)
                }
                else -> businessComments
            } as BusinessComments?
        }.asResult()
    }
}
