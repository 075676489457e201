package app.upgrade2

import app.upgrade.QuaneLixDecider
import lifecycle.activity.ForegroundSwitchCallback

object QuaneLixConfig : ForegroundSwitchCallback() {

    /**
     * Name under which this foreground-switch callback is identified.
     */
    override val callbackName: String get() = "upgrade_guide"

    /** The upgrade guide is on while its config offers a version. */
    fun isEnabled(): Boolean = QuaneLixDecider.getUpgrade() != null
}
