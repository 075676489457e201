/*
 * Maps each launch-timing SceneEvent to a single LaunchTracker call and passes the caller's from
 * tag along. Three scenes go to onScene and nine to reportNode. AppCreatePost and ActivityStopped
 * go to abandonLaunch, and ActivityFocus goes to finishLaunch. Any other value falls into the
 * empty else and is dropped.
 */
package com.ixvonex.buried_point_impl.launch_time

import com.ixvonex.buried_point_interface.launch_time.ILaunchTimeProxy
import app.launch.LaunchTracker
import perf.scene.SceneEvent
import perf.scene.SceneEvent.*

class LaunchTimeProxy:ILaunchTimeProxy {

    override fun record(scene: SceneEvent, from:String) {
        when(scene){
            AppAttachStart,
            FirstActivityCreate,
            ActivityStartedForeground,-> LaunchTracker.onScene(scene, from)
            AppAttachEnd,
            AppCreateStart,
            AppCreateEnd,
            ActivityCreate,
            ActivityStarted,
            ActivityResumed,
            ActivityDraw,
            LaunchActivityCreateStart,
            LaunchActivityCreateEnd -> LaunchTracker.reportNode(scene, from)
            AppCreatePost,
            ActivityStopped -> LaunchTracker.abandonLaunch(from)
            ActivityFocus -> LaunchTracker.finishLaunch(from)
            else -> {}
        }
    }

}
