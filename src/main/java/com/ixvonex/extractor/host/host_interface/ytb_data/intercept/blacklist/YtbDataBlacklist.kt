/*
 * Applies the per-type blacklist filters to business data, using the same interface-to-filter
 * table and branch order as intercept in YtbDataIntercept.kt. ytbBlacklist is inline with reified
 * T, so the caller's static type is known at runtime and each filtered result is cast back to it
 * with a checked cast. The when picks the first interface the receiver implements, builds a new
 * filter of the matching class and returns its output in place of the receiver. Null and values of
 * unlisted types skip every filter.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist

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

// Runs the blacklist filter matching the business type; other values pass through unchanged.
inline fun <reified T> T.ytbBlacklist(): T {
    // Branch order decides which filter runs for an object that implements several of these
    // interfaces. An object that is both IBusinessListVideoWrap and IBusinessSearchResult is
    // handled only by ListVideoWrapTypeFilter, because its branch comes first. The order matches
    // intercept, so both entry points pick the same filter for a given object.
    return when (this) {
        is IBusinessListSubscriptionChannelItemWrap -> {
            // The filter's result replaces the receiver. Because T is reified, the cast checks
            // that result against the caller's type and throws ClassCastException if the filter
            // returned something not assignable to it.
            ListSubscriptionChannelItemWrapTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessChannelChannelInfo -> {
            ChannelChannelInfoTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessChannelPlaylistInfo -> {
            ChannelPlaylistInfoTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessChannelVideoInfo -> {
            ChannelVideoInfoTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessLibrary -> {
            LibraryTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessListVideoWrap -> {
            ListVideoWrapTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessListPlaylistWrap -> {
            ListPlaylistWrapTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessSearchResult -> {
            SearchResultTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessSubscription -> {
            // IBusinessSubscription is tested after IBusinessListSubscriptionChannelItemWrap at
            // the top, so an object implementing both is filtered by
            // ListSubscriptionChannelItemWrapTypeFilter instead.
            SubscriptionTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessListChannelWrap -> {
            ListChannelWrapTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessVideoDetail -> {
            VideoDetailTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessPlaylistDetail -> {
            PlaylistDetailTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessHistory -> {
            HistoryTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessFeaturedHome -> {
            FeaturedHomeTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessMusicFeaturedHome -> {
            MusicFeaturedTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessMusicAlbumsData -> {
            MusicAlbumsTypeFilter().filter(
                this
            ) as T
        }
        is IBusinessMusicChartsData -> {
            // This is the last filtered type; any business interface without a branch above the
            // else is returned unfiltered.
            MusicChartsTypeFilter().filter(
                this
            ) as T
        }
        else -> {
            // Null receivers fail every `is` test and land here too. So ytbBlacklist on a null
            // IBusinessPlaylistDetail? returns null, and on an unrelated value such as an Int it
            // returns that value as is.
            this
        }
    }
}
