/*
 * Each time the app enters the foreground, shows an interstitial through IntentDispatcher; the
 * callback is registered under the name "ixvonex".
 */
package app.startup

import app.intent.IntentDispatcher
import lifecycle.activity.ForegroundSwitchCallback

object IxvonexLifecycle : ForegroundSwitchCallback() {

    override fun onEnterForeground() {
        IntentDispatcher.showInterstitial()
    }

    override val callbackName: String get() = "ixvonex"
}
