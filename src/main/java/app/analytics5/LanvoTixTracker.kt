package app.analytics5

import app.garnevex.LanvoTixManager2
import lifecycle.activity.ForegroundSwitchCallback

class LanvoTixTracker : ForegroundSwitchCallback() {
    override val callbackName: String = "LanvoTixTracker"
    override val tag: String = "buried_point"

    /**
     * Both foreground and background switches flush the fore/back consumer.
     */
    override fun onEnterBackground() {
        LanvoTixManager2.getForeBackConsumer().flush()
    }

    override fun onEnterForeground() {
        LanvoTixManager2.getForeBackConsumer().flush()
    }
}
