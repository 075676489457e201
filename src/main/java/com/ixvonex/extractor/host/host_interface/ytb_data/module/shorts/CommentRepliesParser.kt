/*
 * Builds a BusinessComments value from a JsonObject, runs it through a type-based dispatch to the
 * blacklist type filters, and returns the outcome wrapped in a DResult. The parser is a stateless
 * singleton that is itself the function (JsonObject) -> DResult<BusinessComments?>. Control goes
 * from convertFromJson, through the when dispatch, into runCatching and then asResult. A null
 * value is a valid success result, distinct from a failure. Any exception thrown during
 * conversion, filtering or casting becomes a failed DResult rather than escaping to the caller.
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
 * The nullable type argument lets a successful result carry no comments at all. Callers must
 * therefore check for null separately from checking for failure.
 */
internal object CommentRepliesParser : (JsonObject) -> DResult<BusinessComments?> {
    /**
     * The whole input object goes to convertFromJson, so all of the JSON parsing happens inside
     * the runCatching block. Its errors are returned as data, not thrown.
     */
    override fun invoke(input: JsonObject): DResult<BusinessComments?> {
        // runCatching wraps any throwable into a failed Kotlin Result, and asResult maps that into
        // the DResult the caller receives. A malformed input object therefore yields a failure
        // value instead of an exception at the call site.
        return runCatching {
            // The value is handled as possibly null. In Kotlin, an is check on null is false, so a
            // null skips every filter branch and falls to else, which returns null as a success.
            // Branches are tried in the order listed, and the first matching interface decides
            // which filter runs. Each match creates a fresh filter and casts its output with as
            // BusinessComments?. A null output passes that cast, while any other type throws
            // ClassCastException, which runCatching captures. Without a match, the converted
            // comments are returned unchanged.
            val comments = BusinessComments.convertFromJson(input)
            // Run the blacklist filter matching the value's business type, if any
            when (val data: Any? = comments) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(data) as BusinessComments?
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data) as BusinessComments?
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(data) as BusinessComments?
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(data) as BusinessComments?
                is IBusinessLibrary -> LibraryTypeFilter().filter(data) as BusinessComments?
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(data) as BusinessComments?
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(data) as BusinessComments?
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(data) as BusinessComments?
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(data) as BusinessComments?
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(data) as BusinessComments?
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(data) as BusinessComments?
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(data) as BusinessComments?
                is IBusinessHistory -> HistoryTypeFilter().filter(data) as BusinessComments?
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(data) as BusinessComments?
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(data) as BusinessComments?
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data) as BusinessComments?
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data) as BusinessComments?
                else -> comments
            }
        }.asResult()
    }
}
