/*
 * Exposes a Boolean switch through a companion that forwards to an eagerly loaded implementation.
 */
package com.ixvonex.module.risk_interface.watermark

import app.service.load
import com.ixvonex.modularization.IKeepAutoService

interface IWatermarkManager : IKeepAutoService {

    fun getSwitch(): Boolean

    companion object : IWatermarkManager {

        /**
         * Loaded once when the companion object is first accessed, rather than through a lazy
         * delegate.
         */
        private val watermarkManager: IWatermarkManager = load(IWatermarkManager::class.java)

        override fun getSwitch(): Boolean {
            return watermarkManager.getSwitch()
        }
    }
}
