/*
 * Reads the "content" member of a Gson JsonObject as a boolean and returns it wrapped in a
 * DResult. The value is checked in order against a chain of business-type interfaces. Each
 * interface is paired with a blacklist type filter that is built fresh for that call and applied
 * to the value, and a value matching none of them is passed back unchanged. Whatever the chain
 * yields is cast to Boolean. The read, the checks and the cast all run inside runCatching, so any
 * exception becomes a failed Result before asResult turns it into a DResult. The object keeps no
 * fields, so calls share no state and need no particular order.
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
 * Implements the function type (JsonObject) -> DResult<Boolean>, so the object itself can be
 * passed wherever such a function is expected and called directly with a JsonObject.
 */
internal object HideNotificationContentFilter : (JsonObject) -> DResult<Boolean> {
    /**
     * Gson's JsonPrimitive.getAsBoolean returns a boolean primitive as is and otherwise applies
     * Boolean.parseBoolean to its string form. So {"content": true} and {"content": "TRUE"} both
     * give true, while {"content": "yes"} or {"content": 1} give false. A missing key makes
     * json["content"] null, and the call then throws NullPointerException, while a JSON null or a
     * JSON object throws UnsupportedOperationException.
     */
    override fun invoke(json: JsonObject): DResult<Boolean> {
        // Every exception from the read, a filter or the final cast is caught here instead of
        // propagating, so callers learn of failures only through the returned DResult.
        return runCatching {
            // Passes the content through the blacklist filter matching its type, if any
            when (val instance: Any = json["content"].asBoolean) {
                is IBusinessListSubscriptionChannelItemWrap -> {
                    // The is-checks run top to bottom and the first match wins, so a value
                    // implementing more than one of these interfaces reaches only the earliest
                    // filter listed, and reordering branches changes which filter applies. Smart
                    // casting lets each branch hand instance to its filter typed as the matched
                    // interface.
                    val filter = ListSubscriptionChannelItemWrapTypeFilter()
                    // The branch yields whatever filter returns. The trailing as Boolean cast
                    // throws unless that is a non-null Boolean, and runCatching then records the
                    // failure.
                    filter.filter(instance)
                }
                is IBusinessChannelChannelInfo -> {
                    // A new filter object is created on every call that reaches this branch, and
                    // none is cached in the object between calls.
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
                    // Last typed branch; anything that matches no interface falls to else and is
                    // returned as read, so {"content": false} ends as a successful false.
                    filter.filter(instance)
                }
                else -> instance
            } as Boolean
        }.asResult()
    }
}
