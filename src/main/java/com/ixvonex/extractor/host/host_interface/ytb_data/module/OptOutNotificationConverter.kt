/*
 * Parses a JSON response into a BusinessTitleActionItem, runs it through a blacklist type filter
 * picked by its runtime type, and returns it wrapped in a DResult. The "content" member is parsed
 * by BusinessTitleActionItem.convertFromJson. The parsed value is then tested against a fixed list
 * of business interfaces, and the first match's filter replaces it. Any exception raised on the
 * way, from missing JSON to a failed cast, is caught by runCatching and passed to asResult, so
 * callers get a DResult instead of a thrown error. The object keeps no state, so calls need no
 * particular order.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.asResult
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessTitleActionItem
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
 * As a stateless object implementing the function type, it can be passed wherever a (JsonObject)
 * -> DResult<BusinessTitleActionItem> converter is expected, and called directly as
 * OptOutNotificationConverter(json).
 */
internal object OptOutNotificationConverter : (JsonObject) -> DResult<BusinessTitleActionItem> {

    override fun invoke(it: JsonObject): DResult<BusinessTitleActionItem> {
        // runCatching catches every Throwable in the block. If "content" is absent, Gson's get
        // returns null and asJsonObject then throws a NullPointerException. If "content" holds a
        // non-object, asJsonObject throws an IllegalStateException. Either way the failure is
        // carried into asResult rather than propagating.
        return kotlin.runCatching {
            // item is a var because a matching branch below replaces it with the filter's return
            // value. When nothing matches, the value convertFromJson built is returned untouched.
            var item = BusinessTitleActionItem.convertFromJson(it["content"].asJsonObject)
            // Run the blacklist type filter that matches the item's business type
            when (val obj: Any? = item) {
                is IBusinessListSubscriptionChannelItemWrap -> {
                    // Branches are tested top to bottom, and only the first interface the item
                    // implements selects a filter. An object implementing several of these
                    // interfaces is therefore filtered once, by the earliest branch, and
                    // reordering the branches changes which filter runs. Each call builds a fresh
                    // filter instance.
                    item = ListSubscriptionChannelItemWrapTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessChannelChannelInfo -> {
                    // In this and every other branch, the filter's return is cast back to
                    // BusinessTitleActionItem. If the filter returns null or a value of another
                    // type, the cast throws and runCatching turns it into a failed result.
                    item = ChannelChannelInfoTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessChannelPlaylistInfo -> {
                    item = ChannelPlaylistInfoTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessChannelVideoInfo -> {
                    item = ChannelVideoInfoTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessLibrary -> {
                    item = LibraryTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessListVideoWrap -> {
                    item = ListVideoWrapTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessListPlaylistWrap -> {
                    item = ListPlaylistWrapTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessSearchResult -> {
                    item = SearchResultTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessSubscription -> {
                    item = SubscriptionTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessListChannelWrap -> {
                    item = ListChannelWrapTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessVideoDetail -> {
                    // The detail interfaces come after the list, search, subscription and channel
                    // wrappers. An item implementing both IBusinessListVideoWrap and
                    // IBusinessVideoDetail gets only ListVideoWrapTypeFilter.
                    item = VideoDetailTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessPlaylistDetail -> {
                    item = PlaylistDetailTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessHistory -> {
                    item = HistoryTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessFeaturedHome -> {
                    item = FeaturedHomeTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessMusicFeaturedHome -> {
                    // The three music interfaces are checked last, so they apply only when none of
                    // the earlier interfaces match.
                    item = MusicFeaturedTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessMusicAlbumsData -> {
                    item = MusicAlbumsTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                is IBusinessMusicChartsData -> {
                    item = MusicChartsTypeFilter().filter(obj) as BusinessTitleActionItem
                }
                else -> {
                }
            }
            // The block's last expression becomes the success value: the filtered item if a branch
            // matched, otherwise the parsed item as is.
            item
        }.asResult()
    }
}
