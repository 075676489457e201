/*
 * Exposes an API-creating network manager and its two OkHttp clients through one implementation
 * that loadService supplies when the companion initializes.
 */
package com.ixvonex.network_interface

import okhttp3.OkHttpClient
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface INetworkManager : IKeepAutoService {

    fun <T> getApi(service: Class<T>): T

    val client: OkHttpClient

    val originalClient: OkHttpClient

    companion object {
        val networkManager: INetworkManager = loadService(INetworkManager::class.java)

        // the names callers use for it
        fun getInstance() = networkManager
        /**
         * All four accessors return the same stored instance.
         */
        fun instance() = networkManager
        fun get() = networkManager
        fun a() = networkManager
    }


}
