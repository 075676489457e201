/*
 * Holds the edit page state for one input item. init copies the title, hint, max length and value
 * from the item into this view model. submit saves text back into the item only when it has
 * changed, and only the region item also writes to ContentSettings and LocaleSettings.region.
 */
package com.ixvonex.module.settings_impl.edit

import android.view.View
import androidx.databinding.ObservableInt
import app.settings.ContentSettings
import app.settings.item2.ItemActions
import com.ixvonex.base_impl.mvvm.PageViewModel
import app.settings.item2.InputItemBean
import config.LocaleSettings
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import settings3.Group
import settings3.ItemIds

class EditViewModel : PageViewModel(), ItemActions {

    lateinit var item: InputItemBean

    override val hintRes: Int = Group.editHint

    override var title: Int = ItemIds.editTitle

    val textLength = ObservableInt(Group.textLength)
    var hint: Int = ItemIds.editTitle
    var maxLength: Int = 100

    val text = MutableLiveData("")

    // enabled while the text differs from the stored region value
    val enabled = MediatorLiveData<Boolean>().apply {
        addSource(text) {
            // Example: text equal to the stored region gives false, and text "x" with a null
            // region gives true.
            value = (it != LocaleSettings.region?.value)
        }
    }


    fun init() {
        title = item.title
        hint = item.getDescHint()
        maxLength = item.getMaxLength()
        text.value = item.value
    }

    fun submit(view: View) {
        val text = text.value ?: ""
        // Unchanged text does nothing, so a second submit after a save has no effect.
        if (text != item.value) {
            if (item.title == ItemIds.region) {
                ContentSettings.setCommentCustom(text)
                LocaleSettings.region?.updateValue(text)
            }
            item.value = text
            // Turns saving off after a write, and the next change to text recomputes enabled.
            enabled.value = false
            toast(ItemIds.saveSuccess)
        }
    }
}
