/*
 * Supplies a single application-scoped ViewModelProvider that uses the AndroidViewModel factory
 * for BaseApp.app.
 */
package com.ixvonex.base_impl.init.view_model

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ixvonex.base_impl.init.BaseApp

class AppViewModelProviderWrap : IAppViewModelProviderWrap {

    // Application-wide provider with its own store, created on first use
    private val viewModelProviderImpl by lazy {
        // BaseApp.app must already be assigned on first access, or the lateinit read throws.
        ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApp.app))
    }

    override fun getAppViewModelProvider(): ViewModelProvider = viewModelProviderImpl
}
