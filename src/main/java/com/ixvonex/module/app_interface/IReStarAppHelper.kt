/*
 * Asks an optional implementation to restart the app. restart does nothing when none is
 * registered.
 */
package com.ixvonex.module.app_interface

import com.ixvonex.modularization.IKeepAutoService

fun interface IReStarAppHelper : IKeepAutoService {

    fun restartApp()

    companion object {
        // No caching: each access repeats the loadServiceOrNull lookup.
        val helper: IReStarAppHelper? get() = app.service.loadServiceOrNull(IReStarAppHelper::class.java)

        fun restart() {
            helper?.restartApp()
        }
    }
}
