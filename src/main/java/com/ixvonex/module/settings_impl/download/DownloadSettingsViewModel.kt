/*
 * Backs the download settings page, whose rows come from DownloadSettingsProvider, and dispatches
 * each click by item title. Switch items save their state twice: as an "open" or "close" string in
 * DownloadSettings and as a boolean in PlaybackSettings. The two request items post a code through
 * badgeCount for an observer to act on, but only when getSelectedItem returns an item.
 */
package com.ixvonex.module.settings_impl.download

import android.view.View
import app.settings.DownloadSettings
import app.settings.download.DownloadSettingsProvider
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import config.PlaybackSettings
import androidx.lifecycle.MutableLiveData
import settings3.ItemIds
import settings3.ViewIds

internal class DownloadSettingsViewModel : AbstractSettingsViewModel() {

    override val title: Int = ItemIds.downloadSettings

    // carries the request codes 4661 / 4662 to the observer
    private val badgeCount = MutableLiveData(0)

    /**
     * Returns the MutableLiveData itself, so callers can observe the posted request codes and can
     * also write to it.
     */
    fun getBadgeCount() = badgeCount

    override fun onItemClick(view: View, index: Int, item: IItemBean) {
        super.onItemClick(view, index, item)
        when (item.title) {
            ItemIds.alwaysAskDownloadPath -> {
                // Requires item.switch to be set. A switch turned on is stored as "open", and the
                // same boolean goes to PlaybackSettings.
                DownloadSettings.setAlwaysAskDownloadPath(if (item.switch!!) "open" else "close")
                PlaybackSettings.alwaysAskDownloadPath.updateValue(item.switch!!)
            }
            ItemIds.useSaf -> {
                DownloadSettings.setSaf(if (item.switch!!) "open" else "close")
                PlaybackSettings.useSaf.updateValue(item.switch!!)
            }
            ItemIds.primaryRequest -> {
                // When no item is selected, the method returns early and no request code is
                // posted.
                getSelectedItem() ?: return
                badgeCount.postValue(4661)
            }
            ItemIds.secondaryRequest -> {
                getSelectedItem() ?: return
                badgeCount.postValue(4662)
            }
            // Both count options go through the same updateCountForSwitch call with the clicked
            // item.
            ItemIds.countOption -> {
                updateCountForSwitch(item)
            }
            ItemIds.interruptOnMeteredNetwork -> {
                DownloadSettings.setInterruptOnMeteredNetwork(if (item.switch!!) "open" else "close")
                PlaybackSettings.interruptOnMeteredNetwork.updateValue(item.switch!!)
            }
            ItemIds.otherCountOption -> {
                updateCountForSwitch(item)
            }
        }
    }

    override fun loadItems(): MutableLiveData<List<IItemBean>> {
        return DownloadSettingsProvider().buildSettingItems()
    }

    override fun getCountValue(): Int {
        return ViewIds.downloadCount
    }
}
