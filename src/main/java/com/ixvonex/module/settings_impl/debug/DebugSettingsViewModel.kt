/*
 * View model of the debug page. It holds the category list, the page-enabled switch, a
 * restart-delay input and the pending navigation target. Tapping a category maps its type to a
 * page id in navigationTarget, which the fragment consumes. The switch mirrors
 * DebugConfig.pageEnabled through its flow.
 */
package com.ixvonex.module.settings_impl.debug

import android.view.View
import settings.category.CategoryItem
import settings.category.CategoryRepository
import settings.category.CategoryType
import clickhandler.ViewClickHandler
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.app_interface.IReStarAppHelper
import app.debug2.DebugConfig
import app.ext.showToast
import app.flexbox.SelectableItemEvent
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import settings3.ItemIds
import settings3.PageIds
import settings3.ViewIds

class DebugSettingsViewModel : PageViewModel(), ViewClickHandler, SelectableItemEvent<CategoryItem> {
    override val enabled: Boolean get() = true
    override fun onItemViewClick(view: View, item: CategoryItem) {
        // An unlisted type leaves navigationTarget untouched (the item binding hands a tap here).
        when (item?.type) {
            CategoryType.AppInfo -> navigationTarget.value = (ViewIds.appInfoPage)
            CategoryType.Config -> navigationTarget.value = (ViewIds.configPage)
            CategoryType.Network -> navigationTarget.value = (ViewIds.networkPage)
            CategoryType.Push -> navigationTarget.value = (ViewIds.pushPage)
            CategoryType.Other -> navigationTarget.value = (ViewIds.otherPage)
            else -> {
            }
        }
    }

    override val pageKey: Int = PageIds.debugPageKey
    override val layoutId: Int = PageIds.debugLayoutId
    override val title: Int = ItemIds.debug

    /**
     * The categories are read once, when the view model is created.
     */
    val items = MutableLiveData<List<CategoryItem>>().apply {
        value = CategoryRepository.getCategories()
    }

    val selectedItems = MutableLiveData<Set<CategoryItem>>()

    val switchState = MutableLiveData<Boolean>(DebugConfig.pageEnabled.value)

    /**
     * A null switchState counts as off, so it turns on. The switch then shows the value read back
     * from the store, not the requested one.
     */
    fun toggleSwitch() {
        DebugConfig.pageEnabled.updateValue(switchState.value != true)
        switchState.value = DebugConfig.pageEnabled.value
    }


    /**
     * 0 means no navigation is pending. The fragment resets it to this after navigating.
     */
    val navigationTarget = MutableLiveData<Int>(0)
    val durationText = MutableLiveData<String>()
    /**
     * Text that fails toLong(), or no text at all, gives 0. For example, "1500" stores 1500 and
     * "abc" stores 0. The toast echoes the stored number.
     */
    fun restartWithDelay(view: View) {
        val duration = DebugConfig.lastTimestamp
        val text = durationText.value
        var value = 0L
        if (text != null) {
            try {
                value = text.toLong()
            } catch (e: Exception) {
            }
        }
        showToast(value.toString(), 0, view.context)
        duration.updateValue(value)
    }

    override fun onRestartClick(view: View) {
        IReStarAppHelper.restart()
    }
    init {
        // This sits after switchState is declared, so it is set by the time an emission writes to
        // it. Collection lasts as long as viewModelScope.
        DebugConfig.pageEnabled.flow.onEach {
            switchState.value = it
        }.launchIn(this.viewModelScope)
    }

}
