/*
 * Records a launch-time SceneEvent with its source label; callers use the companion, which
 * forwards each record call to the implementation from loadService.
 */
package com.ixvonex.buried_point_interface.launch_time

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService
import perf.scene.SceneEvent

interface ILaunchTimeProxy : IKeepAutoService {
    fun record(scene: SceneEvent, from: String)

    companion object : ILaunchTimeProxy {

        private val launchTimeProxy = loadService(ILaunchTimeProxy::class.java)
        override fun record(scene: SceneEvent, from: String) {
            launchTimeProxy.record(scene, from)
        }
    }
}
