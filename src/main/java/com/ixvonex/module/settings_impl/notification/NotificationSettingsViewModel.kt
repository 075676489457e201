/*
 * Backs the notification settings page. The item list comes from a new SettingsItemsProvider, and
 * a click on one of three switch rows stores the switch state in NotificationSettings as "open" or
 * "close". It then passes the same boolean to a second consumer. Clicks on any other row reach
 * only the superclass handler.
 */
package com.ixvonex.module.settings_impl.notification

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixvonex.module.search_interface.ISearchBar
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.settings.NotificationSettings
import config.ReportSettings
import settings3.ItemIds
import settings.items3.SettingsItemsProvider

class NotificationSettingsViewModel : AbstractSettingsViewModel() {
    public override fun getCountValue(): Int {
        return 0
    }

    override val title: Int = ItemIds.notification

    public override fun loadItems(): MutableLiveData<List<IItemBean>> {
        return SettingsItemsProvider().buildSettingItems()
    }

    public override fun onItemClick(view: View, index: Int, item: IItemBean) {
        // The superclass runs first, so the branches below read item.switch as it stands after
        // that call.
        super.onItemClick(view, index, item)
        when (item.title) {
            ItemIds.messagePush -> {
                // item.switch is read with !!, so each of these rows must carry a non-null switch
                // state; true maps to "open" and false to "close".
                NotificationSettings.setYtbMsgPushSetting(if (item.switch!!) "open" else "close")
                ReportSettings.messagePush.updateValue(item.switch!!)
            }
            ItemIds.calteVel -> {
                NotificationSettings.setPushSetting(if (item.switch!!) "open" else "close")
                ReportSettings.calteVel.updateValue(item.switch!!)
            }
            ItemIds.quickSearchBar -> {
                NotificationSettings.setQuickSearch(if (item.switch!!) "open" else "close")
                // Unlike the other two rows, this one hands the state to ISearchBar with true and
                // the "setting" source instead of updating a ReportSettings entry.
                ISearchBar.switchSearchBarState(item.switch!!, true, "setting")
            }
        }
    }
}
