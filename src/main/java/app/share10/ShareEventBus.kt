/*
 * Turns each publish call into a share target, either a launch item or a URL with a package, and
 * offers it to one broadcast channel that collectors read as eventFlow.
 */
package app.share10

import app.launcher.LaunchItem
import app.response.broadcastChannel
import app.share.target.ShareTarget
import kotlinx.coroutines.flow.asFlow

@Suppress("DEPRECATION_ERROR")
object ShareEventBus {

     private val events = broadcastChannel<ShareTarget>()
     val eventFlow = events.asFlow()


    fun publishPlatform(platform: LaunchItem) {
        events.offer(ShareTarget.PlatformTarget(platform))
    }

    fun publishShare(url: String, pkg: String) {
        events.offer(ShareTarget.AppTarget(url, pkg))
    }

}
