/*
 * Builds the switch rows for the settings screen and returns them in a new LiveData. The order is
 * message push, trending push, then quick search bar, and each row appears only when its gate
 * passes. The list can be empty.
 */
package settings.items3

import app.settings.item2.SwitchItemBean
import com.ixvonex.module.push_interface.IPushManager
import com.ixvonex.module.push_interface.IPushSupportCompat
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.module.search_interface.ISearchBar
import com.ixvonex.module.settings_impl.bean.IItemBean
import config.ReportSettings
import androidx.lifecycle.MutableLiveData
import settings3.ItemIds

class SettingsItemsProvider {
    fun buildSettingItems(
    ): MutableLiveData<List<IItemBean>> {
        val keys = ArrayList<IItemBean>()

        // A push row needs both the server config flag and device support, and it starts in the
        // state stored in ReportSettings.
        if (IPushManager.instance.isYtbMessageConfigOpen && IPushSupportCompat.isSupportMessage()) {
            keys += SwitchItemBean(
                title = ItemIds.messagePush,
                switchState = ReportSettings.messagePush.value
            )
        }

        if (IPushManager.instance.isPushConfigOpen && IPushSupportCompat.isSupportTrending()) {
            keys += SwitchItemBean(
                title = ItemIds.calteVel,
                switchState = ReportSettings.calteVel.value
            )
        }

        // The shield-search LiveData must already hold a value, because a null makes `!!` throw.
        // When shielding is on, the quick search row is hidden.
        if (!IShieldSearch.getShieldSearch().value!!) {
            if (ISearchBar.isSearchBarSupported()) {
                keys += SwitchItemBean(
                    title = ItemIds.quickSearchBar,
                    switchState = ISearchBar.isSearchBarOpen()
                )
            }
        }

        // Each call makes a new LiveData, so observers of an earlier result never see later
        // rebuilds.
        return MutableLiveData(keys)
    }
}
