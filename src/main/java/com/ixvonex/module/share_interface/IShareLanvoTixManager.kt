/*
 * Lets code that only has an ILanvoTixTransmit report that a share button is shown, forwarding
 * through the companion to a lazily loaded implementation.
 */
package com.ixvonex.module.share_interface

import app.service.loadService
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

interface IShareLanvoTixManager : IKeepAutoService {

    fun shareButtonShow(iLanvoTixTransmit: ILanvoTixTransmit)

    companion object {

        // With publication mode, concurrent first callers may each run loadService, but only one
        // result is kept as the value.
        private val managerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadService(IShareLanvoTixManager::class.java)
        }

        fun getManager(): IShareLanvoTixManager =
            managerLazy.value

        @JvmOverloads
        fun shareButtonShow(iLanvoTixTransmit: ILanvoTixTransmit) =
            getManager().shareButtonShow(iLanvoTixTransmit)

    }


}
