/*
 * Shows the edit page for one InputItemBean passed in the navigation arguments. The view model
 * receives the item when it is created, and init copies the item's fields once the page is
 * created. On each resume, the edit text takes focus and the keyboard is shown.
 */
package com.ixvonex.module.settings_impl.edit

import androidx.navigation.fragment.navArgs
import app.mvvm.page.BasePageFragment
import app.util.KeyboardUtils
import app.settings.item2.InputItemBean
import app.settings.binding.AbstractEditBinding
import databinding.DataBindingConfig
import settings.edit.EditFragmentArgs
import settings3.BindingVariables
import settings3.ItemLayout

internal class EditFragment : BasePageFragment<EditViewModel>() {


    override fun createMainViewModel(): EditViewModel {
        return getCurrentPageViewModel(EditViewModel::class.java).also {
            // Casts the navigation argument, so an item that is not an InputItemBean throws
            // ClassCastException here.
            it.item = navArgs.itemBean as InputItemBean
        }
    }

    val navArgs by navArgs<EditFragmentArgs>()

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ItemLayout.fragmentEdit, BindingVariables.viewModel)
    }

    override fun onPageCreate() {
        // Must run after createMainViewModel has set item, because init reads the lateinit item.
        vm.init()

    }

    override fun onResume() {
        super.onResume()
        val editText = (dataBinding as AbstractEditBinding).editText
        editText.requestFocus()
        KeyboardUtils.showKeyboard(editText.context, editText)
    }
}
