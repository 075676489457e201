/*
 * Calls flush on LanvoTixLogUploader's fore/back consumer at every foreground and background
 * switch.
 */
package app.analytics5

import app.garnevex.LanvoTixLogUploader
import lifecycle.activity.ForegroundSwitchCallback

class LanvoTixTracker : ForegroundSwitchCallback() {
    override val callbackName: String = "LanvoTixTracker"
    override val tag: String = "buried_point"

    override fun onEnterBackground() {
        // This handler and onEnterForeground make the same call.
        LanvoTixLogUploader.getForeBackConsumer().flush()
    }

    override fun onEnterForeground() {
        LanvoTixLogUploader.getForeBackConsumer().flush()
    }
}
