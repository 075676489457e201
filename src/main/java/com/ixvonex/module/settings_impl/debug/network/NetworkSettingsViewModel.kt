/*
 * Backs the network debug settings list. Clicking the debug mode item stores its switch value, but
 * only after debug mode is confirmed. Clicking the base url item opens an input dialog for the
 * manifest url. Dialogs are requested by posting DialogState values to dialogEvents, which the
 * fragment observes, and the entered url is handed to BaseUrlUpdater.update in viewModelScope.
 */
package com.ixvonex.module.settings_impl.debug.network

import android.view.View
import androidx.lifecycle.viewModelScope
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.debug2.DebugConfig
import event.EventWrapper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import app.ext.showToast
import com.ixvonex.base_impl.init.BaseApp
import networkitems.NetworkItemsProvider
import settings3.ItemIds

class NetworkSettingsViewModel : AbstractSettingsViewModel() {

    sealed class DialogState {
        object DebugConfirmState : DialogState()
        class InputState(val title: CharSequence, val defValue: String, val onOk: (String) -> Unit) : DialogState()
    }

    private val dialogEvents: MutableLiveData<EventWrapper<DialogState>> = MutableLiveData()

    var titleRes: Int = ItemIds.networkTitle

    fun getDialogEvents(): MutableLiveData<EventWrapper<DialogState>> {
        return dialogEvents
    }

    /**
     * Returns true when the debug page is already enabled. Otherwise it posts the confirm dialog
     * and returns false, so the caller must not apply its change yet.
     */
    fun ensureDebugMode(): Boolean {
        if (DebugConfig.pageEnabled.value) return true
        dialogEvents.value = EventWrapper(DialogState.DebugConfirmState)
        return false
    }

    override fun onItemClick(view: View, position: Int, item: IItemBean) {
        super.onItemClick(view, position, item)
        when (item.title) {
            ItemIds.debugModeTitle -> {
                if (ensureDebugMode()) {
                    // switch is asserted non-null, so this item must carry a switch value or the
                    // click throws.
                    DebugConfig.networkDebugMode.updateValue(item.switch!!)

                    showToast(ItemIds.DEBUG_MODE_TOAST, 0, BaseApp.context)
                } else {
                    // When debug mode is not yet confirmed, the list is refreshed instead of
                    // storing the toggled value.
                    refreshList()
                }
            }

            ItemIds.BASE_URL -> {
                dialogEvents.value = (EventWrapper(
                    DialogState.InputState("Please input base url of manifest.json", "http://127.0.0.1:8080") {
                        // The update is a suspend call, so it runs in viewModelScope and is
                        // cancelled if the view model is cleared.
                        viewModelScope.launch { BaseUrlUpdater.update(it) }
                    }
                ))
            }
        }
    }

    override val title: Int get() {
        return titleRes
    }

    override fun loadItems(): MutableLiveData<List<IItemBean>> {
        return NetworkItemsProvider().getItems()
    }

    override fun getCountValue(): Int {
        return 0
    }
}
