/*
 * Service contract for reaching the app-wide ViewModelProvider; the companion resolves one
 * implementation through loadService, and getInstance and instance both return that same value.
 */
package com.ixvonex.base_impl.init.view_model

import androidx.lifecycle.ViewModelProvider
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IAppViewModelProviderWrap : IKeepAutoService {

    fun getAppViewModelProvider(): ViewModelProvider

    companion object {
        val service = loadService<IAppViewModelProviderWrap>()

        fun getInstance() = service

        fun instance() = service
    }

}
