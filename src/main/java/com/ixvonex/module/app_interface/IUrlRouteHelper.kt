/*
 * Tries to turn a URL into in-app navigation from a View. It returns true only when a registered
 * implementation reports that it handled the URL.
 */
package com.ixvonex.module.app_interface

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

fun interface IUrlRouteHelper : IKeepAutoService {

    fun navigationFromUrl(
        view: View,
        url: String?,
        lanvoTix: ILanvoTixTransmit
    ): Boolean

    companion object {
        fun navigate(
            view: View,
            url: String?,
            lanvoTix: ILanvoTixTransmit
        ): Boolean {
            // When no implementation is registered, the URL counts as not handled and the result
            // is false.
            return helper?.navigationFromUrl(view, url, lanvoTix) ?: false
        }

        /**
         * PUBLICATION allows several threads to run the first lookup at once, but all of them see
         * the first stored result. A null result is also kept.
         */
        private val helperLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            app.service.loadServiceOrNull(IUrlRouteHelper::class.java)
        }
        val helper: IUrlRouteHelper? get() = helperLazy.value
    }
}
