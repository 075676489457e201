/*
 * Forwards watch-later add and delete requests, each given as a params string, to
 * IYtbDataService.video as suspend calls, returning the resulting action item or null, and a
 * success flag.
 */
package app.watchlater

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

object WatchLaterService {

    suspend fun addToWatchLater(params: String): IBusinessActionItem? {
        return IYtbDataService.video.addToWatchLater(params)
    }

    suspend fun deleteFromWatchLater(params: String): Boolean {
        return IYtbDataService.video.deleteFromWatchLater(params)
    }
}
