/*
 * Reads the "cou" parameter from the app parameter providers and falls back to "none" when it is
 * absent.
 */
package com.ixvonex.network_impl.debug

import com.ixvonex.network_interface.debug.IDebugParamsProvider
import app.config2.AppParams

class DebugParamsProvider : IDebugParamsProvider {

    /**
     * Resolved once on the first call and reused afterwards.
     */
    private val paramsProvider by lazy { AppParams.getProviders() }

    // Only the first provider is consulted
    override fun getCouParam(): String = paramsProvider.firstOrNull()?.params?.get("cou") ?: "none"
}
