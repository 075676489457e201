/*
 * Routes a link click on a View to an optional implementation. The lookup runs once, lazily.
 * handleLinkClick does nothing when no implementation is registered.
 */
package com.ixvonex.module.app_interface

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

fun interface IHyperLinkHelper : IKeepAutoService {

    fun onLinkClick(view: View, url: String?, lanvoTix: ILanvoTixTransmit)


    companion object {

        fun handleLinkClick(view: View, url: String?, lanvoTix: ILanvoTixTransmit) {
            helper?.onLinkClick(view, url, lanvoTix)
        }

        // lazy also caches a null result, so a missing implementation is not looked up again.
        private val helperLazy by lazy { app.service.loadServiceOrNull(IHyperLinkHelper::class.java) }
        val helper: IHyperLinkHelper? get() = helperLazy
    }
}
