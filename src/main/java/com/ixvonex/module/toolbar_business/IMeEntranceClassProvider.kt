/*
 * Supplies the fragment class for the Me entrance through a service implementation loaded on first
 * use.
 */
package com.ixvonex.module.toolbar_business

import androidx.fragment.app.Fragment
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IMeEntranceClassProvider : IKeepAutoService {
    companion object {
        /**
         * With PUBLICATION mode, concurrent first accesses may each call loadService, but only the
         * first stored result is kept and seen by every caller.
         */
        private val lazyProvider = lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadService(IMeEntranceClassProvider::class.java)
        }
        val provider by lazyProvider
    }

    fun getEntranceFragmentClass(): Class<out Fragment>
}
