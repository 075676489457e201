/*
 * Marks and unmarks a feed option as not interesting through the featured service's
 * toggleNotInterested. Both methods make the same toggle call, so the resulting state depends on
 * the order of calls.
 */
package feed.notinterested

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

class NotInterestedRepository {

    suspend fun setNotInterested(option: IBusinessActionItem): Boolean {
        // Comparing with true turns a null result into false.
        return IYtbDataService.featured.toggleNotInterested(option) == true
    }

    // Toggling the same option again reverts the earlier call.
    suspend fun clearNotInterested(option: IBusinessActionItem): Boolean {
        return IYtbDataService.featured.toggleNotInterested(option) == true
    }
}
