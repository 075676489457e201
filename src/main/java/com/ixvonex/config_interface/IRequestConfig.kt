/*
 * Lets callers write IRequestConfig.requestConfig(from): the companion implements the interface
 * itself and forwards each call to the instance loaded by loadService.
 */
package com.ixvonex.config_interface

import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface IRequestConfig : IKeepAutoService {

    companion object : IRequestConfig {

        private val requestConfig = loadService(IRequestConfig::class.java)

        override fun requestConfig(from: String) {
            requestConfig.requestConfig(from)
        }
    }

    fun requestConfig(from: String)
}
