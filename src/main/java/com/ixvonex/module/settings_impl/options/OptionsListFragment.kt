/*
 * Hosts the option list for one settings item. The item arrives through navigation arguments and
 * is handed to the view model when the view model is created. The list itself is built only once
 * the page is created.
 */
package com.ixvonex.module.settings_impl.options

import androidx.navigation.fragment.navArgs
import databinding.DataBindingConfig
import app.paging.ListPageConfig
import app.settings.options.OptionsListFragmentArgs
import app.mvvm.page.BasePageFragment
import settings3.BindingVariables
import settings3.ItemLayout

class OptionsListFragment : BasePageFragment<OptionsViewModel>(), ListPageConfig {
    override val layoutId: Int = ItemLayout.emptyItem
    override val defaultVariableId: Int = ItemLayout.primaryVariable
    override val extraVariableIds: IntArray = intArrayOf(BindingVariables.optionItem)
    override val itemVariableId: Int = BindingVariables.secondaryVariable

    val navArgs by navArgs<OptionsListFragmentArgs>()

    public override fun createDataBindingConfig(): DataBindingConfig {
        // Uses the default from ListPageConfig rather than the one inherited from
        // BasePageFragment.
        return super<ListPageConfig>.createDataBindingConfig()
    }

    public override fun createMainViewModel(): OptionsViewModel {
        val viewModel = getCurrentPageViewModel(
            OptionsViewModel::class.java)
        // itemBean is lateinit in the view model, so it must be set here, before onPageCreate
        // calls init, which reads it.
        viewModel.itemBean = navArgs.itemBean
        return viewModel
    }

    public override fun onPageCreate() {
        vm.init()
    }
}
