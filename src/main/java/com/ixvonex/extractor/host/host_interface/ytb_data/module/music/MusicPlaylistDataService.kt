/*
 * Sends a like or unlike update for a playlist, described only by the caller's params string, on
 * the service's dispatcher and reduces the reply to a single Boolean.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.music

import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
import kotlinx.coroutines.withContext

class MusicPlaylistDataService : IYtbDataService {
    suspend fun updateLike(params: String): Boolean =
            withContext(dispatcher) {
                val request = ICommonRequestParam.asJsonObject("music.playlist.updateLike")
                request.addProperty("params", params)
                val requestData = requestData(request)
                val data = requestData?.getJsonObject("data")
                // False is returned when the reply, its "data" object or the "content" flag is
                // missing, so a failed request looks the same as a rejected update.
                data?.getBoolean("content") ?: false
            }
}
