/*
 * Takes a Gson JsonObject, reads its "content" member as a boolean and yields that outcome as a
 * DResult. The boxed value is matched against a sequence of business-type interfaces, each tied to
 * a blacklist type filter created on the spot and applied to it. If no interface matches, the
 * value itself is the result. The outcome is cast to Boolean inside runCatching, so a thrown
 * exception anywhere in the chain is captured and converted by asResult rather than escaping. No
 * fields are held, so repeated or interleaved calls do not affect one another.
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
 * Being an object that implements (JsonObject) -> DResult<Boolean>, it can be stored or passed as
 * a plain function value and invoked with call syntax.
 */
internal object MarkNotificationReadContentFilter : (JsonObject) -> DResult<Boolean> {

    /**
     * Gson applies Boolean.parseBoolean to any non-boolean primitive, so only true or a
     * case-insensitive "true" string yields true. For example, {"content": "True"} gives true and
     * {"content": 0} gives false. Without a "content" key, json["content"] is null and reading it
     * throws NullPointerException, and a JSON null or a nested object throws
     * UnsupportedOperationException.
     */
    override fun invoke(json: JsonObject): DResult<Boolean> {
        // Wraps the whole evaluation so that no exception reaches the caller; each one becomes the
        // failure side of the Result handed to asResult.
        return runCatching {
            // Passes the content through the blacklist filter matching its type, if any
            when (val instance: Any = json["content"].asBoolean) {
                is IBusinessListSubscriptionChannelItemWrap -> {
                    // Branch order decides the outcome when a value matches several of these
                    // interfaces, because when stops at the first true is-check. Within a branch,
                    // instance is smart-cast to the matched interface before it reaches the
                    // filter.
                    val filter = ListSubscriptionChannelItemWrapTypeFilter()
                    // The filter's return value becomes the value of the when. If it is not a
                    // non-null Boolean, the as Boolean cast below throws, and the error is
                    // captured as a failure.
                    filter.filter(instance)
                }
                is IBusinessChannelChannelInfo -> {
                    // Each call that reaches this branch constructs its own filter, so no filter
                    // instance is shared across calls or threads.
                    val filter = ChannelChannelInfoTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessChannelPlaylistInfo -> {
                    val filter = ChannelPlaylistInfoTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessChannelVideoInfo -> {
                    val filter = ChannelVideoInfoTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessLibrary -> {
                    val filter = LibraryTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessListVideoWrap -> {
                    val filter = ListVideoWrapTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessListPlaylistWrap -> {
                    val filter = ListPlaylistWrapTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessSearchResult -> {
                    val filter = SearchResultTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessSubscription -> {
                    val filter = SubscriptionTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessListChannelWrap -> {
                    val filter = ListChannelWrapTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessVideoDetail -> {
                    val filter = VideoDetailTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessPlaylistDetail -> {
                    val filter = PlaylistDetailTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessHistory -> {
                    val filter = HistoryTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessFeaturedHome -> {
                    val filter = FeaturedHomeTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessMusicFeaturedHome -> {
                    val filter = MusicFeaturedTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessMusicAlbumsData -> {
                    val filter = MusicAlbumsTypeFilter()
                    filter.filter(instance)
                }
                is IBusinessMusicChartsData -> {
                    val filter = MusicChartsTypeFilter()
                    // After this final typed branch, unmatched values go to else and come back
                    // unchanged, so {"content": true} yields a successful true.
                    filter.filter(instance)
                }
                else -> instance
            } as Boolean
        }.asResult()
    }
}
