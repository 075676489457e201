/*
 * Drives the app info settings list and its debug edits. Clicks on the country or bucket entries
 * first pass through ensureDebugMode, which either allows the edit or posts a DebugModeConfirm.
 * Allowed edits post an InputDialog whose callback validates the text, writes it into DebugConfig,
 * refreshes the list and requests a config update. dialogEvent is the single channel to the
 * fragment. Long presses copy an item's value to the clipboard.
 */
package com.ixvonex.module.settings_impl.debug.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.ixvonex.activation_interface.bucket.IBucketComponent
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.debug2.DebugConfig
import app.debug2.debugValueOr
import event.EventWrapper
import lifecycle.ObservableField
import logging.Logger
import settings3.ItemIcons
import settings3.ItemIds
import settings2.SettingsItemsProvider
import app.text.getString
import app.ext.showToast
import java.util.Locale

class AppInfoSettingsViewModel : AbstractSettingsViewModel() {

    sealed class DialogState {
        object DebugModeConfirm : DialogState()

        class InputDialog(val title: CharSequence, val defValue: String, val onOk: (String) -> Unit) :
            DialogState()
    }

    override fun loadItems(): androidx.lifecycle.MutableLiveData<List<IItemBean>> {
        return SettingsItemsProvider().buildSettingItems()
    }

    override val title: Int get() {
        return ItemIds.appInfoTitle

    }

    override fun getCountValue(): Int {
        return 0
    }

    /**
     * Each state is posted wrapped in EventWrapper, and the fragment consumes it through
     * EventObserver.
     */
    val dialogEvent = ObservableField<EventWrapper<DialogState>>()

    /**
     * Shows copyFailed when the clipboard service is unavailable or setting the clip throws, and
     * copySuccess only after a successful write.
     */
    private fun copyToClipboard(view: View, s: String) {
        val manager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (manager == null) {
            showToast(ItemIds.copyFailed, 0, BaseApp.app)
            return
        }
        try {
            manager.setPrimaryClip(ClipData.newPlainText(null, s))
        } catch (e: Exception) {
            Logger.error(e)
            showToast(ItemIds.copyFailed, 0, BaseApp.app)
            return
        }
        showToast(ItemIds.copySuccess, 0, BaseApp.app)
    }

    override fun onItemClick(view: View, index: Int, item: IItemBean) {
        // Base handling runs first. Only the country and bucket titles open dialogs here, and
        // other items get nothing more.
        super.onItemClick(view, index, item)
        when (item.title) {
            ItemIds.country -> {
                if (ensureDebugMode()) {
                    // The dialog is prefilled with the value the list currently shows for this
                    // item.
                    dialogEvent.postValue(EventWrapper(DialogState.InputDialog(item.title.getString(), item.value) {
                        onCouChange(it)
                    }))
                }
            }
            ItemIds.bucket -> {
                if (ensureDebugMode()) {
                    dialogEvent.postValue(EventWrapper(DialogState.InputDialog(item.title.getString(),
                        debugValueOr(IBucketComponent.getCurrentBucketId(), DebugConfig.intSetting).toString()) {
                        onBucketIdChange(it)
                    }))
                }
            }
        }
    }

    /**
     * Returns true when the debug page flag is on. Otherwise it asks the fragment for confirmation
     * and returns false, so the caller drops this click.
     */
    fun ensureDebugMode(): Boolean {
        return if (DebugConfig.pageEnabled.value) {
            true
        } else {
            dialogEvent.postValue(EventWrapper(DialogState.DebugModeConfirm))
            false
        }
    }

    private fun onCouChange(newCou: String) {
        // Uppercases with Locale.US, so "us" becomes "US" whatever the device locale. The value is
        // kept only if it appears in the countryValues string array; anything else falls through
        // to the error toast.
        newCou.uppercase(Locale.US).let { newCou ->
            if (BaseApp.app.resources.getStringArray(ItemIcons.countryValues).contains(newCou)) newCou
            else null
        }?.let {
            DebugConfig.textSetting.set(it)
            refreshList()
            // The list is refreshed before the config request, so the new value shows even while
            // the request runs.
            IRequestConfig.requestConfig("cou")
            showToast(ItemIds.changeSuccess, 0, BaseApp.app)
        } ?: kotlin.run {
            showToast("Cou not support", 1, BaseApp.app)
        }
    }

    private fun onBucketIdChange(newId: String) {
        // Accepts only integers 0 through 99: "42" is stored, while "100", "-1" or "abc" yield
        // null and show the error toast.
        newId.toIntOrNull()?.takeIf {
            it in 0..99 }?.let {
            DebugConfig.intSetting.put(it)
            refreshList()
            IRequestConfig.requestConfig("bucket")
            showToast(ItemIds.changeSuccess, 0, BaseApp.app)
        } ?: kotlin.run {
            showToast("BucketId not support ", 1, BaseApp.app)
        }
    }

    /**
     * Returning true consumes the long press once the copy has been attempted.
     */
    override fun onItemLongClick(view: View, index: Int, item: IItemBean): Boolean {
        copyToClipboard(view, item.value)

        return true
    }
}
