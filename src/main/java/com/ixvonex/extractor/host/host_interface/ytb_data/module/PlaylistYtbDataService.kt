/*
 * Fetches playlist data and runs playlist actions by building a JSON request whose tag names the
 * operation, passing it to requestData and reading the reply on the dispatcher coroutine context.
 * Each public method switches to that context with withContext before doing anything else.
 * getPlaylistInfo picks its tag through getTag, parses the reply into a playlist detail, reports
 * it to ConsumptionMonitor and then runs it through a runtime-type dispatch that hands it to a
 * matching blacklist type filter. The two option lookups wrap their parse in DResult and run the
 * same dispatch. The create, edit, like and remove calls return the Boolean found under
 * data.content, or null when the chain breaks.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import android.net.Uri

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.asResult
import com.ixvonex.extractor.host.host_interface.parseDataBy
import com.ixvonex.extractor.host.host_interface.util.asJsonArray
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getData
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.ConsumptionMonitor
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistOption
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.PlaylistIdContent
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistOption
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.addCommonRequestParams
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
 * Youtube播放列表模块服务
 */
class PlaylistYtbDataService : IYtbDataService {

    /**
     * The tab tag is not sent in the request; it only goes into
     * BusinessPlaylistDetail.convertFromJson together with the data part of the reply.
     */
    suspend fun getPlaylistInfo(tabTag:String, playlistUrl: String, nextPageParams: String): IBusinessResponse<IBusinessPlaylistDetail> = withContext(dispatcher) {
        // The tag depends on the list id, so liked and watch-later lists use their own operations.
        // For example, "playlist?list=WL" gives the tag "playlist.watchLaterList", and a URL
        // without "list=" gives "playlist.detailInfo".
        val commonParameters = ICommonRequestParam.asJsonObject(getTag(playlistUrl)).apply {
            // When the URL has no "list=", or the parsed query has no list value, the elvis
            // operator sends an empty string instead. For "playlist?list=PL9&x=1" the value is
            // "PL9".
            addProperty("playlistId", playlistUrl.takeIf { url -> url.contains("list=") }?.let { Uri.parse(it).getQueryParameter("list") } ?: "")
            // The next-page value is forwarded as given, so an empty value is sent as an empty
            // property rather than being left out.
            addProperty("nextPage", nextPageParams)
        }
        // The status code is read once here and reused for both the unfiltered and the filtered
        // BusinessResponse.
        val response = requestData(commonParameters)
        val statusCode = response.getCode()

        // If convertFromJson returns null, the let block is skipped, nothing is reported to
        // ConsumptionMonitor, and the response carries null data.
        return@withContext BusinessResponse(statusCode, BusinessPlaylistDetail.convertFromJson(response.getData(), tabTag)?.let {
            // The consumption record is made from the parsed detail before filtering, so it
            // reflects the list as the server returned it.
            ConsumptionMonitor.playlistConsumption(
                it.id,
                it.channelId,
                it.title,
                it.channelName
            )

            // The detail is returned unchanged, so reporting has no effect on the data that gets
            // filtered.
            it
        }).run {
            // The local realData shadows the response property, which allows smart casts. Branches
            // are tried from top to bottom, and the first interface the value implements chooses
            // the filter, so a value that implements several of these interfaces is handled by the
            // earliest one listed. A null value falls through to else.
            val filtedData = when (val realData = realData) {
                is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(
                    realData
                )
                is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(realData)
                is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(
                    realData
                )
                is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(realData)
                is IBusinessLibrary -> LibraryTypeFilter().filter(realData)
                is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(realData)
                is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(realData)
                is IBusinessSearchResult -> SearchResultTypeFilter().filter(realData)
                is IBusinessSubscription -> SubscriptionTypeFilter().filter(realData)
                is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(realData)
                is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(realData)
                is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(realData)
                is IBusinessHistory -> HistoryTypeFilter().filter(realData)
                is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(realData)
                is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(
                    realData
                )
                is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(realData)
                is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(realData)
                else -> realData
            }
            // The filtered value is cast back to the nullable detail type, so a null result passes
            // the cast. The new response keeps the original status code.
            BusinessResponse(statusCode,
                filtedData as IBusinessPlaylistDetail? )
        }
    }

