/*
 * Reads the boolean under the "content" key of a delete-reply response and returns it as a
 * DResult. The value is fetched with the getBoolean extension, widened to Any, and checked against
 * the same ordered list of business-type interfaces as the comment-replies parser. A match is
 * handed to a fresh type filter, whose result must cast back to Boolean. A value matching none of
 * them is returned unchanged. The whole sequence runs inside runCatching, so any exception reaches
 * asResult as a failure instead of propagating, and no state is kept between calls.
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
 * A singleton with no fields that implements the JsonObject-to-DResult function type, so it is
 * invoked as ParseDeleteReplyResult(json) and can be supplied wherever such a parser function is
 * expected.
 */
internal object ParseDeleteReplyResult : (JsonObject) -> DResult<Boolean> {
    override fun invoke(json: JsonObject): DResult<Boolean> {
        // Anything thrown by getBoolean, a filter or the final Boolean cast is caught here and
        // wrapped in a failed Result, so the caller receives it through the DResult from asResult
        // instead of as an exception.
        return runCatching {
            // deleteReply is widened to the non-null Any in the when subject below so that the
            // is-checks against the business interfaces compile for a Boolean subject, and the
            // resulting useless-cast warning is suppressed.
            val deleteReply = json.getBoolean("content")
            // Run the parsed value through the blacklist filter matching its business type
            @Suppress("USELESS_CAST")
            return@runCatching when (val value = deleteReply as Any) {
                is IBusinessListSubscriptionChannelItemWrap -> {
                    // Matching stops at the first interface the value implements, so the order of
                    // these branches decides which single filter runs when a value fits several of
                    // them.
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
                    // Each branch constructs its filter anew on every call, and the value the
                    // filter returns is checked only by the Boolean cast after the when.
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
                    // As in every branch, this filter's output replaces deleteReply as the result,
                    // so a filter that returns a Boolean may change the value the caller sees.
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
                    // After this final typed branch the else returns deleteReply untouched. The
                    // chosen branch's result is then cast to Boolean, so a filter yielding a
                    // non-Boolean causes a ClassCastException that ends up as a failed DResult.
                    MusicChartsTypeFilter().filter(value)
                }
                else -> deleteReply
            } as Boolean
        }.asResult()
    }
}
