/*
 * Turns a JSON response for comments on a short into a BusinessComments result.
 * BusinessComments.convertFromJson parses the object. The parsed value is then routed by its
 * runtime type to a matching blacklist type filter, and the filter's output is cast back to
 * BusinessComments. Parsing, filtering and casting all run inside runCatching, so an exception
 * from any of them is captured and handed to asResult instead of propagating to the caller.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.asResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessComments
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
 * As a singleton implementing the function type, the converter can be passed wherever a
 * (JsonObject) -> DResult<BusinessComments> is expected and called like a function; it declares no
 * fields, so calls share no state of their own.
 */
internal object ShortsCommentsResultConverter : (JsonObject) -> DResult<BusinessComments> {

    /**
     * Takes the raw response object and returns a DResult built from the captured outcome of
     * parsing, filtering and casting. Errors raised inside the runCatching block are not rethrown
     * here.
     */
    override fun invoke(it: JsonObject): DResult<BusinessComments> {
        // The suppression annotation is attached to the whole parse-and-filter expression, which
        // ends in the cast to BusinessComments.
        val result = runCatching { @Suppress("UNCHECKED_CAST")
            // Branches are tested top to bottom and the first matching interface wins. A value
            // implementing both IBusinessSubscription and
            // IBusinessListSubscriptionChannelItemWrap, for example, goes only to
            // ListSubscriptionChannelItemWrapTypeFilter, so reordering branches changes which
            // filter runs. A new filter instance is created on every call. A value matching none
            // of the listed interfaces reaches else and is returned unchanged. Whatever the chosen
            // branch yields is cast to BusinessComments. If it is not one, the resulting
            // ClassCastException is caught by runCatching.
            BusinessComments.convertFromJson(it).let { data ->
                return@let (when (data) {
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
                }) as BusinessComments
            }
        }

        // result is a Kotlin Result holding either the filtered BusinessComments or the first
        // exception thrown by convertFromJson, a filter or the cast. asResult maps it into the
        // DResult type this converter returns.
        return result.asResult()
    }

}
