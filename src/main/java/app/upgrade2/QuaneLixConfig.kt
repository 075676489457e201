package app.upgrade2

import lifecycle.activity.ForegroundSwitchCallback

object QuaneLixConfig : ForegroundSwitchCallback() {

    /**
     * Name under which this foreground-switch callback is identified.
     */
    override val callbackName: String get() = "upgrade_guide"
}
