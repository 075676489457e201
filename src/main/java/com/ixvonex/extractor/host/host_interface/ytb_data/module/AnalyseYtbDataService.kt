/*
 * Turns a video URL into a parsed business analysis object that has passed a blacklist filter, and
 * forwards script-service calls and manifest setup to a video analyzer obtained from a hot-fix
 * helper. getVideoInfo builds a request object and passes it to requestData. It then walks the
 * reply down to data.content.analyseInfo, converts that node with
 * BusinessAnalyseInfo.convertFromJson and runs the one type filter picked by the converted
 * object's runtime type. callJsService and getVideoInfo switch to dispatcher before working, but
 * setBaseUrlOfJsServiceManifest does not. No state is kept between calls, because the analyzer is
 * looked up again every time.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixvonex.extractor.base.ytb.analysis.IVideoAnalyzer
import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.BusinessAnalyseInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo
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
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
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
import kotlinx.coroutines.withContext

/**
 * Declares no fields, so calls share no state held here; each result depends only on the arguments
 * and on what the helper and requestData return.
 */
class AnalyseYtbDataService : IYtbDataService {

    /**
     * Asks HotFixProxyServiceHelper for the analyzer on every call instead of caching it, so
     * whatever the helper returns at call time is used; null means no analyzer is available, and
     * the methods below then fall back to null or false.
     */
    suspend fun videoAnalyzer(): IVideoAnalyzer? = HotFixProxyServiceHelper.getVideoAnalyzer()

    /**
     * Runs the named script service with params on dispatcher and returns its JSON reply. The
     * result is null either when no analyzer is present or when the analyzer itself returns null,
     * and callers cannot tell these two cases apart.
     */
    suspend fun callJsService(
        jsServiceName: String,
        params: JsonElement
    ): JsonElement? = withContext(dispatcher) {
        videoAnalyzer()?.callJsService(jsServiceName, params)
    }

    /**
     * Returns null when requestData or any getJsonObject step returns null; otherwise returns the
     * converted object after its blacklist filter. The when branches are tested top to bottom, so
     * an object implementing two listed interfaces gets only the earlier filter: one that is both
     * IBusinessListVideoWrap and IBusinessSearchResult goes through ListVideoWrapTypeFilter alone.
     * Types matching no branch pass through unfiltered. The closing cast assumes each filter hands
     * back a BusinessAnalyseInfo and throws ClassCastException otherwise.
     */
    suspend fun getVideoInfo(url: String): IBusinessAnalyseInfo? = withContext(dispatcher) {
        // Builds the common request object for the video.download operation and adds the caller's
        // url under the key url; requestData receives this whole object.
        val requestParam: JsonObject =
            ICommonRequestParam.asJsonObject("video.download").apply {
                addProperty("url", url)
            }

        // The expected reply shape is {data:{content:{analyseInfo:{...}}}}. Only the analyseInfo
        // node reaches convertFromJson, so sibling fields at every level are ignored.
        requestData(requestParam)?.getJsonObject("data")?.getJsonObject("content")
            ?.getJsonObject("analyseInfo")?.let { BusinessAnalyseInfo.convertFromJson(it) }
            ?.let {
                // Apply the blacklist filter matching the concrete business type
                when (it) {
                    is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(
                        it
                    )
                    is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(it)
                    is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(it)
                    is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(it)
                    is IBusinessLibrary -> LibraryTypeFilter().filter(it)
                    is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(it)
                    is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(it)
                    is IBusinessSearchResult -> SearchResultTypeFilter().filter(it)
                    is IBusinessSubscription -> SubscriptionTypeFilter().filter(it)
                    is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(it)
                    is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(it)
                    is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(it)
                    is IBusinessHistory -> HistoryTypeFilter().filter(it)
                    is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(it)
                    is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(it)
                    is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(it)
                    is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(it)
                    else -> it
                } as BusinessAnalyseInfo
            }
    }

    /**
     * Not wrapped in withContext, so it runs in the caller's coroutine context. Returns false when
     * no analyzer is available, and otherwise whatever the analyzer reports.
     */
    suspend fun setBaseUrlOfJsServiceManifest(baseUrl: String): Boolean =
        videoAnalyzer()?.setBaseUrlOfJsServiceManifest(baseUrl) ?: false

}
