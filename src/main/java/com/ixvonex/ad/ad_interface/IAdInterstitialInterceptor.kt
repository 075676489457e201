/*
 * Exposes one interceptor instance, loaded lazily through loadServiceAlt on the first read of
 * interceptor.
 */
package com.ixvonex.ad.ad_interface

import com.ixvonex.modularization.IKeepAutoService
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import app.service.loadServiceAlt

/**
 * 将下一次插屏的显示直接拦截掉
 */
interface IAdInterstitialInterceptor : IKeepAutoService {

    fun interceptNextAd()

    companion object {
        // Under concurrent first reads loadServiceAlt may run more than once, but only one
        // published instance is kept.
        private val interceptorLazy: Lazy<IAdInterstitialInterceptor> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                loadServiceAlt(IAdInterstitialInterceptor::class.java)
            }
        val interceptor: IAdInterstitialInterceptor get() = interceptorLazy.value
    }
}
