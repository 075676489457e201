/*
 * Reads the history state from IYtbDataService and caches it, then uses that cached copy to clear
 * or toggle history, and builds the history settings list from StartupSettings flags. isPaused
 * must run first, because it is the only step that fills the cache. clearHistory and switchHistory
 * report false or null until then. The items getter does not use the cache and builds a new list
 * on every read.
 */
package app.history3

import androidx.lifecycle.MutableLiveData
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.settings.item2.DefaultItemBean
import app.settings.item2.SwitchItemBean
import app.settings.item2.ValueItemBean
import config.StartupSettings
import settings3.ItemIds

class HistoryManager {
    /**
     * Set only by isPaused and stays null until it runs; switchHistory updates its outlinedOption
     * in place.
     */
    private var businessHistory: IBusinessHistory? = null

    suspend fun isPaused(): Boolean {
        val businessResponse = IYtbDataService.history.requestHistoryList("", "")
        businessHistory = businessResponse?.realData
        return businessHistory?.outlinedOption?.type == "PAUSE_OUTLINED"
    }

    suspend fun clearHistory(): Boolean {
        // With no cached state or no clear option, nothing is requested and false is returned.
        val data = businessHistory ?: return false
        val clearOption = data.clearOption ?: return false
        // Any non-null response counts as success; a null response gives false.
        return IYtbDataService.history.requestHandleHistory(clearOption)?.let { true } ?: false
    }

    suspend fun switchHistory(): Boolean? {
        val data = businessHistory ?: return null
        val outlinedOption = data.outlinedOption ?: return null
        val switchHistory = IYtbDataService.history.switchHistory(outlinedOption)
        return if (switchHistory != null) {
            // Writes the new option into the cache so the next switch sends the current state
            // rather than the old one.
            businessHistory?.outlinedOption = switchHistory
            switchHistory.type == "PAUSE_OUTLINED"
        } else null
    }


    /**
     * Each read returns a new MutableLiveData holding a new list, so observers of an earlier
     * instance never see later flag changes.
     */
    val items: MutableLiveData<List<IItemBean>>
        get() {
            val mList: MutableList<IItemBean> = mutableListOf(
                SwitchItemBean(
                    ItemIds.watchHistoryTitle,
                    switchState = StartupSettings.flagH.value
                ),
                SwitchItemBean(
                    ItemIds.searchHistoryTitle,
                    switchState = StartupSettings.flagG.value
                ),
                ValueItemBean(ItemIds.valueEntry),
                DefaultItemBean(ItemIds.clearWatchHistoryTitle),
                DefaultItemBean(ItemIds.clearSearchHistoryTitle),
                DefaultItemBean(ItemIds.removeAllCachedTitle)
            )
            // the dependent switch is only listed while the first switch is on
            if (StartupSettings.flagH.value) {
                // Index 1 puts the resume switch right after the watch-history switch; with flagH
                // on, the order is watch, resume, search, value, clear watch, clear search, remove
                // cached.
                mList.add(
                    1, SwitchItemBean(
                        ItemIds.resumeFromLastPositionTitle,
                        switchState = StartupSettings.flagE.value
                    )
                )
            }
            return MutableLiveData(mList)
        }
}
