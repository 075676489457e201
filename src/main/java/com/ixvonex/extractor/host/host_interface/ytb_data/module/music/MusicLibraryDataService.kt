/*
 * Fetches one page of the user's liked albums on the service's dispatcher and returns the response
 * code together with the parsed page. A request is built from the shared common parameters, the
 * caller's next-page token is added, and the request is sent through requestData. The JSON reply
 * is then reduced to a list of playlist items and the token for the following page.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module.music

import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getData
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.BusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
import kotlinx.coroutines.withContext

class MusicLibraryDataService : IYtbDataService {
    suspend fun requestLikedAlbums(
            nextPageParams: String
    ): IBusinessResponse<IBusinessListPlaylistWrap?> =
            withContext(dispatcher) {
                // The first call and each later call use the same request shape; only the nextPage
                // value changes, and it is sent exactly as the caller gives it.
                val request = ICommonRequestParam.asJsonObject("music.library.likedAlbums")
                request.addProperty("nextPage", nextPageParams)
                val requestData = requestData(request)
                val code = requestData.getCode()
                val data = requestData.getData()
                val list = data?.getJsonArray("content")

                // The bean is null when the reply has no data object or no "content" array, but
                // the code is still returned, so callers must check the bean rather than expect an
                // exception.
                val bean = if (data != null && list != null) {
                    BusinessListPlaylistWrap(
                            list.asSequence().mapNotNull {
                                BusinessPlaylistItem.convertFromJson(it.asJsonObject)
                            }.toList(),
                            "music_liked_albums",
                            data.nextPage()
                    )
                } else {
                    null
                }
                BusinessResponse(code, bean)
            }
}
