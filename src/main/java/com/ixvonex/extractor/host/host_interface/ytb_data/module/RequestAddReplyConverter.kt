/*
 * Builds a BusinessCommentItem from a JSON response and applies whichever blacklist type filter
 * matches its runtime type, returning the outcome as a DResult. The payload comes from the
 * content() extension and is parsed by BusinessCommentItem.convertFromJson. The result is checked
 * against an ordered chain of business interfaces, and only the first matching filter runs.
 * runCatching gathers every exception, including parse errors and failed casts, and asResult
 * converts the outcome, so nothing is thrown to the caller. No state is shared between calls.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.asResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessCommentItem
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
 * Implementing (JsonObject) -> DResult<BusinessCommentItem> lets this object be handed around as a
 * plain converter function and invoked as RequestAddReplyConverter(json).
 */
internal object RequestAddReplyConverter : (JsonObject) -> DResult<BusinessCommentItem> {

    override fun invoke(it: JsonObject): DResult<BusinessCommentItem> {
        // Everything from content() through the filter casts runs inside runCatching. An exception
        // thrown by content(), by convertFromJson or by a filter becomes a failed result instead
        // of escaping.
        return kotlin.runCatching {
            // item must be a var so a matching filter branch can replace it. If no branch matches,
            // the comment item from convertFromJson is returned as built.
            var item = BusinessCommentItem.convertFromJson(it.content())
            // Run the blacklist type filter that matches the item's business type
            when (val obj: Any? = item) {
                is IBusinessListSubscriptionChannelItemWrap -> {
                    // Order matters: the when stops at the first interface the item implements.
                    // Moving a branch up or down can change which filter is applied to an item
                    // implementing more than one of these interfaces. Each branch creates a new
                    // filter instance for this call.
                    item = ListSubscriptionChannelItemWrapTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessChannelChannelInfo -> {
                    // The filter's output is cast to BusinessCommentItem, here and in every branch
                    // below. A null or differently typed return makes the cast throw, and the
                    // failure is returned through asResult.
                    item = ChannelChannelInfoTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessChannelPlaylistInfo -> {
                    item = ChannelPlaylistInfoTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessChannelVideoInfo -> {
                    item = ChannelVideoInfoTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessLibrary -> {
                    item = LibraryTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessListVideoWrap -> {
                    item = ListVideoWrapTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessListPlaylistWrap -> {
                    item = ListPlaylistWrapTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessSearchResult -> {
                    item = SearchResultTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessSubscription -> {
                    item = SubscriptionTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessListChannelWrap -> {
                    item = ListChannelWrapTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessVideoDetail -> {
                    // Detail interfaces are checked only after the wrapper interfaces above. An
                    // item that is both an IBusinessListPlaylistWrap and an
                    // IBusinessPlaylistDetail is handled by ListPlaylistWrapTypeFilter alone.
                    item = VideoDetailTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessPlaylistDetail -> {
                    item = PlaylistDetailTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessHistory -> {
                    item = HistoryTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessFeaturedHome -> {
                    item = FeaturedHomeTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessMusicFeaturedHome -> {
                    // The music checks sit at the end of the chain, so they take effect only when
                    // all earlier tests fail.
                    item = MusicFeaturedTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessMusicAlbumsData -> {
                    item = MusicAlbumsTypeFilter().filter(obj) as BusinessCommentItem
                }
                is IBusinessMusicChartsData -> {
                    item = MusicChartsTypeFilter().filter(obj) as BusinessCommentItem
                }
                else -> {
                }
            }
            // This value is what runCatching reports as success: the filtered item when a branch
            // fired, or the unfiltered parsed item otherwise.
            item
        }.asResult()
    }
}
