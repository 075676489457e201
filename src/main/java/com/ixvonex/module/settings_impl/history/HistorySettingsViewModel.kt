/*
 * Backs the history settings list and keeps the watch-history switch, StartupSettings.flagH and
 * the repository's paused state in step. Switch rows report "open" or "close" to the tracker and
 * store the new state. The clear rows only raise flags for the fragment's dialogs. When the watch
 * state changes, the resume row at position 1 is inserted or removed to match.
 */
package com.ixvonex.module.settings_impl.history

import android.view.View
import app.history3.HistoryManager
import app.settings.HistorySettings as HistorySettingsTracker
import app.settings.adapter.SwitchItemAdapter
import app.settings.item2.SwitchItemBean
import click.ListItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import config.StartupSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import settings3.ItemIds
import settings3.ViewIds

class HistorySettingsViewModel : AbstractSettingsViewModel() {
    var titleRes = ItemIds.history

    override val title: Int get() = titleRes

    override fun getCountValue(): Int = ViewIds.historySettings

    val clearHistoryEvent = ObservableField(false)
    val clearWatchEvent = ObservableField(false)

    override fun loadItems(): androidx.lifecycle.MutableLiveData<List<IItemBean>> {
        // loadItems builds its own HistoryManager, separate from repository below, which handles
        // the paused-state, toggle and clear calls.
        return HistoryManager().items
    }

    private val repository = HistoryManager()

    override fun onItemClick(view: View, index: Int, item: IItemBean) {
        super.onItemClick(view, index, item)

        when (item.title) {
            ItemIds.watchHistoryTitle -> {
                HistorySettingsTracker.setWatchHistory(
                    if (item.switch!!) "open" else "close"
                )
                // For logged-in users, toggleSwitch may replace the tapped state with the value
                // the repository returns.
                toggleSwitch(index, item)
            }
            ItemIds.resumeFromLastPositionTitle -> {
                HistorySettingsTracker.setResumeFromLastPosition(
                    if (item.switch!!) "open" else "close"
                )
                StartupSettings.flagE.updateValue(item.switch!!)
            }
            ItemIds.searchHistoryTitle -> {
                HistorySettingsTracker.setSearchHistory(
                    if (item.switch!!) "open" else "close"
                )
                StartupSettings.searchHistorySwitch().updateValue(item.switch!!)
            }
            ItemIds.removeAllCachedTitle -> {
                HistorySettingsTracker.removeAllCached()
                // This only sets a pending flag and shows the toast. No cache is removed in this
                // method.
                StartupSettings.pendingReset().updateValue(true)
                toast(ItemIds.cacheRemovedMessage)
            }
            ItemIds.clearWatchHistoryTitle -> {
                clearWatchEvent.value = true
            }
            ItemIds.clearSearchHistoryTitle -> {
                clearHistoryEvent.value = true
            }
        }
    }

    /**
     * If the repository's paused state differs from flagH, this updates the resume row, the stored
     * flag and index 0 of both lists. It relies on the watch switch being the first row and on
     * both lists being filled.
     */
    fun init() {
        if (IAccountComponent.isLogin())
            viewModelScope.launch(Dispatchers.Main) {
                val isPaused = repository.isPaused()
                if (StartupSettings.flagH.value != isPaused) {
                    toggleHistoryItem(isPaused)
                    StartupSettings.flagH.updateValue(isPaused)
                    listData.value!![0].switch = isPaused
                    (itemsLiveData.value!![0] as SwitchItemAdapter).updateSwitch(isPaused)
                }
            }
    }

    fun clearWatchHistory() {
        HistorySettingsTracker.clearWatchHistory()
        if (IAccountComponent.isLogin()) {
            viewModelScope.launch(Dispatchers.Main) {
                val isSuccess = repository.clearHistory()
                // Only a successful clear shows the toast. Logged-out users get just the tracker
                // event.
                if (isSuccess) {
                    toast(ItemIds.watchHistoryClearedMessage)
                }
            }
        }
    }

    private fun toggleSwitch(
        index: Int,
        item: IItemBean
    ) {
        if (IAccountComponent.isLogin())
            viewModelScope.launch(Dispatchers.Main) {
                val isToggle = repository.switchHistory()
                // A null result leaves flagH, the item and the list as they were.
                if (isToggle != null) {
                    StartupSettings.flagH.updateValue(isToggle)
                    item.switch = isToggle
                    toggleHistoryItem(isToggle)
                }
            }
        else {
            StartupSettings.flagH.updateValue(item.switch!!)
            toggleHistoryItem(item.switch!!)
        }
    }

    // The resume option sits right below the first item and is only listed while enabled.
    private fun toggleHistoryItem(state: Boolean) {
        val list = itemsLiveData.value as? MutableList<ListItem>
        list?.run {
            // A list with one row or none is left unchanged. For example, true on a three-row list
            // inserts at index 1, giving four rows, and false removes index 1.
            if (size <= 1) return
            if (state) {
                add(1, SwitchItemAdapter(SwitchItemBean(ItemIds.resumeFromLastPositionTitle, switchState = StartupSettings.flagE.value), this@HistorySettingsViewModel))
            } else {
                removeAt(1)
            }
            itemsLiveData.value = list
        }
    }
}
