/*
 * Parses the content part of a reply-update JSON object into a BusinessCommentItem and passes that
 * item through the blacklist type filter chosen by the business interface it implements. The
 * outcome is returned wrapped in a DResult. The singleton object is the function itself and holds
 * no state; each call extracts, parses and creates a fresh filter instance. Its dispatch table
 * lists the same interfaces and filters as NotificationResultFilter, so adding a filtered type to
 * only one of them makes the two disagree. Exceptions raised while extracting, parsing, filtering
 * or casting are caught and returned as a failed result.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.asResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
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
 * Implementing (JsonObject) -> DResult<BusinessCommentItem> lets this object be passed directly
 * wherever a function of that type is expected.
 */
object NotificationUpdateReplyFilter : (JsonObject) -> DResult<BusinessCommentItem> {
    /**
     * The result comes from three steps in order. First, content(it) selects the part of the JSON
     * that convertFromJson parses. Next, the when picks the first branch whose interface the item
     * implements and applies that filter. Last, the value is cast back to BusinessCommentItem.
     * Because branches are tried top to bottom, an item implementing several listed interfaces is
     * filtered only once, by the earliest one, and an item matching none is returned untouched. A
     * filter output that is not a BusinessCommentItem makes the cast throw, and that exception
     * becomes the failed result.
     */
    override fun invoke(it: JsonObject): DResult<BusinessCommentItem> {
        // runCatching wraps everything below, including the content(it) extraction. Anything
        // thrown by content(it), convertFromJson, a filter or the cast is captured and passed to
        // asResult for conversion into a DResult. Declaring data in the when subject limits its
        // scope to the dispatch alone.
        return kotlin.runCatching {
            // Apply the blacklist type filter that matches the parsed item's type
            when (val data = BusinessCommentItem.convertFromJson(content(it))) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(
                    data
                )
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
            } as BusinessCommentItem
        }.asResult()
    }
}
