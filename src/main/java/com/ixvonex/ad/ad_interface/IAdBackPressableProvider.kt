/*
 * Gives static access to a provider that is loaded lazily through loadService on first use.
 * getAdBackPressable reads the provider's adBackPressable BackPressListener again on each call
 * rather than caching it.
 */
package com.ixvonex.ad.ad_interface

import back.press.BackPressListener
import com.ixvonex.modularization.IKeepAutoService
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import app.service.loadService

interface IAdBackPressableProvider : IKeepAutoService {

    companion object {

        private val providerLazy: Lazy<IAdBackPressableProvider> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { loadService(IAdBackPressableProvider::class.java) }
        val provider: IAdBackPressableProvider get() = providerLazy.value

        fun getAdBackPressable() =
            provider.adBackPressable

    }

    val adBackPressable: BackPressListener
}
