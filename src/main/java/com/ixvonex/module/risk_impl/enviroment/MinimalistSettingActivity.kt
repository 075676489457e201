/*
 * Hosts the minimalist settings screen by binding its layout to a MinimalistSettingViewModel
 * fetched as the page view model. Once the page is created, it watches the view model's
 * debug-unlock flag and opens the debug entrance check dialog when that flag turns true.
 */
package com.ixvonex.module.risk_impl.enviroment

import androidx.lifecycle.Observer
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.module.settings_interface.ISettingsProvider
import databinding.DataBindingConfig
import risk.BR
import free.tube.premium.dzapk.R
import ad.scene.ActivityContract

internal class MinimalistSettingActivity : MVVMActivity<MinimalistSettingViewModel>(), ActivityContract {

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_minimalist_setting, BR.vm).apply {
            addBindingParam(BR.clickProxy, R.string.minimalist_setting)
            addBindingParam(BR.innerAdapter, 2)
        }
    }

    override fun createMainViewModel(): MinimalistSettingViewModel {
        return getCurrentPageViewModel(MinimalistSettingViewModel::class.java)
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // Using this activity as the owner ties the subscription to the page lifecycle, and the
        // observer is a stateless singleton shared by every instance.
        vm.debugEntranceUnlocked.observe(this, DebugEntranceObserver)
    }

    private object DebugEntranceObserver : Observer<Boolean> {
        /**
         * Shows the dialog only when the delivered value is true, so the initial false is
         * ignored.
         */
        override fun onChanged(value: Boolean) {
            if (value) ISettingsProvider.showDebugEntranceCheckDialog()
        }
    }
}
