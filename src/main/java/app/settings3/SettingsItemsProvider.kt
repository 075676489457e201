package app.settings3

import app.settings.item2.DefaultItemBean
import com.ixvonex.module.settings_impl.bean.IItemBean
import androidx.lifecycle.MutableLiveData as w_2
import settings3.ItemIds

class SettingsItemsProvider {

    fun getItems():w_2<List<IItemBean>> =
        w_2(mutableListOf<IItemBean>().apply {
           // The push debug page's four test items; the list keeps insertion order.
           add(DefaultItemBean(ItemIds.testShowNext))
           add(DefaultItemBean(ItemIds.testRequest))
           add(DefaultItemBean(ItemIds.testShowYtbMsg))
           add(DefaultItemBean(ItemIds.testRequestYtbMsg))
        })
}
