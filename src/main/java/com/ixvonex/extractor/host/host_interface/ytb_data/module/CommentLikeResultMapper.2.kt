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
 * Stateless singleton used as a plain (JsonObject) -> DResult<Boolean> function value, so no
 * instance has to be created or injected. It has no fields, so the same object serves every call,
 * and parallel calls share no state within it.
 */
internal object CommentLikeResultMapper : (JsonObject) -> DResult<Boolean> {

    // Passes the parsed content through the blacklist filter matching its business type.
    override fun invoke(it: JsonObject): DResult<Boolean> = runCatching {
        // Branch order matters. When evaluates the checks top to bottom and stops at the first one
        // that matches, so content implementing several of these interfaces gets only the earliest
        // listed filter. Filters are constructed afresh on every call and carry nothing over.
        // Anything that matches no interface, a null included, falls to else and passes through as
        // is. The final cast to Boolean then decides success. A null or a non-Boolean filter
        // result throws there, and runCatching captures that throw, like any from reading
        // "content" or from a filter, so invoke never throws and asResult receives the failure.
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
