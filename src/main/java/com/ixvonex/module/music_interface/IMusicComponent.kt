/*
 * Exposes the music component through its own companion object. The companion delegates each call
 * to an implementation found by loadService, so callers can write IMusicComponent.getMusicSwitch()
 * directly.
 */
package com.ixvonex.module.music_interface

import androidx.fragment.app.Fragment
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IMusicComponent : IKeepAutoService {

    fun getMusicEntranceClass(): Class<out Fragment>?

    fun getMusicSwitch(): Boolean

    companion object : IMusicComponent {

        /**
         * Looked up on the first call and reused afterwards.
         */
        private val musicComponent: IMusicComponent by lazy {
            loadService(IMusicComponent::class.java)
        }

        override fun getMusicEntranceClass(): Class<out Fragment>? =
            musicComponent.getMusicEntranceClass()

        override fun getMusicSwitch(): Boolean =
            musicComponent.getMusicSwitch()
    }
}
