/*
 * A short-lived activity that only routes an incoming link. On page creation it logs the intent's
 * data string. If that string is present it passes it to DeepLinkDispatcher with true as the third
 * argument, then closes itself.
 */
package com.ixvonex.module.deeplink_impl

import com.ixvonex.base_impl.mvvm.MVVMActivity
import databinding.DataBindingConfig
import app.deeplink.DeepLinkDispatcher
import deeplinkres.DeeplinkIds
import deeplinkres.DeeplinkResources
import logging.Logger

class DeepLinkActivity : MVVMActivity<DeeLinkViewModel>() {
    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(DeeplinkResources.layout, DeeplinkIds.viewModel)
    }

    override fun createMainViewModel(): DeeLinkViewModel {
        return getCurrentPageViewModel(DeeLinkViewModel::class.java)
    }

    val deepLink: String?
        get() {
            return intent.getDataString()
        }


    override fun onPageCreate() {
        super.onPageCreate()

        Logger.log("start Deeplink with deeplink[$deepLink]")
        deepLink?.also {
            DeepLinkDispatcher.dispatch(this, it, true)
        }
        // Runs whether or not a link was present, so an intent without data still closes the
        // activity at once.
        finish()
    }
}
