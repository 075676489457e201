/*
 * Maps a JSON response object to a DResult holding a Boolean read from its content field. As in
 * the reply mapper, the object is itself a JsonObject-to-DResult function, so it is applied or
 * passed directly without construction. The Boolean is run through the same ordered chain of
 * interface checks. There, the first match picks a new type filter and casts its output back to
 * Boolean, and a value matching no branch is returned as read. Exceptions from reading the field,
 * filtering or casting are caught by runCatching and converted by asResult.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.shorts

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
 * A stateless singleton implementing the function type, so it needs no setup before invoke and can
 * be supplied wherever a (JsonObject) -> DResult<Boolean> is expected.
 */
internal object ShortsCommentDislikeResultMapper : (JsonObject) -> DResult<Boolean> {

    /**
     * The outcome is a DResult whose success value is the Boolean from the content field, possibly
     * replaced by a filter result. The when tests its branches top to bottom and stops at the
     * first is check that holds. If several interfaces matched, only the earliest listed filter
     * would run, for example ListSubscriptionChannelItemWrapTypeFilter rather than
     * ChannelChannelInfoTypeFilter.
     */
    override fun invoke(it: JsonObject): DResult<Boolean> {
        // Everything inside is guarded, so whatever getBoolean throws, a throwing filter, or a
        // ClassCastException from the as Boolean casts ends as a failed Result passed to asResult.
        // None of these is thrown out of invoke.
        return kotlin.runCatching {
            // The value is read from the field named content and then held as Any in the when
            // target, so the interface is checks compile against a Boolean. The else branch
            // returns this original Boolean unchanged, so callers receive exactly what was read
            // whenever no filter applies.
            val content = it.getBoolean("content")

            // Applies the blacklist filter matching the parsed type, if any.
            when (val target: Any = content) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(target) as Boolean
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(target) as Boolean
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(target) as Boolean
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(target) as Boolean
                is IBusinessLibrary -> LibraryTypeFilter().filter(target) as Boolean
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(target) as Boolean
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(target) as Boolean
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(target) as Boolean
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(target) as Boolean
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(target) as Boolean
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(target) as Boolean
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(target) as Boolean
                is IBusinessHistory -> HistoryTypeFilter().filter(target) as Boolean
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(target) as Boolean
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(target) as Boolean
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(target) as Boolean
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(target) as Boolean
                else -> content
            }
        }.asResult()
    }
}
