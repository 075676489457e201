/*
 * Maps a JSON response object to a DResult<Boolean>. It reads the object's "content" member and,
 * when that value matches one of the business interfaces, passes it through the blacklist filter
 * for that type, then casts the outcome to Boolean. Control runs in one pass: invoke reads the
 * value with getBoolean, dispatches on its runtime type, and hands the wrapped Result to asResult.
 * No state is kept between calls, because each matching branch builds a new filter instance, so
 * the mapper can be invoked repeatedly and in any order.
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
 * As a singleton implementing the function type (JsonObject) -> DResult<Boolean>, this mapper can
 * be passed wherever such a function is expected and called directly, as in
 * CommentDislikeResultMapper(json). Any exception thrown while reading, filtering or casting is
 * caught by runCatching. It ends up in the Result handed to asResult rather than escaping to the
 * caller.
 */
internal object CommentDislikeResultMapper : (JsonObject) -> DResult<Boolean> {

    // Passes the parsed content through the blacklist filter matching its business type.
    override fun invoke(it: JsonObject): DResult<Boolean> = runCatching {
        // Branches are tested top to bottom and only the first match runs, so a value implementing
        // more than one listed interface goes through the earliest one.
        // IBusinessListSubscriptionChannelItemWrap is checked before all others, and reordering
        // lines changes which filter wins for such a value. A value matching none of the
        // interfaces falls to else and is returned as read. The trailing cast then requires a
        // Boolean. If the chosen filter or the else branch yields anything else, including null,
        // the cast throws, and runCatching records that as a failure instead of a value.
        when (val content = it.getBoolean("content")) {
            is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(content)
            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(content)
            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(content)
            is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(content)
            is IBusinessLibrary -> LibraryTypeFilter().filter(content)
            is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(content)
            is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(content)
            is IBusinessSearchResult -> SearchResultTypeFilter().filter(content)
            is IBusinessSubscription -> SubscriptionTypeFilter().filter(content)
            is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(content)
            is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(content)
            is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(content)
            is IBusinessHistory -> HistoryTypeFilter().filter(content)
            is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(content)
            is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(content)
            is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(content)
            is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(content)
            else -> content
        } as Boolean
    }.asResult()
}
