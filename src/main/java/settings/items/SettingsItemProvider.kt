/*
 * Builds the settings list from two switch items and one plain item, and wraps it in an
 * ObservableField. Each switch's on/off state is read from a DebugConfig flag when the list is
 * built.
 */
package settings.items

import app.debug2.DebugConfig
import app.settings.item2.DefaultItemBean
import app.settings.item2.SwitchItemBean
import com.ixvonex.module.settings_impl.bean.IItemBean
import lifecycle.ObservableField
import settings3.ItemIds

class SettingsItemProvider {

    fun getItems(): ObservableField<List<IItemBean>> {
        // Each switchState copies its flag's value at this moment, so a changed flag only shows up
        // in the list returned by a later getItems call.
        val settingsFlowObservable = ObservableField<List<IItemBean>>(mutableListOf<IItemBean>(
                SwitchItemBean(ItemIds.firstSwitchTitle, summary = ItemIds.firstSwitchDesc, switchState = DebugConfig.firstSwitchFlag.value),
                SwitchItemBean(ItemIds.secondSwitchTitle, summary = ItemIds.secondSwitchDesc, switchState = DebugConfig.secondSwitchFlag.value),
                DefaultItemBean(ItemIds.defaultItemTitle)
        ))
        return settingsFlowObservable
    }
}
