package app.settings2

import app.settings.item2.DefaultItemBean
import com.ixvonex.module.settings_impl.bean.IItemBean
import lifecycle.ObservableField
import settings3.ItemIds

/**
 * Provides observable lists of settings items.
 */
class SettingsItemsProvider {
    /**
     * Creates a new observable list of the settings items.
     */
    val items: ObservableField<List<IItemBean>>
        get() = ObservableField(mutableListOf<IItemBean>(DefaultItemBean(ItemIds.V)))

}
