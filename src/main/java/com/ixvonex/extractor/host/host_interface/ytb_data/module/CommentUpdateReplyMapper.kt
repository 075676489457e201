/*
 * Turns a JSON reply for a comment update into a BusinessCommentItem wrapped in a DResult, and
 * passes the converted item through a blacklist type filter on the way. The singleton is itself a
 * function from JsonObject to DResult, so it can be called directly or handed to any code that
 * takes such a mapper. Extraction, conversion, filtering and the final cast all run inside one
 * runCatching, so any exception along that path ends up in the returned DResult and does not
 * escape to the caller.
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
 * The object holds no fields, and every call constructs a fresh filter instance, so nothing from
 * one call is kept for the next.
 */
internal object CommentUpdateReplyMapper : (JsonObject) -> DResult<BusinessCommentItem> {

    /**
     * The incoming JSON is first narrowed with content() before conversion, so anything that
     * content() or convertFromJson throws on malformed input comes back as a failed DResult rather
     * than as an exception.
     */
    override fun invoke(json: JsonObject): DResult<BusinessCommentItem> {
        // runCatching catches every Throwable from the block, including a ClassCastException from
        // the cast below, and asResult turns the resulting kotlin.Result into the DResult returned
        // here.
        return kotlin.runCatching {
            // convertFromJson decides the concrete item type, and that runtime type is what the
            // when below dispatches on.
            BusinessCommentItem.convertFromJson(json.content()).let {
                // Branches are tried from top to bottom, and only the first interface the item
                // implements picks its filter. For example, an item that is both an
                // IBusinessListVideoWrap and an IBusinessSearchResult only goes through
                // ListVideoWrapTypeFilter. An item that matches none of the branches is returned
                // unchanged through else. The whole when is cast to BusinessCommentItem, so a
                // filter that returns some other type makes the cast throw, and runCatching
                // records that as a failure.
                when (it) {
                    is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(it)
                    is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(it)
                    is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(it)
                    is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(it)
                    is IBusinessLibrary -> LibraryTypeFilter().filter(it)
                    is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(it)
                    is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(it)
                    is IBusinessSearchResult -> SearchResultTypeFilter().filter(it)
                    is IBusinessSubscription -> SubscriptionTypeFilter().filter(it)
                    is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(it)
                    is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(it)
                    is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(it)
                    is IBusinessHistory -> HistoryTypeFilter().filter(it)
                    is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(it)
                    is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(it)
                    is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(it)
                    is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(it)
                    else -> it
                } as BusinessCommentItem
            }
        }.asResult()
    }

}
