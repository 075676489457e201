package com.ixvonex.buried_point_interface

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface ILanvoTixManager : IKeepAutoService {

    /**
     * log buried point
     *
     * @param actionCode buried point's action code
     * @param pairs buried point's params
     */
    fun log(actionCode: String,vararg pairs: Pair<String, String>)

    companion object {
        // Resolved once, when the companion is first initialized; getManager always returns this
        // same instance.
        private val manager = loadService(ILanvoTixManager::class.java)
        fun getManager(): ILanvoTixManager {
            return manager
        }

        val service: ILanvoTixManager get() = manager

        fun getInstance(): ILanvoTixManager = manager
    }
}
