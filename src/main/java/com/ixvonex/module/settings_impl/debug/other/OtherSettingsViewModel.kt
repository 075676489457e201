/*
 * Backs the other debug settings list. Two switch items write their state straight into
 * DebugConfig flags. A third item toggles the storage floor between two values and shows the new
 * value in a short toast.
 */
package com.ixvonex.module.settings_impl.debug.other

import android.view.View
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.buried_point_interface.ILanvoTixStorageFloor
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.debug2.DebugConfig
import app.ext.showToast
import androidx.lifecycle.MutableLiveData
import settings.items.SettingsItemProvider
import settings3.ItemIds

class OtherSettingsViewModel : AbstractSettingsViewModel() {

    override fun getCountValue(): Int {
        return 0
    }

    var titleRes: Int = ItemIds.otherTitle

    override val title: Int get() {
        return titleRes
    }

    override fun onItemClick(view: View, position: Int, item: IItemBean) {
        super.onItemClick(view, position, item)
        when (item.title) {
            ItemIds.firstSwitchTitle -> {
                // switch is asserted non-null here and below, so switch items without a value
                // throw on click.
                DebugConfig.otherSwitch.updateValue(item.switch!!)
            }

            ItemIds.secondSwitchTitle -> {
                DebugConfig.extraSwitch.updateValue(item.switch!!)
            }

            ItemIds.defaultItemTitle -> {
                val current = ILanvoTixStorageFloor.getStorageFloor().lanvoTixStorageFloor
                // The floor toggles between two values: 50 or less becomes 51200 (1024 * 50), and
                // anything above becomes 50. For example, 50 goes to 51200, and a second click
                // goes back to 50.
                val updateTo = if (current <= 50) 1024 * 50 else 50
                ILanvoTixStorageFloor.getStorageFloor().lanvoTixStorageFloor = updateTo
                showToast("current floor is ${updateTo}M", 0, BaseApp.context)
            }
        }
    }

    override fun loadItems(): MutableLiveData<List<IItemBean>> {
        return SettingsItemProvider().getItems()
    }
}
