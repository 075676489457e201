/*
 * Supplies the config info page with one list entry per config-center section and copies an
 * entry's value to the clipboard on long press. Entries go out through items, which
 * ConfigInfoFragment observes, rather than through loadItems, which returns an empty holder;
 * onFirstCreate fills items once. Each copy attempt ends with one toast saying whether it worked.
 */
package com.ixvonex.module.settings_impl.debug.config.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sectionlist.SectionItem
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import click.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import settings3.ItemIds
import settings3.ItemLayout
import app.ext.showToast
import com.ixvonex.base_impl.init.BaseApp

class ConfigInfoViewModel : AbstractSettingsViewModel() {

    override fun onFirstCreate() {
        viewModelScope.launch(Dispatchers.Main) {

            // One item per config section, sorted by section name
            val list = mutableListOf<SectionItem>()
            IConfigCenter.getInstance().getSectionMap().toSortedMap().forEach {
                // Each section is given this view model along with its key and value.
                val section = SectionItem(it.key, it.value, this@ConfigInfoViewModel)
                list.add(section)
            }
            items.value = list
        }
    }

    override fun onItemLongClick(view: View, index: Int, item: IItemBean): Boolean {
        // Reports the long press as handled after the copy attempt.
        copyToClipboard(view, item.value)
        return true
    }


    val items = MutableLiveData<List<ListItem>>()

    override fun getLayoutId(): Int = sectionType

    /**
     * Returns a new empty holder on each call; the page's entries come from items instead.
     */
    override fun loadItems(): MutableLiveData<List<IItemBean>> = MutableLiveData()

    override val title: Int
        get() = titleRes

    override fun getCountValue(): Int = 0

    private var titleRes: Int = ItemIds.configInfoTitle
    private val sectionType: Int = ItemLayout.sectionItem

    private fun copyToClipboard(view: View, value:String) {
        val clipboard = view.context.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as? ClipboardManager
        // Without a clipboard service the copy cannot happen, so only the failure toast is shown.
        if (clipboard == null) {
            showToast(ItemIds.copyFailed, 0, BaseApp.app)
            return
        }
        // Errors from building or setting the clip are logged and reported with the failure toast,
        // and the early return keeps the success toast from also showing.
        try {
            val clip = ClipData.newPlainText(null, value)
            clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
            Logger.logError(e)
            showToast(ItemIds.copyFailed, 0, BaseApp.app)
            return
        }
        showToast(ItemIds.copySuccess, 0, BaseApp.app)
    }
}
