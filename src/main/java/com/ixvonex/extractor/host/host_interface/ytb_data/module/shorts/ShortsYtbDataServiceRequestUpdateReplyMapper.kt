/*
 * Parses a JSON reply into a business item and runs it through the blacklist filter that matches
 * its runtime type. The object is itself a function from JsonObject to DResult, so callers invoke
 * it directly. invoke wraps transform so that any exception becomes a failed result instead of
 * escaping. transform parses the payload with BusinessCommentItem.convertFromJson, picks one type
 * filter by interface checks, and casts that filter's output back to BusinessCommentItem. The
 * object has no fields, so nothing is kept between calls.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.shorts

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
 * Because the object implements a Kotlin function type, it can be passed anywhere a (JsonObject)
 * -> DResult<BusinessCommentItem> mapper is expected, and it can be called as
 * ShortsYtbDataServiceRequestUpdateReplyMapper(json).
 */
internal object ShortsYtbDataServiceRequestUpdateReplyMapper : (JsonObject) -> DResult<BusinessCommentItem> {
    /**
     * runCatching captures anything thrown by parsing, by a filter or by the final cast. asResult
     * then converts that Result into DResult, so a malformed reply comes back as a failed value
     * rather than as an exception thrown to the caller.
     */
    override fun invoke(json: JsonObject): DResult<BusinessCommentItem> = runCatching { transform(json) }.asResult()

    /**
     * The parsed item is the receiver of run, so this inside the block refers to it. The value of
     * the block, which is the cast filter output, is what transform returns.
     */
    private fun transform(json: JsonObject): BusinessCommentItem = BusinessCommentItem.convertFromJson(json.content()).run {

        // Branches are tested from top to bottom and only the first matching interface is used. An
        // item that implements several of these types is therefore filtered once, by the earliest
        // listed filter, and reordering the branches changes which filter runs. Each call creates
        // a fresh filter instance. An item matching none of the types passes through unchanged.
        // The trailing cast throws ClassCastException if a filter returns something that is not a
        // BusinessCommentItem, and invoke turns that into a failed result.
        when (this) {
            is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(this)
            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(this)
            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(this)
            is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(this)
            is IBusinessLibrary -> LibraryTypeFilter().filter(this)
            is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(this)
            is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(this)
            is IBusinessSearchResult -> SearchResultTypeFilter().filter(this)
            is IBusinessSubscription -> SubscriptionTypeFilter().filter(this)
            is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(this)
            is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(this)
            is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(this)
            is IBusinessHistory -> HistoryTypeFilter().filter(this)
            is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(this)
            is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(this)
            is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(this)
            is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(this)
            else -> this
        } as BusinessCommentItem
    }
}
