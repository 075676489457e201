package app.settings3

import app.settings.item2.DefaultItemBean
import com.ixvonex.module.settings_impl.bean.IItemBean
import androidx.lifecycle.MutableLiveData
import settings3.ItemIds

class SettingsItemsProvider {

    fun getItems():MutableLiveData<List<IItemBean>> =
        MutableLiveData(mutableListOf<IItemBean>().apply {
           // The push debug page's four test items; the list keeps insertion order.
           add(DefaultItemBean(ItemIds.testShowNext))
           add(DefaultItemBean(ItemIds.testRequest))
           add(DefaultItemBean(ItemIds.testShowYtbMsg))
           add(DefaultItemBean(ItemIds.testRequestYtbMsg))
        })
}
