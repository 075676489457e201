/*
 * The static guid2 looks up the provider on every read and returns an empty string when the
 * provider or its guid is null.
 */
package com.ixvonex.activation_impl

import app.service.getServiceOrNull
import com.ixvonex.modularization.IKeepAutoService

interface IKochavaGuidProvider : IKeepAutoService {
    /**
     * 获取kovava guid
     */
    val guid: String?

    companion object {
        @JvmStatic
        val guid2: String
            get() = getServiceOrNull(IKochavaGuidProvider::class.java)?.guid ?: ""
    }
}
