/*
 * Maps a JSON response object to a DResult holding a BusinessCommentItem. The single mapper object
 * is itself a function from JsonObject to DResult, so callers can apply it directly or pass it
 * wherever such a function is expected. Inside, the JSON's content is converted to a comment item
 * and then checked against an ordered chain of business interfaces. The first interface the item
 * implements selects a freshly built type filter whose output replaces the item, and an item
 * matching none is returned as parsed. Any exception along the way is captured by runCatching and
 * handed to asResult instead of escaping to the caller.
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
 * Declared as an object implementing the function type, so it is a single stateless instance
 * usable as a plain lambda, for example handed to code that expects a (JsonObject) ->
 * DResult<BusinessCommentItem> mapper. It keeps no fields, so repeated calls and calls in parallel
 * need no setup and share no mutable data inside this object.
 */
internal object ShortsAddReplyResultMapper :
    (JsonObject) -> DResult<BusinessCommentItem> {

    /**
     * The result comes from three steps in order: extract the content from the input, convert it
     * to a comment item, then route it through at most one filter chosen by runtime type. Branch
     * order matters because the when takes the first is check that holds. An item implementing
     * both IBusinessLibrary and IBusinessListVideoWrap would go only to LibraryTypeFilter, since
     * that branch comes before the list-video one. Each filter's return is cast back to
     * BusinessCommentItem, so a filter returning another type raises ClassCastException.
     */
    override fun invoke(it: JsonObject): DResult<BusinessCommentItem> {
        // Wrapping the whole body turns failures from content extraction, JSON conversion, a
        // filter or a failed cast into a failed Result rather than a thrown exception. asResult
        // then converts that Result into the DResult the caller receives. A success carries either
        // the filtered item or the untouched one.
        return kotlin.runCatching {
            // Parsing happens first so that the type dispatch below sees the converted item rather
            // than raw JSON. The when target is widened to Any? so each is check compiles however
            // BusinessCommentItem relates to those interfaces, and the else branch returns this
            // parsed item unchanged.
            val comment = BusinessCommentItem.convertFromJson(it.content())

            // Applies the blacklist filter matching the parsed type, if any.
            when (val target: Any? = comment) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessLibrary -> LibraryTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessHistory -> HistoryTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(target) as BusinessCommentItem
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(target) as BusinessCommentItem
                else -> comment
            }
        }.asResult()
    }
}
