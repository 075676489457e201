package com.ixvonex.module.wacth_later_interface

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IWatchLaterLanvoTix : IKeepAutoService {
    fun watchLaterLog(scene: String, type: String)

    companion object {
        private val service: IWatchLaterLanvoTix =
            loadService(
                IWatchLaterLanvoTix::class.java
            )

        fun watchLaterLog(scene: String, type: String) {
            service.watchLaterLog(scene, type)
        }
    }
}
