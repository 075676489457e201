/*
 * Settings screen that binds the SETTINGS layout to SettingsViewModel through data binding,
 * passing the view model as the layout's viewModel variable; the view model comes from
 * getActivityViewModel.
 */
package com.ixvonex.module.settings_impl

import ad.scene.ActivityContract
import com.ixvonex.base_impl.mvvm.MVVMActivity
import databinding.DataBindingConfig
import settings3.BindingVariables
import settings3.ItemLayout

class SettingsActivity : MVVMActivity<SettingsViewModel>(), ActivityContract {

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ItemLayout.SETTINGS, BindingVariables.viewModel)
    }

    override fun createMainViewModel(): SettingsViewModel {
        return getActivityViewModel(SettingsViewModel::class.java)
    }

}
