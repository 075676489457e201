/*
 * Reads the boolean outcome of a comment dislike from the content field of a JSON response and
 * returns it as a DResult<Boolean>. The value read by getBoolean goes through the same
 * interface-to-filter dispatch as the reply mapper. A value implementing one of the listed
 * business interfaces would be replaced by the output of the matching blacklist type filter, and
 * anything else is kept as read. The result is then cast to a non-null Boolean. Reading, dispatch
 * and casting all run inside runCatching, so any exception they raise is returned as a failed
 * result.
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
 * A stateless singleton that works directly as a (JsonObject) -> DResult<Boolean> function, so it
 * can be passed as a lambda or called as CommentDislikeMapper(json).
 */
internal object CommentDislikeMapper : (JsonObject) -> DResult<Boolean> {

    /**
     * Inside the block the JsonObject is the receiver, so getBoolean reads the content key of that
     * same object. Branch order matters because when stops at the first interface the value
     * implements, and each hit builds a new filter instance. The closing cast is to non-null
     * Boolean, so only a real true or false gives a success; any other value makes the cast throw.
     */
    override fun invoke(it: JsonObject): DResult<Boolean> {
        // The captured Result holds either the Boolean or the thrown exception, and asResult turns
        // it into the DResult handed back. A missing value and a wrong-typed filter output both
        // reach the caller as a failure, not as a default of false.
        return it
            .runCatching {
                // Typing value as Any? lets the when test it against interfaces that Boolean does
                // not implement. A plain true or false matches none of them, falls to the else
                // branch and reaches the cast unchanged. A null value also lands in else, and then
                // the non-null cast throws.
                when (val value: Any? = getBoolean("content")) {
                    is IBusinessListSubscriptionChannelItemWrap ->
                        ListSubscriptionChannelItemWrapTypeFilter()
                            .filter(value)
                    is IBusinessChannelChannelInfo ->
                        ChannelChannelInfoTypeFilter()
                            .filter(value)
                    is IBusinessChannelPlaylistInfo ->
                        ChannelPlaylistInfoTypeFilter()
                            .filter(value)
                    is IBusinessChannelVideoInfo ->
                        ChannelVideoInfoTypeFilter()
                            .filter(value)
                    is IBusinessLibrary ->
                        LibraryTypeFilter()
                            .filter(value)
                    is IBusinessListVideoWrap ->
                        ListVideoWrapTypeFilter()
                            .filter(value)
                    is IBusinessListPlaylistWrap ->
                        ListPlaylistWrapTypeFilter()
                            .filter(value)
                    is IBusinessSearchResult ->
                        SearchResultTypeFilter()
                            .filter(value)
                    is IBusinessSubscription ->
                        SubscriptionTypeFilter()
                            .filter(value)
                    is IBusinessListChannelWrap ->
                        ListChannelWrapTypeFilter()
                            .filter(value)
                    is IBusinessVideoDetail ->
                        VideoDetailTypeFilter()
                            .filter(value)
                    is IBusinessPlaylistDetail ->
                        PlaylistDetailTypeFilter()
                            .filter(value)
                    is IBusinessHistory ->
                        HistoryTypeFilter()
                            .filter(value)
                    is IBusinessFeaturedHome ->
                        FeaturedHomeTypeFilter()
                            .filter(value)
                    is IBusinessMusicFeaturedHome ->
                        MusicFeaturedTypeFilter()
                            .filter(value)
                    is IBusinessMusicAlbumsData ->
                        MusicAlbumsTypeFilter()
                            .filter(value)
                    is IBusinessMusicChartsData ->
                        MusicChartsTypeFilter()
                            .filter(value)
                    else -> value
                } as Boolean
            }
            .asResult()
    }

}
