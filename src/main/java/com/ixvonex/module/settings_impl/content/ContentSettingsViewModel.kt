/*
 * Supplies the content settings list and applies each tapped item to the shared settings stores.
 * The base class handling runs first, then the item's title id picks what to change.
 */
package com.ixvonex.module.settings_impl.content

import android.view.View
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import config.LocaleSettings
import app.settings.ContentSettings
import androidx.lifecycle.MutableLiveData
import settings3.ItemIds
import settings3.ViewIds
import app.settings.items.SettingsListFactory

class ContentSettingsViewModel : AbstractSettingsViewModel() {

    override fun loadItems(): MutableLiveData<List<IItemBean>> {
        return SettingsListFactory(
        ).buildItems()
    }

    override val title: Int
        get() = ItemIds.content

    override fun getColumnCount(): Int = ViewIds.columnCountId

    override fun getCountValue(): Int = ViewIds.countValueId

    /**
     * The flag and openCloseB items need a non-null switch, since it is forced with !!.
     */
    override fun onItemClick(view: View, position: Int, item: IItemBean) {
        super.onItemClick(view, position, item)
        when (item.title) {
            ItemIds.systemLanguage -> updateCountForSwitch(item)
            ItemIds.country -> updateCountForSwitch(item)
            ItemIds.flag -> {
                // The same switch is saved as an "open"/"close" string and also pushed to the live
                // showAgeRestricted value.
                ContentSettings.setAgeRestrictedMode(if (item.switch!!) "open" else "close")
                ContentSettings.showAgeRestricted.updateValue(item.switch!!)
            }
            ItemIds.openCloseB -> {
                ContentSettings.setYtbRestrictedMode(if (item.switch!!) "open" else "close")
                // This marks the restricted mode as changed before the new state is published, so
                // anything watching restrictedMode sees the flag already set.
                LocaleSettings.restrictedModeChanged.updateValue(true)
                ContentSettings.restrictedMode.updateValue(item.switch!!)
                // The requests' isRestrict and the restricted-mode cookie read this one.
                LocaleSettings.cookieOption().updateValue(item.switch!!)
            }
            ItemIds.region -> updateCountForItem(item)
        }
    }
}
