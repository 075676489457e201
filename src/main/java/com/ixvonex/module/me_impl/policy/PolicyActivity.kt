/*
 * Builds the policy page screen. It binds the policy layout to its view model and hands that view
 * model the address from the launching intent, with a language parameter added.
 */
package com.ixvonex.module.me_impl.policy

import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.YtbCommonParameters
import databinding.DataBindingConfig
import me.Ad
import me.Layouts
import ad.scene.ActivityContract

class PolicyActivity : MVVMActivity<PolicyViewModel>(), ActivityContract {


    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            Layouts.policy, Ad.viewModel
        ).apply {
            addBindingParam(Ad.activity, this@PolicyActivity)
        }
    }

    companion object {
        const val KEY_URL = "key_url"
    }

    override fun createMainViewModel(): PolicyViewModel {
        return getCurrentPageViewModel(PolicyViewModel::class.java)
            .also {
                var url = intent.getStringExtra(KEY_URL) ?: ""
                // Uses & when the address already has a query and ? otherwise. For example, a?b=1
                // gains &lan= plus the language, while a missing extra becomes just ?lan= plus the
                // language.
                url += if (url.contains('?')) {
                    "&lan="+ YtbCommonParameters.language
                } else {
                    "?lan="+YtbCommonParameters.language
                }
                it.url = url
            }
    }
}
