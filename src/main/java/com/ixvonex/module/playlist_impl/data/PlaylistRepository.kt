/*
 * Implements the playlist repository by passing each call to PlaylistApi or
 * IYtbDataService.playlist and returning their results unchanged. Playlist info requests carry a
 * tag derived from the url's "list" query parameter. A successful likePlaylist call publishes a
 * LikedPlaylistSource on a broadcast channel, which playlistBroadcast exposes as a flow for any
 * number of collectors.
 */
package com.ixvonex.module.playlist_impl.data

import android.net.Uri
import android.text.TextUtils

import app.playlist.PlaylistApi
import app.response.broadcastChannel as createBroadcastChannel
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistOption
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.PlaylistIdContent
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository

import media.source.VideoSource

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import playlist3.PlaylistSource

class PlaylistRepository : IPlaylistRepository {

    /**
     * Coroutines launched from GlobalScope are not cancelled when the calling coroutine is
     * cancelled.
     */
    private val appScope = GlobalScope

    private val playlistService: PlaylistApi by lazy { PlaylistApi }

    /**
     * Shared sink for playlist change events. Within this class, only likePlaylist sends into it.
     */
    internal val _playlistBroadcast: BroadcastChannel<PlaylistSource> = createBroadcastChannel()

    /**
     * Each collection opens its own subscription, so every collector receives events
     * independently. emitAll cancels that subscription when collection ends.
     */
    override val playlistBroadcast: Flow<PlaylistSource> = flow { emitAll(_playlistBroadcast.openSubscription()) }

    // The "list" id prefix marks the watch-later (WL) and liked (LL) playlists, which get their own tag.
    private fun getPlaylistInfoTag(playlistUrl: String): String {
        var tag = "playlistInfo"

        // Empty urls, or urls without "list=", keep the plain tag and skip parsing.
        if (TextUtils.isEmpty(playlistUrl) || !playlistUrl.contains("list=")) {
            return tag
        }

        val playlistParam = Uri.parse(playlistUrl)
            .getQueryParameter("list")

        // getQueryParameter gives null when "list=" appears only inside another name. For example,
        // "?playlist=x" contains "list=" but has no list parameter.
        if (TextUtils.isEmpty(playlistParam)) {
            return tag
        }

        when {

            // The !! holds because isEmpty returned false, so the value is not null. For example,
            // "?list=WLabc" gives "playlistInfo-watch_later", while other ids keep "playlistInfo".
            playlistParam!!.startsWith("WL") -> {
                tag += "-watch_later"
            }

            playlistParam.startsWith("LL") -> {
                tag += "-likelist"
            }

        }

        return tag
    }

    override suspend fun createPlaylist(
        title: String,
        params: String
    ): Boolean {
        return playlistService.createPlaylist(title, params)
    }

    override suspend fun createQueuePlaylist(videoIds: List<String>): DResult<PlaylistIdContent> {
        return IYtbDataService.playlist.createQueuePlaylist(videoIds)
    }

    override suspend fun editPlaylist(params: String) = playlistService.editPlaylist(params)

    /**
     * Url and video id sources both ask for options to add a single video. A playlist id source
     * asks for options to add a whole playlist.
     */
    override suspend fun getPlaylistAddList(source: VideoSource): DResult<out IBusinessPlaylistOption> {
        return when (source) {
            is VideoSource.UrlSource -> {
                IYtbDataService.playlist.getPlaylistAddVideoOptions(source.videoUrl)
            }

            is VideoSource.VideoIdSource -> {
                IYtbDataService.playlist.getPlaylistAddVideoOptions(source.videoId)
            }

            is VideoSource.PlaylistIdSource -> {
                IYtbDataService.playlist.getPlaylistAddPlaylistOptions(source.playlistId)
            }
        }
    }

    override suspend fun getPlaylistInfo(
        playlistUrl: String,
        nextPageParams: String
    ): IBusinessResponse<IBusinessPlaylistDetail> = playlistService.getPlaylistInfo(
        getPlaylistInfoTag(playlistUrl),
        playlistUrl,
        nextPageParams
    )

    override suspend fun likePlaylist(
        playlistUrl: String,
        params: String,
        isLiked: Boolean
    ): Boolean {
        // The event carries !isLiked, so callers must pass the like state from before this
        // request.
        val success: Boolean = playlistService.likePlaylist(playlistUrl, params)

        if (success == true) {
            // trySend does not suspend, and its result is ignored. If the send fails, the event is
            // lost, but success is still returned.
            appScope.launch {
                _playlistBroadcast.trySend(

                    PlaylistSource.LikedPlaylistSource(
                        playlistUrl, !isLiked
                    )

                )
            }
        }

        return success
    }

    override suspend fun removeLikeVideoFromList(params: String): Boolean {
        return playlistService.removeLikeVideoFromList(params)
    }

    override suspend fun removeWatchLaterVideoFromList(
        params: String
    ): Boolean {
        return playlistService.removeWatchLaterVideoFromList(params)
    }

}
