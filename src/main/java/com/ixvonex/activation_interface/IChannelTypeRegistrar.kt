/*
 * Gives static access to a channel-type registrar that is loaded lazily through loadService. Most
 * companion getters forward to the registrar on every read, so they reflect its current values.
 * isGpChannel instead keeps the first value it reads.
 */
package com.ixvonex.activation_interface

import com.ixvonex.modularization.IKeepAutoService
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import app.service.loadService

interface IChannelTypeRegistrar : IKeepAutoService {

    fun init()

    val compatChannelType: String

    val channelType: String

    val pureGp: Boolean

    val currentChannelTypeIsGp: Boolean

    val currentChannelType: String

    companion object {

        /**
         * PUBLICATION mode lets concurrent first reads each run the initializer, but only one
         * result is kept and returned from then on.
         */
        private val registrarLazy: Lazy<IChannelTypeRegistrar> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { loadService(IChannelTypeRegistrar::class.java) }
        private val channelTypeLazy: Lazy<String> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { registrar.currentChannelType }
        private val currentGpLazy: Lazy<Boolean> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { registrar.currentChannelTypeIsGp }

        val registrar: IChannelTypeRegistrar get() = registrarLazy.value
        val channelType: String get() = registrar.channelType
        val compatChannelType: String get() = registrar.compatChannelType
        val isPureGp: Boolean get() = registrar.pureGp
        fun isSiteRegistered() = isPureGp
        val isGpChannel: Boolean get() = currentGpLazy.value
    }
}
