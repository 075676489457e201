/*
 * Turns a notification JSON object into a BusinessNotificationResult, runs it through one
 * blacklist type filter, and returns the outcome as a DResult. The filter is picked by which
 * business interface the parsed value implements. The singleton object is itself the function, so
 * callers invoke it directly or pass it as a (JsonObject) -> DResult value. It keeps no state:
 * every call parses afresh and builds a new filter instance. Any exception from parsing, filtering
 * or the final cast is caught and turned into a failed result instead of propagating.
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.BusinessNotificationResult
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
 * This object implements the function type, so it can be handed to any API expecting a
 * (JsonObject) -> DResult<BusinessNotificationResult>. It has no fields, so calls from several
 * threads share nothing held here.
 */
object NotificationResultFilter : (JsonObject) -> DResult<BusinessNotificationResult> {
    /**
     * The when checks run top to bottom and only the first matching branch filters. A value
     * implementing both IBusinessListVideoWrap and IBusinessSearchResult, for example, goes only
     * through ListVideoWrapTypeFilter, so moving a branch changes which filter wins. A value
     * matching no branch comes back unchanged. The branches have different static types, hence the
     * cast back to BusinessNotificationResult. If a filter returned some other type, the cast
     * would throw ClassCastException, which the surrounding runCatching records as a failure.
     */
    override fun invoke(it: JsonObject): DResult<BusinessNotificationResult> {
        // runCatching catches every Throwable thrown inside the block, whether from
        // convertFromJson, a filter or the cast. asResult then converts that Kotlin Result into a
        // DResult, so errors inside the block reach the caller as a result value rather than as an
        // exception.
        return kotlin.runCatching {
            // The whole incoming object is parsed as it is. Unlike NotificationUpdateReplyFilter,
            // nothing is unwrapped with content(...) first, so the JSON passed in must already
            // have the shape convertFromJson reads.
            val data = BusinessNotificationResult.convertFromJson(it)
            // Apply the blacklist type filter that matches the parsed data's type
            when (data) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(data)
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
            } as BusinessNotificationResult
        }.asResult()
    }
}
