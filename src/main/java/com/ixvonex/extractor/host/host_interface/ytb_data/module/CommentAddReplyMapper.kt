/*
 * Turns the JSON response for an added comment reply into a DResult holding a parsed comment item
 * or null. BusinessCommentItem's converter reads the content of the object, and the parsed value
 * is checked against a fixed list of business interfaces. The first interface it implements picks
 * a matching blacklist type filter, and that filter's output replaces the value. A value that
 * matches none of them, null included, passes through unchanged. Filter exceptions and a failed
 * cast at the end come back as a failed result rather than being thrown. The object has no fields,
 * so the same instance can serve any number of calls.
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
 * A singleton that is itself a function from JsonObject to DResult, so it can be handed over
 * wherever such a lambda is expected or called directly as CommentAddReplyMapper(json).
 */
internal object CommentAddReplyMapper : (JsonObject) -> DResult<BusinessCommentItem?> {

    /**
     * Inside the runCatching block the JsonObject is the receiver, so content() is called on this
     * without a qualifier. The when branches are tested from top to bottom and only the first
     * match runs. An object implementing both IBusinessListVideoWrap and IBusinessSearchResult,
     * for example, goes through ListVideoWrapTypeFilter alone, so reordering branches changes
     * which filter wins. Each match builds a fresh filter instance. The final cast allows null, so
     * an absent item gives a success holding null. A filter output that is not a
     * BusinessCommentItem throws ClassCastException, which becomes the failure.
     */
    override fun invoke(it: JsonObject): DResult<BusinessCommentItem?> {
        // runCatching yields a Kotlin Result that holds either the mapped item or whatever was
        // thrown, and asResult produces the DResult returned to the caller from it. Callers
        // therefore see parse, filter and cast errors through the same path.
        return it
            .runCatching {
                // Parsing happens inside runCatching so its failures end up in the result
                when (val item: Any? = BusinessCommentItem.Companion.convertFromJson(content())) {
                    is IBusinessListSubscriptionChannelItemWrap ->
                        ListSubscriptionChannelItemWrapTypeFilter()
                            .filter(item)
                    is IBusinessChannelChannelInfo ->
                        ChannelChannelInfoTypeFilter()
                            .filter(item)
                    is IBusinessChannelPlaylistInfo ->
                        ChannelPlaylistInfoTypeFilter()
                            .filter(item)
                    is IBusinessChannelVideoInfo ->
                        ChannelVideoInfoTypeFilter()
                            .filter(item)
                    is IBusinessLibrary ->
                        LibraryTypeFilter()
                            .filter(item)
                    is IBusinessListVideoWrap ->
                        ListVideoWrapTypeFilter()
                            .filter(item)
                    is IBusinessListPlaylistWrap ->
                        ListPlaylistWrapTypeFilter()
                            .filter(item)
                    is IBusinessSearchResult ->
                        SearchResultTypeFilter()
                            .filter(item)
                    is IBusinessSubscription ->
                        SubscriptionTypeFilter()
                            .filter(item)
                    is IBusinessListChannelWrap ->
                        ListChannelWrapTypeFilter()
                            .filter(item)
                    is IBusinessVideoDetail ->
                        VideoDetailTypeFilter()
                            .filter(item)
                    is IBusinessPlaylistDetail ->
                        PlaylistDetailTypeFilter()
                            .filter(item)
                    is IBusinessHistory ->
                        HistoryTypeFilter()
                            .filter(item)
                    is IBusinessFeaturedHome ->
                        FeaturedHomeTypeFilter()
                            .filter(item)
                    is IBusinessMusicFeaturedHome ->
                        MusicFeaturedTypeFilter()
                            .filter(item)
                    is IBusinessMusicAlbumsData ->
                        MusicAlbumsTypeFilter()
                            .filter(item)
                    is IBusinessMusicChartsData ->
                        MusicChartsTypeFilter()
                            .filter(item)
                    else -> item
                } as BusinessCommentItem?
            }
            .asResult()
    }

}
