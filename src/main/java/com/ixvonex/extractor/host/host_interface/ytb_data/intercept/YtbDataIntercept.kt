/*
 * Routes business data to the type filter for its concrete interface and returns a value of the
 * caller's static type. intercept works on any value and returns the filter's result in place of
 * the input. responseIntercept unwraps an IBusinessResponse, filters its realData the same way and
 * wraps the result in a new BusinessResponse that keeps the original status code. Both functions
 * are inline with reified T, so each `as T` is a real runtime cast to the call site's type. Both
 * test the interfaces in the same fixed order and stop at the first match, and a value that
 * matches none, including null, is returned as it was.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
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

// Runs the type filter matching the business type; other values pass through unchanged.
inline fun <reified T> T.intercept(): T {
    // The when tests this against each interface from top to bottom and takes the first match. An
    // object that implements two of these interfaces, for example IBusinessSearchResult and
    // IBusinessSubscription, goes only through SearchResultTypeFilter, so moving a branch changes
    // which filter runs. Inside each branch this is smart-cast to the tested interface, which is
    // what lets it be passed to the matching filter.
    return when (this) {
        is IBusinessListSubscriptionChannelItemWrap -> {
            // Each branch builds a new filter instance on every call and casts its result back to
            // T. Because T is reified, that cast is checked, so a filter that returned an object
            // not assignable to the caller's T would throw ClassCastException here.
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
            // IBusinessMusicFeaturedHome is tested after IBusinessFeaturedHome, so an object
            // implementing both is handled by FeaturedHomeTypeFilter and never reaches this
            // branch.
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
            // This is the last filtered type; a business interface without its own branch above
            // the else reaches the caller unfiltered.
            MusicChartsTypeFilter().filter(
                this
            ) as T
        }
        else -> {
            // Null and any value implementing none of the listed interfaces land here, and the
            // same reference is returned untouched. For example, intercept on a String returns
            // that String, and on a null IBusinessVideoDetail? it returns null.
            this
        }
    }
}

// Copies the response with its data run through the matching type filter.
inline fun <reified T : IBusinessYtbData> IBusinessResponse<T>.responseIntercept(): IBusinessResponse<T> {
    // The status code is carried over unchanged into whichever new BusinessResponse is built; only
    // the data part goes through a filter.
    val code = statusCode
    // realData is copied into a local val because the when below can only smart-cast a stable
    // local. Testing the interface property directly would not let data be passed to the typed
    // filters.
    val data = realData
    // Branch order is the same as in intercept and the first match wins; a null realData fails
    // every `is` test and falls to the else branch.
    return when (data) {
        is IBusinessListSubscriptionChannelItemWrap -> {
            // Every branch returns a new BusinessResponse rather than the receiver, even when the
            // filter gives back the same data. The filter result is cast to T?, checked at runtime
            // against the reified T, so a result of another type throws ClassCastException before
            // the response is built.
            BusinessResponse<T>(
                code,
                ListSubscriptionChannelItemWrapTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessChannelChannelInfo -> {
            BusinessResponse<T>(
                code,
                ChannelChannelInfoTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessChannelPlaylistInfo -> {
            BusinessResponse<T>(
                code,
                ChannelPlaylistInfoTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessChannelVideoInfo -> {
            BusinessResponse<T>(
                code,
                ChannelVideoInfoTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessLibrary -> {
            BusinessResponse<T>(
                code,
                LibraryTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessListVideoWrap -> {
            BusinessResponse<T>(
                code,
                ListVideoWrapTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessListPlaylistWrap -> {
            BusinessResponse<T>(
                code,
                ListPlaylistWrapTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessSearchResult -> {
            BusinessResponse<T>(
                code,
                SearchResultTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessSubscription -> {
            BusinessResponse<T>(
                code,
                SubscriptionTypeFilter().filter(
                    data
                ) as T?
            )
        }
        is IBusinessListChannelWrap -> {
            BusinessResponse<T>(
                code,
                ListChannelWrapTypeFilter().filter(data) as T?
            )
        }
        is IBusinessVideoDetail -> {
            BusinessResponse<T>(
                code,
                VideoDetailTypeFilter().filter(data) as T?
            )
        }
        is IBusinessPlaylistDetail -> {
            BusinessResponse<T>(
                code,
                PlaylistDetailTypeFilter().filter(data) as T?
            )
        }
        is IBusinessHistory -> {
            BusinessResponse<T>(
                code,
                HistoryTypeFilter().filter(data) as T?
            )
        }
        is IBusinessFeaturedHome -> {
            BusinessResponse<T>(
                code,
                FeaturedHomeTypeFilter().filter(data) as T?
            )
        }
        is IBusinessMusicFeaturedHome -> {
            BusinessResponse<T>(
                code,
                MusicFeaturedTypeFilter().filter(data) as T?
            )
        }
        is IBusinessMusicAlbumsData -> {
            BusinessResponse<T>(
                code,
                MusicAlbumsTypeFilter().filter(data) as T?
            )
        }
        is IBusinessMusicChartsData -> {
            BusinessResponse<T>(
                code,
                MusicChartsTypeFilter().filter(data) as T?
            )
        }
        else -> {
            // This is the fallback for null realData or data of an unlisted type, and the data is
            // passed through without filtering. For example, statusCode 404 with null realData
            // yields a new BusinessResponse carrying 404 and null.
            BusinessResponse<T>(
                code,
                data
            )
        }
    }
}
