package app.buried

import lifecycle.activity.ForegroundSwitchCallback

/**
 * Singleton foreground-switch callback whose callback name is config.
 */
object ConfigLifecycle : ForegroundSwitchCallback() {

    override val callbackName: String = "config"
}
