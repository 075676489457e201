/*
 * Exposes one Boolean query through a companion that forwards it to an implementation loaded on
 * the first call.
 */
package com.ixvonex.module.risk_interface

import app.service.load
import com.ixvonex.modularization.IKeepAutoService

interface IRiskComponent : IKeepAutoService {

    fun getHomeDataReplace(): Boolean

    companion object : IRiskComponent {

        /**
         * Under a race, load may run more than once, and one result wins.
         */
        private val riskComponent: IRiskComponent by lazy(LazyThreadSafetyMode.PUBLICATION) {
            load(IRiskComponent::class.java)
        }

        override fun getHomeDataReplace(): Boolean {
            return riskComponent.getHomeDataReplace()
        }
    }
}
