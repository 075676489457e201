/*
 * Backs the config settings list. It loads items from SettingsItemsProvider, counts long presses
 * toward enabling verbose logging, and turns item clicks into ConfigSettingsEvent values on
 * configEvents for the fragment to act on. Debug mode is not switched here: an unconfirmed click
 * only requests the dialog, and the flag itself is set by DebugModeConfirmListener.
 */
package com.ixvonex.module.settings_impl.debug.config

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.debug2.DebugConfig
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import event.EventWrapper
import settings.menu.SettingsItemsProvider
import settings3.ItemIds
import settings3.ViewIds

class ConfigSettingsViewModel : AbstractSettingsViewModel() {

    /**
     * Counts long presses on any item and is never reset, so after the second press every further
     * long press enables verbose logging again and rebuilds the list.
     */
    var clickCount = 0

    override val title: Int
        get() = titleRes

    override fun getCountValue(): Int = ViewIds.countId

    override fun loadItems(): MutableLiveData<List<IItemBean>> =
        SettingsItemsProvider().itemsResult

    override fun onItemLongClick(view: View, index: Int, item: IItemBean): Boolean {
        // The third long press turns on verbose logging and reloads the items
        if (clickCount < 2) {
            clickCount += 1
        } else {
            DebugConfig.verboseLog.set(true)
            // Replaces the shown list with a freshly built one from a new provider.
            listData.value = SettingsItemsProvider().buildItems()
        }
        return true
    }

    override fun onItemClick(view: View, index: Int, item: IItemBean) {
        super.onItemClick(view, index, item)

        when (item.title) {
            ItemIds.configInfoTitle -> {
                configEvents.value = EventWrapper(ConfigSettingsEvent.NavigateToInfoEvent)
            }
            ItemIds.debugModeTitle -> {
                // While the debug page is off, a click only asks for confirmation; once it is on,
                // the item is handled as a switch.
                if (!DebugConfig.pageEnabled.value) {
                    configEvents.value = EventWrapper(ConfigSettingsEvent.ShowDebugDialogEvent)
                } else {
                    updateCountForSwitch(item)
                }
            }
        }
    }

    /**
     * Each event is wrapped before posting so the fragment's EventObserver receives it as an
     * EventWrapper.
     */
    val configEvents = MutableLiveData<EventWrapper<ConfigSettingsEvent>>()
    private var titleRes: Int = ItemIds.configTitle

    sealed class ConfigSettingsEvent {
        object NavigateToInfoEvent : ConfigSettingsEvent()
        object ShowDebugDialogEvent : ConfigSettingsEvent()
    }
}
