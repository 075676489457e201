/*
 * Declares the suspend operations for working with playlists: creating, liking and editing them,
 * removing videos from the watch-later and liked lists, loading playlist details and the options
 * for adding a video. It also exposes a flow of PlaylistSource values. Callers reach the
 * implementation through getService rather than constructing one. Five of the eight suspend
 * methods return Boolean, while queue creation and the add-list lookup return DResult.
 */
package com.ixvonex.module.playlist_interface.data

import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistOption
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.PlaylistIdContent
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.Flow
import media.source.VideoSource
import playlist3.PlaylistSource
import app.service.load

interface IPlaylistRepository : IKeepAutoService {
    companion object {
        /**
         * The instance is obtained from load once, when the companion is first initialized, so
         * every getService call returns that same object.
         */
        private val service = load(IPlaylistRepository::class.java)

        @JvmStatic
        fun getService(): IPlaylistRepository = service
    }

    suspend fun createPlaylist(title: String, params: String): Boolean

    suspend fun likePlaylist(playlistUrl: String, params: String, isLiked: Boolean): Boolean

    suspend fun createQueuePlaylist(videoIds: List<String>): DResult<PlaylistIdContent>

    suspend fun editPlaylist(params: String): Boolean

    suspend fun removeWatchLaterVideoFromList(params: String): Boolean

    suspend fun removeLikeVideoFromList(params: String): Boolean

    /**
     * nextPageParams travels with the URL, so each page is a separate call and the caller must
     * supply the params for the page it wants.
     */
    suspend fun getPlaylistInfo(
        playlistUrl: String,
        nextPageParams: String
    ): IBusinessResponse<IBusinessPlaylistDetail>

    suspend fun getPlaylistAddList(source: VideoSource): DResult<out IBusinessPlaylistOption>

    val playlistBroadcast: Flow<PlaylistSource>
}
