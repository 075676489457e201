/*
 * Thin suspend wrappers that pass a history action item to the history service of IYtbDataService.
 */
package history.option

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

class HistoryActions {
    suspend fun requestHandleOption(option: IBusinessActionItem): Boolean {
        // Comparing with true turns a null result into false.
        return IYtbDataService.history.requestHandleHistory(option) == true
    }

    suspend fun switchOption(option: IBusinessActionItem): IBusinessActionItem? {
        return IYtbDataService.history.switchHistory(option)
    }
}
