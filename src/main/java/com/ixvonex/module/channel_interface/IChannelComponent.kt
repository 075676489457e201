/*
 * Declares the call that opens a channel page, and a companion that forwards that call to an
 * implementation found through AutoServiceLoader.
 */
package com.ixvonex.module.channel_interface

import androidx.fragment.app.FragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import app.service.AutoServiceLoader

interface IChannelComponent : IKeepAutoService {

    fun goToChannel(
        transmit: ILanvoTixTransmit,
        channelId: String,
        channelUrl: String,
        name: String?,
        fragmentManager: FragmentManager?
    )

    companion object {

        // The implementation is looked up once, on first use
        private val componentLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // With PUBLICATION mode, concurrent first calls may each run the load, but every
            // caller then sees the single value that was stored first.
            AutoServiceLoader.load(IChannelComponent::class.java)
        }

        // Each read goes through the lazy, so the first use of component or of the companion's
        // goToChannel triggers the load.
        val component
            get() = componentLazy.value

        // Java callers reach this through Companion. Only Kotlin callers can omit fragmentManager.
        fun goToChannel(
            transmit: ILanvoTixTransmit,
            channelId: String,
            channelUrl: String,
            name: String?,
            fragmentManager: FragmentManager? = null
        ) {
            // The arguments are forwarded unchanged, and fragmentManager stays null when the
            // caller leaves it out.
            component.goToChannel(
                transmit, channelId, channelUrl, name, fragmentManager
            )
        }

    }

}