    /**
     * Options for adding an existing playlist come from the "playlist.list" operation, keyed by
     * playlist id.
     */
    suspend fun getPlaylistAddPlaylistOptions(playlistId: String): DResult<out IBusinessPlaylistOption> = withContext(dispatcher) {
        // The params property holds a serialized JSON string, not a nested object. For id "PL1",
        // params becomes the text {"playlistId":"PL1"}.
        val commonParameters = ICommonRequestParam.asJsonObject("playlist.list").apply {
            addProperty("params", JsonObject().apply {
                addProperty("playlistId",playlistId)
            }.toString())
        }

        // If requestData or getJsonObject yields null, the chain ends in null and the method
        // returns DResult.failure with an empty message. If convertFromJson returns null, the !!
        // throws a NullPointerException instead of producing a failure.
        requestData(commonParameters)?.getJsonObject("data")?.let {
            DResult.success(BusinessPlaylistOption.convertFromJson(it)!!)
        }.let {
             // The type checks test the DResult wrapper itself, not the option inside it. A branch
             // runs only if the wrapper implements one of these interfaces; otherwise else returns
             // it unchanged before the cast to the declared result type.
             it?.let {data->
                 when (data){
                     is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(
                         data
                     )
                     is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data)
                     is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(
                         data
                     )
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
                     is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(
                         data
                     )
                     is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data)
                     is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data)
                     else -> data
                 } as DResult<out IBusinessPlaylistOption>?

            }
        } ?: DResult.failure("")
    }

    /**
     * Accepts either a watch URL or a bare video id.
     */
    suspend fun getPlaylistAddVideoOptions(videoIdOrUrl: String): DResult<out IBusinessPlaylistOption> = withContext(dispatcher) {
        // The id is pulled from the query only when the input is non-empty and contains "v=". For
        // "watch?v=abc&t=5" this gives "abc".
        videoIdOrUrl.takeIf { url->
            url.isNotEmpty() && url.contains("v=")
        }?.let { Uri.parse(it).getQueryParameter("v") }.let {
            // When no id was pulled from the query, the original input is used. So a bare id "abc"
            // is sent as is, and an empty input is sent as an empty id.
            if (it != null) it else videoIdOrUrl
        }.let { videoId->
            val commonParameters = ICommonRequestParam.asJsonObject("playlist.list").apply {
                // The request sends a one-element videoIds array inside params, serialized to a
                // string in the same way as the playlist variant above.
                addProperty("params", JsonObject().apply {
                    add("videoIds",JsonArray().apply {
                        add(videoId)
                    })
                }.toString())
            }

            // Null handling and the !! on the parse follow the same rules as the playlist option
            // lookup.
            requestData(commonParameters)?.getJsonObject("data")?.let {
                DResult.success(BusinessPlaylistOption.convertFromJson(it)!!)
            }.let { response->
                response?.let { data ->
                    when (data) {
                        is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(
                            data
                        )
                        is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data)
                        is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(
                            data
                        )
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
                        is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(
                            data
                        )
                        is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data)
                        is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data)
                        else -> data
                    } as DResult<out IBusinessPlaylistOption>?

                }
            } ?: DResult.failure("")
        }
    }

    /**
     * Builds a queue from the given video ids and returns the id content that the server reports
     * for it.
     */
    suspend fun createQueuePlaylist(videoIds: List<String>): DResult<PlaylistIdContent> = withContext(dispatcher) {
        // This request is assembled with addCommonRequestParams on a fresh object, not with
        // ICommonRequestParam.asJsonObject.
        val commonParameters = JsonObject().apply {
            addCommonRequestParams("playlist.createQueue")
            addProperty("params", JsonObject().apply {
                // The list is converted to a JSON array in order, so an empty list sends an empty
                // array.
                add("videoIds",videoIds.asJsonArray())
            }.toString())
        }
        // parseDataBy takes the lambda that turns the reply data into the DResult.
        requestData(commonParameters).parseDataBy {
            // runCatching turns a missing "content" key (null from get, then asJsonObject on null)
            // or a failing PlaylistIdContent.parse into a captured failure, which asResult
            // converts rather than throwing.
            runCatching {
                PlaylistIdContent.parse(it.get("content").asJsonObject)
            }.asResult()
        }
    }

    /**
     * The title and the caller-built params string are sent as separate properties. The result is
     * the Boolean under data.content, or null when the response or its data object is null.
     */
    suspend fun createPlaylist(title: String, params: String): Boolean? = withContext(dispatcher) {
        val commonParameters = ICommonRequestParam.asJsonObject("playlist.addToNewPlaylist").apply {
            addProperty("playlistTitle",title)
            addProperty("params",params)
        }

        requestData(commonParameters)?.getJsonObject("data")?.getBoolean("content")
    }

    /**
     * Only the opaque params string is sent. Success is read from data.content in the same way as
     * for createPlaylist.
     */
    suspend fun editPlaylist(params: String): Boolean? = withContext(dispatcher) {
        val commonParameters = ICommonRequestParam.asJsonObject("playlist.updatePlaylistVideo").apply {
            addProperty("params",params)
        }

        requestData(commonParameters)?.getJsonObject("data")?.getBoolean("content")
    }

    /**
     * The playlist URL is sent as given, without the list-id extraction that getPlaylistInfo
     * performs.
     */
    suspend fun likePlaylist(playlistUrl: String,params: String): Boolean? = withContext(dispatcher) {
        val commonParameters = ICommonRequestParam.asJsonObject("playlist.updatePlaylist").apply {
            addProperty("playlistUrl",playlistUrl)
            addProperty("params",params)
        }

        requestData(commonParameters)?.getJsonObject("data")?.getBoolean("content")
    }

    /**
     * Removes a watch-later entry described entirely by params, and reports the Boolean under
     * data.content.
     */
    suspend fun removeWatchLaterVideo(params: String): Boolean? = withContext(dispatcher) {
        val commonParameters = ICommonRequestParam.asJsonObject("playlist.removeWatchLaterVideo").apply {
            addProperty("params",params)
        }

        requestData(commonParameters)?.getJsonObject("data")?.getBoolean("content")
    }

    /**
     * Uses the "playlist.removeLikeVideo" operation. The result is read the same way as in the
     * other update calls.
     */
    suspend fun removeLikeVideoFromList(params: String): Boolean? = withContext(dispatcher) {
        val commonParameters = ICommonRequestParam.asJsonObject("playlist.removeLikeVideo").apply {
            addProperty("params",params)
        }

        requestData(commonParameters)?.getJsonObject("data")?.getBoolean("content")
    }

    /**
     * Only the list query value is inspected. "LL" maps to "playlist.likedList", "WL" maps to
     * "playlist.watchLaterList", and any other id, a missing id or a URL without "list=" maps to
     * "playlist.detailInfo".
     */
    private fun getTag(playlistUrl: String) = if (playlistUrl.isNotEmpty() && playlistUrl.contains("list="))
        /**
         * A null query value also falls to the else branch, so "playlist?list=" yields
         * "playlist.detailInfo".
         */
        when (Uri.parse(playlistUrl).getQueryParameter("list")) {
            "LL" -> "playlist.likedList"
            "WL" -> "playlist.watchLaterList"
            else -> "playlist.detailInfo"
        }
    else "playlist.detailInfo"


}
