/*
 * Thin suspend wrapper over IYtbDataService.playlist. getPlaylistInfo hands the service response
 * back unchanged, while every other call turns the service result into a plain Boolean. Arguments
 * go through in the same order without checks.
 */
package app.playlist

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail

object PlaylistApi {

    suspend fun getPlaylistInfo(
        tabTag: String,
        playlistUrl: String,
        nextPageParams: String
    ): IBusinessResponse<IBusinessPlaylistDetail> {
        // The response is returned as-is, so callers must inspect it for errors themselves.
        return IYtbDataService.playlist.getPlaylistInfo(
            tabTag, playlistUrl, nextPageParams
        )
    }

    suspend fun createPlaylist(title: String, params: String): Boolean {
        // Comparing with true means any result other than true, null included if the service gives
        // one, becomes false.
        return IYtbDataService.playlist.createPlaylist(title, params) == true
    }

    suspend fun editPlaylist(params: String): Boolean {
        return IYtbDataService.playlist.editPlaylist(params) == true
    }

    suspend fun likePlaylist(playlistUrl: String, params: String): Boolean {
        return IYtbDataService.playlist.likePlaylist(playlistUrl, params) == true
    }

    suspend fun removeLikeVideoFromList(params: String): Boolean {
        return IYtbDataService.playlist.removeLikeVideoFromList(params) == true
    }

    /**
     * This maps to the service's removeWatchLaterVideo, whose name differs from this wrapper's.
     */
    suspend fun removeWatchLaterVideoFromList(params: String): Boolean {
        return IYtbDataService.playlist.removeWatchLaterVideo(params) == true
    }
}
