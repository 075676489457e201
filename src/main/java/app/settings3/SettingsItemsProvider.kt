package app.settings3

import app.settings.item2.DefaultItemBean
import com.ixvonex.module.settings_impl.bean.IItemBean
import androidx.lifecycle.MutableLiveData as w_2
import settings3.ItemIds

class SettingsItemsProvider {

    fun getItems():w_2<List<IItemBean>> =
        w_2(mutableListOf<IItemBean>().apply {
           // The list keeps insertion order, so these four calls fix the order of the items.
           add(DefaultItemBean(ItemIds.firstItem))
           add(DefaultItemBean(ItemIds.secondItem))
           add(DefaultItemBean(ItemIds.thirdItem))
           add(DefaultItemBean(ItemIds.fourthItem))
        })
}
