/*
 * Home toolbar style contract whose companion, named styleProvider, forwards both calls to one
 * implementation loaded when the companion initialises.
 */
package com.ixvonex.module.toolbar_business.home.real

import androidx.fragment.app.Fragment
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IHomeToolbarStyleProvider : IKeepAutoService {

    companion object styleProvider : IHomeToolbarStyleProvider {

        private val delegate = loadService(IHomeToolbarStyleProvider::class.java)

        override fun getPluginFragmentClass(): Class<out Fragment> {
            return delegate.getPluginFragmentClass()
        }

        override fun getSearchBg(): Int {
            return delegate.getSearchBg()
        }
    }

    fun getPluginFragmentClass(): Class<out Fragment>

    /**
     * The companion returns whatever Int the loaded implementation gives.
     */
    fun getSearchBg(): Int

}
