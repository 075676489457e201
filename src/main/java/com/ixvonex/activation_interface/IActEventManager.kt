/*
 * Exposes one shared event-manager service, obtained through loadService when the companion object
 * first initializes, so callers can register and unregister ChannelCallback listeners.
 */
package com.ixvonex.activation_interface

import app.activation3.ChannelCallback
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface IActEventManager : IKeepAutoService {

    companion object {
        val service: IActEventManager = loadService(IActEventManager::class.java)

        fun getInstance() = service
        val actEventManager get() = service
    }

    fun addActEventListener(actEventListener: ChannelCallback)
    fun removeActEventListener(actEventListener: ChannelCallback)
}
