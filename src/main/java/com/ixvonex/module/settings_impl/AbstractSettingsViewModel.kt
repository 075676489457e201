/*
 * Base settings view model that turns the item beans from loadItems into clickable list item
 * adapters, exposed through itemsLiveData. Subclasses supply the beans and a count value. Clicks
 * record the selected bean and its index, and the update helpers push new counts into
 * countLiveData or a new value into a card adapter. listData is assigned only on the first read of
 * itemsLiveData, so that read must happen before refreshList is called.
 */
package com.ixvonex.module.settings_impl

import android.view.View
import click.ListItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import itemevent.ItemEventHandler
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import settings3.ItemClickListener
import settings3.ItemLayout
import app.settings.adapter.ClickCardItemAdapter
import app.settings.adapter.ClickItemAdapter
import app.settings.adapter.ClickRowItemAdapter
import app.settings.adapter.LongClickItemAdapter
import app.settings.adapter.LongClickRowItemAdapter
import app.settings.adapter.PlainItemAdapter
import app.settings.adapter.SwitchItemAdapter
import app.settings.item2.ChoiceItemBean
import app.settings.item2.DefaultItemBean
import app.settings.item2.InputItemBean
import app.settings.item2.ListItemBean
import app.settings.item2.SummaryItemBean
import app.settings.item2.SwitchItemBean
import app.settings.item2.ValueItemBean

abstract class AbstractSettingsViewModel() : PageViewModel(), ItemClickListener, ItemEventHandler {
    private var selectedItem: IItemBean? = null
    /**
     * Stays -1 until the first click.
     */
    private var selectedIndex = -1

    override fun getLayoutId(): Int = ItemLayout.defaultItem

    /**
     * Beans of any type not listed below get no adapter and are dropped, so the result can be
     * shorter than the input and list indexes can shift.
     */
    private fun toItemViewModels(itemList: List<IItemBean>): List<ListItem> {
        val itemViewModels = mutableListOf<ListItem>()
        for (item in itemList) {
            when (item) {
                is DefaultItemBean -> itemViewModels.add(ClickItemAdapter(item, this))
                is ListItemBean -> itemViewModels.add(ClickCardItemAdapter(item, this))
                is SwitchItemBean -> itemViewModels.add(SwitchItemAdapter(item, this))
                is ValueItemBean -> itemViewModels.add(PlainItemAdapter(item, this))
                is ChoiceItemBean -> itemViewModels.add(LongClickRowItemAdapter(item, this))
                is SummaryItemBean -> itemViewModels.add(LongClickItemAdapter(item, this))
                is InputItemBean -> itemViewModels.add(ClickRowItemAdapter(item, this))
            }
        }
        return itemViewModels
    }

    open fun getColumnCount() = 0


    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * 提供列表数据
     */
    abstract fun loadItems(): MutableLiveData<List<IItemBean>>

    override fun onItemClick(view: View, index: Int, item: IItemBean) {
        selectedItem = item
        selectedIndex = index
    }


    /**
     * Each emission of listData rebuilds the whole adapter list.
     */
    val itemsLiveData: MediatorLiveData<List<ListItem>> by lazy {
        val liveData = MediatorLiveData<List<ListItem>>()
        //这里做一层转换，把IItemBean列表转换成列表项
        listData = loadItems()
        liveData.addSource(listData) {
            liveData.value = toItemViewModels(it)
        }
        liveData
    }

    fun getSelectedItem(): IItemBean? {
        return selectedItem
    }

    lateinit var listData: MutableLiveData<List<IItemBean>>

    private val countLiveData = MutableLiveData<Int>(0)

    fun getCountLiveData() = countLiveData

    abstract fun getCountValue(): Int

    fun updateCountForSwitch(item: IItemBean) {
        if (item is DefaultItemBean || item is ChoiceItemBean) {
            countLiveData.value = getCountValue()
        }
    }

    fun updateSelectedItemValue(index: Int, item: IItemBean) {
        // Throws if itemsLiveData has no value yet or if index is out of range; only card adapters
        // take the new value, and other adapter types are ignored.
        when (val temp = itemsLiveData.value!![index]) {
            is ClickCardItemAdapter -> temp.updateValue(item.value)
        }
    }

    fun updateCountForItem(item: IItemBean) {
        if (item is InputItemBean) {
            // A column count of 0, which is the default, leaves the count unchanged.
            if (getColumnCount() == 0) {
                return
            }

            countLiveData.value = getColumnCount()
        }
    }

    fun refreshList() {
        // Copies the current value of a freshly loaded LiveData into the observed listData, which
        // fires the mediator and rebuilds the adapters.
        listData.value = loadItems().value
    }

}
