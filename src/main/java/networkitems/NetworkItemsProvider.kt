package networkitems

import app.debug2.DebugConfig
import app.settings.item2.DefaultItemBean
import app.settings.item2.SwitchItemBean
import com.ixvonex.module.settings_impl.bean.IItemBean
import androidx.lifecycle.MutableLiveData
import settings3.ItemIds

/** The network debug page's rows: the debug-mode switch (its stored value) and the base-URL entry. */
class NetworkItemsProvider {
    fun getItems(): MutableLiveData<List<IItemBean>> = MutableLiveData(
        listOf(
            SwitchItemBean(ItemIds.debugModeTitle, switchState = DebugConfig.networkDebugMode.value),
            DefaultItemBean(ItemIds.BASE_URL)
        )
    )
}
