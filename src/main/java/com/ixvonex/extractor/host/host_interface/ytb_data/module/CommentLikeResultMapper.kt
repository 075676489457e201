/*
 * Turns a JSON response into a DResult<Boolean>. It reads the "content" field with getBoolean,
 * hands the value to the blacklist type filter whose business interface it implements, and casts
 * what comes back to Boolean. All of this runs inside runCatching, so a failure in reading the
 * field, filtering or the final cast becomes a failed Result rather than a thrown exception.
 * asResult then converts that Result into the DResult returned to the caller. The object keeps no
 * state, and every call builds fresh filter instances, so calls do not affect one another.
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
 * A singleton that is itself a function type, so callers can pass CommentLikeResultMapper wherever
 * a (JsonObject) -> DResult<Boolean> is expected, or call it directly as
 * CommentLikeResultMapper(json).
 */
object CommentLikeResultMapper :
    (JsonObject) -> DResult<Boolean> {
    /**
     * Maps one response object, reading it here only through the "content" key. Exceptions raised
     * by the steps inside runCatching come back as a failed result instead of escaping to the
     * caller.
     */
    override fun invoke(json: JsonObject): DResult<Boolean> {
        // runCatching catches any Throwable raised inside the block, including the
        // ClassCastException from the trailing as Boolean. For example, a filter that returned a
        // non-Boolean value would yield Result.failure instead of crashing the caller.
        val result = kotlin.runCatching {
            // Runs the value through the blacklist filter matching its business type, if any
            json
                .getBoolean("content")
                .let<Any, Any?> {
                    // Branches are tested top to bottom and the first matching interface wins. If
                    // a value implemented both IBusinessListVideoWrap and IBusinessSearchResult,
                    // only ListVideoWrapTypeFilter would run, so reordering the branches changes
                    // which filter applies. A value matching none of the interfaces falls to else
                    // and is returned as is. Because the result type is Any?, a null coming out of
                    // a filter would make the non-null cast to Boolean throw, and runCatching
                    // turns that into a failure.
                    when (it) {
                        is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(
                            it
                        )
                        is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(
                            it
                        )
                        is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(
                            it
                        )
                        is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(
                            it
                        )
                        is IBusinessLibrary -> LibraryTypeFilter().filter(
                            it
                        )
                        is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(
                            it
                        )
                        is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(
                            it
                        )
                        is IBusinessSearchResult -> SearchResultTypeFilter().filter(
                            it
                        )
                        is IBusinessSubscription -> SubscriptionTypeFilter().filter(
                            it
                        )
                        is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(
                            it
                        )
                        is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(
                            it
                        )
                        is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(
                            it
                        )
                        is IBusinessHistory -> HistoryTypeFilter().filter(
                            it
                        )
                        is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(
                            it
                        )
                        is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(
                            it
                        )
                        is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(
                            it
                        )
                        is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(
                            it
                        )
                        else -> it
                    }
                } as Boolean
        }
        // asResult adapts the Kotlin Result built above into the project's DResult type. The
        // failure case gets no extra handling in this mapper; whatever asResult does with it is
        // what the caller sees.
        return result.asResult()
    }
}
