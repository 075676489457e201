package com.ixvonex.network_interface

import ae0.x_2
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface INetworkManager : IKeepAutoService {

    fun <T> getApi(service: Class<T>): T

    fun getClient(): x_2

    fun getOriginalClient(): x_2

    companion object {
        /**
         * Loaded once when the companion is first used, then shared by every caller.
         */
        val networkManager: INetworkManager = loadService(INetworkManager::class.java)
    }


}
