/*
 * Gives the home toolbar a theme attribute id for its search background and a plugin fragment
 * class. The class is read once from IFansComponents at construction, and that same value is
 * returned on every call.
 */
package com.welsabex.ixvonex.main

import androidx.fragment.app.Fragment
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.ixvonex.module.toolbar_business.home.real.IHomeToolbarStyleProvider
import free.tube.premium.dzapk.R

/**
 * Provides toolbar style and components to home tabs.
 */
class HomeToolbarStyleProvider : IHomeToolbarStyleProvider {

    override fun getSearchBg(): Int = R.attr.fg

    private val pluginFragmentClass: Class<out Fragment> = IFansComponents.velleNorClass

    override fun getPluginFragmentClass(): Class<out Fragment> = pluginFragmentClass

}
