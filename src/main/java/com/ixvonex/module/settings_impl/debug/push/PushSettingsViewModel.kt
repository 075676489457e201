/*
 * Backs the push settings debug page. Its rows come from SettingsItemsProvider. After the base
 * click handling runs, a click on any of the four test items is routed by the item's title to the
 * matching IPushManager test call.
 */
package com.ixvonex.module.settings_impl.debug.push

import android.view.View
import app.settings3.SettingsItemsProvider
import com.ixvonex.module.push_interface.IPushManager
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import androidx.lifecycle.MutableLiveData
import settings3.ItemIds

internal class PushSettingsViewModel : AbstractSettingsViewModel() {
    override val title: Int = ItemIds.pushSettings

    override fun onItemClick(view: View, index: Int, item: IItemBean) {
        super.onItemClick(view, index, item)
        // Items are matched on item.title, so any other item gets only the base class handling.
        when (item.title) {
            ItemIds.testShowNext -> {
                IPushManager.instance.testShowNext()
            }
            ItemIds.testRequest -> {
                IPushManager.instance.testRequest()
            }
            ItemIds.testShowYtbMsg -> {
                IPushManager.instance.testShowYtbMsg()
            }
            ItemIds.testRequestYtbMsg -> {
                IPushManager.instance.testRequestYtbMsg()
            }
        }
    }

    override fun loadItems(): MutableLiveData<List<IItemBean>> {
        return SettingsItemsProvider().getItems()
    }

    override fun getCountValue(): Int {
        return 0
    }
}
